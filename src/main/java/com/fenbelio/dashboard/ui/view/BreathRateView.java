/*
 * Shows a breath rate through the breath_rate_value string, rounded by Math.round, so 12.5 shows
 * as 13; it is the view that FlowPresenter's BreathRateView interface drives.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.BreathRate;
import com.fenbelio.dashboard.presenter.FlowPresenter;

public class BreathRateView extends ValueView implements FlowPresenter.BreathRateView {

    public BreathRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showBreathRate(BreathRate breathRate) {
        setText(getContext().getString(R.string.breath_rate_value, Math.round(breathRate.getValue())));
    }
}
