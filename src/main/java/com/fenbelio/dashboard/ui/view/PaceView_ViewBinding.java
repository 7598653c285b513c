/*
 * Wires a PaceView's four view fields to children of a source view and clears them again on
 * unbind. The one-argument constructor uses the PaceView itself as the search root. The ids come
 * from two different resource classes, so each must exist in the inflated layout under the class
 * it is taken from.
 */
package com.fenbelio.dashboard.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbelio.R;

public class PaceView_ViewBinding implements Unbinder {
  private PaceView target;

  @UiThread
  public PaceView_ViewBinding(PaceView target) {
    this(target, target);
  }

  @UiThread
  public PaceView_ViewBinding(PaceView target, View source) {
    this.target = target;

    target.paceText = Utils.findRequiredViewAsType(source, R.id.pace_text, "field 'paceText'", TextView.class);
    // The average-pace text is the only optional lookup and is left null when the layout lacks it;
    // the other three lookups fail when their view is absent.
    target.averagePaceText = Utils.findOptionalViewAsType(source, R.id.average_pace_text, "field 'averagePaceText'", TextView.class);
    target.permissionImage = Utils.findRequiredViewAsType(source, com.sweetzpot.rowing.R.id.permission_image, "field 'permissionImage'", ImageView.class);
    target.unitText = Utils.findRequiredViewAsType(source, com.sweetzpot.rowing.R.id.unit_text, "field 'unitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaceView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paceText = null;
    target.averagePaceText = null;
    target.permissionImage = null;
    target.unitText = null;
  }
}
