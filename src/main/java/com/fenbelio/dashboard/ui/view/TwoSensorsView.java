/*
 * Shows the primary and secondary sensor forces as whole numbers in one text, and ValueView keeps
 * it across a rotation.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbelio.R;
import com.fenbelio.dashboard.presenter.TwoSensorsPresenter;

public class TwoSensorsView extends ValueView implements TwoSensorsPresenter.View {

    public TwoSensorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showForces(float primaryForce, float secondaryForce) {
        // Rounding goes half up, so 12.5 gives 13 and -3.5 gives -3.
        setText(getContext().getString(R.string.two_sensors_value, Math.round(primaryForce), Math.round(secondaryForce)));
    }
}
