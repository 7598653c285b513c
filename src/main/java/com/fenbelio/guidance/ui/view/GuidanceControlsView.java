/*
 * Builds two buttons in code, play then finish, and lets callers attach their click listeners.
 * MonitorControlsView reads play being gone as the session having started.
 */
package com.fenbelio.guidance.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenbelio.R;

/**
 * Play, hidden once the session starts, and finish.
 */
public class GuidanceControlsView extends LinearLayout {

    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() is set
     * here, and declaration order puts play first.
     */
    protected final Button play = addButton(R.string.play);
    private final Button finish = addButton(R.string.finish);

    public GuidanceControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Button addButton(int text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button);
        return button;
    }

    public void setOnPlayClickListener(OnClickListener listener) {
        play.setOnClickListener(listener);
    }

    public void setOnFinishClickListener(OnClickListener listener) {
        finish.setOnClickListener(listener);
    }

    public void showSessionStarted() {
        // GONE also frees the space play took in the row.
        play.setVisibility(GONE);
    }
}
