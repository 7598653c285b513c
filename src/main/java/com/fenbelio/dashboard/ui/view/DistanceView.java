/*
 * Shows each distance the presenter pushes as text through the distance_value string resource, and
 * ValueView saves and restores that text.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Distance;
import com.fenbelio.dashboard.presenter.DistancePresenter;

public class DistanceView extends ValueView implements DistancePresenter.View {

    public DistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showDistance(Distance distance) {
        // The Distance object itself is the format argument.
        setText(getContext().getString(R.string.distance_value, distance));
    }
}
