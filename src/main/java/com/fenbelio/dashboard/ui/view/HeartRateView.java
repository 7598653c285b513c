/*
 * Shows the latest heart rate in a text view inflated from view_heart_rate into this frame. Across
 * a rotation it carries that displayed text through a Bundle, not a HeartRate.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.presenter.HeartRatePresenter;

public class HeartRateView extends FrameLayout implements HeartRatePresenter.View {

    private static final String KEY_HEART_RATE = "HeartRateView.KEY_HEART_RATE";

    @BindView(R.id.heart_rate_text)
    TextView heartRateText;

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout's views under this frame, and binding must come after so that
        // heart_rate_text can be found.
        LayoutInflater.from(context).inflate(R.layout.view_heart_rate, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void showHeartRate(HeartRate heartRate) {
        heartRateText.setText(String.valueOf(heartRate.getValue()));
    }

    public void saveInstanceState(Bundle outState) {
        // Saves the shown string, so restore puts back exactly what was displayed.
        outState.putString(KEY_HEART_RATE, heartRateText.getText().toString());
    }

    public void restoreInstanceState(Bundle inState) {
        heartRateText.setText(inState.getString(KEY_HEART_RATE));
    }
}
