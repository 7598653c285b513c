/*
 * Shows each flow the presenter pushes as a whole number in text, and ValueView saves and restores
 * that text.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Flow;
import com.fenbelio.dashboard.presenter.FlowPresenter;

public class FlowView extends ValueView implements FlowPresenter.View {

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showFlow(Flow flow) {
        // Rounded to the nearest whole number with halves going up, so 12.5 shows as 13.
        setText(getContext().getString(R.string.flow_value, Math.round(flow.getValue())));
    }
}
