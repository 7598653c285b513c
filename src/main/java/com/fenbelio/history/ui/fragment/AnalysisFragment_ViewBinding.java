/*
 * Connects AnalysisFragment's view fields, including the shot list and the line chart, to views
 * found in the fragment's layout, and clears them on unbind. Each lookup fails at once when an id
 * is missing or a view has the wrong type. unbind nulls all six fields and throws if it is called
 * a second time.
 */
package com.fenbelio.history.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fenbelio.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  private AnalysisFragment target;

  @UiThread
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    // These three stay plain View fields, so no cast is checked for them.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.shotsRecycler = Utils.findRequiredViewAsType(source, R.id.shots_recycler, "field 'shotsRecycler'", RecyclerView.class);
    // The chart id comes from a different R class than the other ids.
    target.chart = Utils.findRequiredViewAsType(source, com.sweetzpot.rowing.R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisFragment target = this.target;
    // Rejects a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.emptyView = null;
    target.contentView = null;
    target.emptyText = null;
    target.shotsRecycler = null;
    target.chart = null;
  }
}
