/*
 * Shows current and average pace in two texts of the view_pace layout, and reveals a permission
 * image when location permission is missing. Only the two pace texts are carried across a
 * rotation, as strings in a Bundle.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.presenter.PacePresenter;

public class PaceView extends FrameLayout implements PacePresenter.View {

    private static final String KEY_PACE = "PaceView.KEY_PACE";
    private static final String KEY_AVERAGE_PACE = "PaceView.KEY_AVERAGE_PACE";

    @BindView(R.id.pace_text)
    TextView paceText;

    @BindView(R.id.average_pace_text)
    TextView averagePaceText;

    @BindView(R.id.permission_image)
    ImageView permissionImage;

    @BindView(R.id.unit_text)
    TextView unitText;

    public PaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout under this frame before ButterKnife binds the four fields by id.
        LayoutInflater.from(context).inflate(R.layout.view_pace, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void showPace(Pace pace, Pace averagePace) {
        // Each pace appears through its own toString.
        paceText.setText(pace.toString());
        averagePaceText.setText(averagePace.toString());
    }

    @Override
    public void showLocationPermissionMissing() {
        // Nothing in this class hides the image again.
        permissionImage.setVisibility(View.VISIBLE);
    }

    public void saveInstanceState(Bundle outState) {
        // Stores the displayed strings, so restore needs no Pace objects.
        outState.putString(KEY_PACE, paceText.getText().toString());
        outState.putString(KEY_AVERAGE_PACE, averagePaceText.getText().toString());
    }

    public void restoreInstanceState(Bundle inState) {
        // Puts back both texts under the same keys that saveInstanceState used.
        paceText.setText(inState.getString(KEY_PACE));
        averagePaceText.setText(inState.getString(KEY_AVERAGE_PACE));
    }
}
