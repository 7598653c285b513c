/*
 * Shows heart rate and breath rate in one text through the hr_br_value format, heart rate first.
 * Each update replaces one slot of a two-string array and formats both again, and that same array
 * is what gets saved and restored.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.BreathRate;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.presenter.HrBrPresenter;

public class HrBrView extends TextView implements HrBrPresenter.View {

    private static final String KEY_HR_BR = "HrBrView.KEY_HR_BR";

    private String[] values;

    public HrBrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both slots start as no_value, so one rate can show before the other arrives.
        String none = context.getString(R.string.no_value);
        show(new String[]{none, none});
    }

    @Override
    public void showHeartRate(HeartRate heartRate) {
        values[0] = String.valueOf(heartRate.getValue());
        show(values);
    }

    @Override
    public void showBreathRate(BreathRate breathRate) {
        // Breath rate is rounded, so 14.6 shows as 15.
        values[1] = String.valueOf(Math.round(breathRate.getValue()));
        show(values);
    }

    private void show(String[] values) {
        // Keeps the array it is given, not a copy, so after a restore the updates write into the
        // bundle's array.
        this.values = values;
        setText(getContext().getString(R.string.hr_br_value, values[0], values[1]));
    }

    public void saveInstanceState(Bundle outState) {
        outState.putStringArray(KEY_HR_BR, values);
    }

    public void restoreInstanceState(Bundle inState) {
        show(inState.getStringArray(KEY_HR_BR));
    }
}
