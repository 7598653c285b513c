/*
 * Sets HeartRateView's heartRateText by finding it by id in the source view; unbind does nothing,
 * so the field stays set.
 */
package com.fenbelio.dashboard.ui.view;

import android.view.View;

import butterknife.Unbinder;

import com.fenbelio.R;

public class HeartRateView_ViewBinding implements Unbinder {

  public HeartRateView_ViewBinding(HeartRateView target, View source) {
    target.heartRateText = source.findViewById(R.id.heart_rate_text);
  }

  @Override
  public void unbind() {}
}
