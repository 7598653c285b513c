/*
 * Adds rotation support to the guidance controls by storing in a Bundle, as a boolean, whether the
 * session has started.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.fenbelio.guidance.ui.view.GuidanceControlsView;

public class MonitorControlsView extends GuidanceControlsView {

    private static final String KEY_STARTED = "MonitorControlsView.KEY_STARTED";

    public MonitorControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void saveInstanceState(Bundle outState) {
        // Play is gone only after showSessionStarted, so its visibility stands for the session
        // having started.
        outState.putBoolean(KEY_STARTED, play.getVisibility() == GONE);
    }

    public void restoreInstanceState(Bundle inState) {
        if (inState.getBoolean(KEY_STARTED)) {
            showSessionStarted();
        }
    }
}
