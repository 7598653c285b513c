package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.BreathRate;
import com.fenbelio.dashboard.presenter.FlowPresenter;

public class BreathRateView extends TextView implements FlowPresenter.BreathRateView {

    private static final String KEY_BREATH_RATE = "BreathRateView.KEY_BREATH_RATE";

    public BreathRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showBreathRate(BreathRate breathRate) {
        setText(getContext().getString(R.string.breath_rate_value, Math.round(breathRate.getValue())));
    }

    public void saveInstanceState(Bundle outState) {
        outState.putCharSequence(KEY_BREATH_RATE, getText());
    }

    public void restoreInstanceState(Bundle inState) {
        setText(inState.getCharSequence(KEY_BREATH_RATE));
    }
}
