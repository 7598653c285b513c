/*
 * Connects HistoryViewHolder's six view fields to child views of the row and disconnects them
 * again. The constructor finds each id in the source view and casts it, failing at once when a
 * view is missing or has the wrong type. unbind nulls every field and may run only once per
 * binding.
 */
package com.fenbelio.history.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbelio.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  @UiThread
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    // This id is taken from a different R class than the other five, matching the holder's own
    // annotation.
    target.distanceText = Utils.findRequiredViewAsType(source, com.sweetzpot.rowing.R.id.distance_text, "field 'distanceText'", TextView.class);
    target.heartRateText = Utils.findRequiredViewAsType(source, R.id.heart_rate_text, "field 'heartRateText'", TextView.class);
    target.paceText = Utils.findRequiredViewAsType(source, R.id.pace_text, "field 'paceText'", TextView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.distanceText = null;
    target.heartRateText = null;
    target.paceText = null;
    target.menuButton = null;
  }
}
