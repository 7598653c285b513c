/*
 * Shows the current and average stroke rate as whole numbers in one text, and ValueView saves and
 * restores that text.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.StrokeRate;
import com.fenbelio.dashboard.presenter.StrokeRatePresenter;

public class StrokeRateView extends ValueView implements StrokeRatePresenter.View {

    public StrokeRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showStrokeRate(StrokeRate strokeRate, StrokeRate averageStrokeRate) {
        // Both rates are rounded first, so 23.5 and 21.2 show as 24 and 21.
        setText(getContext().getString(R.string.stroke_rate_value, Math.round(strokeRate.getValue()),
                Math.round(averageStrokeRate.getValue())));
    }
}
