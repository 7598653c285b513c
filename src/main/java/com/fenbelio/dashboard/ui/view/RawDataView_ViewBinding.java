/*
 * Assigns RawDataView's chart field from the source view and clears it on unbind. The
 * single-argument constructor searches the view itself.
 */
package com.fenbelio.dashboard.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sweetzpot.rowing.R;

public class RawDataView_ViewBinding implements Unbinder {
  private RawDataView target;

  @UiThread
  public RawDataView_ViewBinding(RawDataView target) {
    this(target, target);
  }

  @UiThread
  public RawDataView_ViewBinding(RawDataView target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RawDataView target = this.target;
    // Nulling target before the field makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
