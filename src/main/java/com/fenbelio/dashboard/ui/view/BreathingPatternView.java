package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The breathing chart of the monitor; it shares RawDataView's binding.
 */
public class BreathingPatternView extends RawDataView {

    public BreathingPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
