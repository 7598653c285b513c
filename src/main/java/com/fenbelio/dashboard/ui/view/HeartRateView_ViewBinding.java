package com.fenbelio.dashboard.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbelio.R;

public class HeartRateView_ViewBinding implements Unbinder {
  private HeartRateView target;

  @UiThread
  public HeartRateView_ViewBinding(HeartRateView target, View source) {
    this.target = target;

    target.heartRateText = Utils.findRequiredViewAsType(source, R.id.heart_rate_text, "field 'heartRateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartRateText = null;
  }
}
