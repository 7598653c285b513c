/*
 * Binds TimeView's time text and unit text to children of the source view, both required, and
 * nulls them on unbind. The one-argument form searches the TimeView itself.
 */
package com.fenbelio.dashboard.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbelio.R;

public class TimeView_ViewBinding implements Unbinder {
  private TimeView target;

  @UiThread
  public TimeView_ViewBinding(TimeView target) {
    this(target, target);
  }

  @UiThread
  public TimeView_ViewBinding(TimeView target, View source) {
    this.target = target;

    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.timeUnit = Utils.findRequiredViewAsType(source, R.id.time_unit, "field 'timeUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeView target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.timeUnit = null;
  }
}
