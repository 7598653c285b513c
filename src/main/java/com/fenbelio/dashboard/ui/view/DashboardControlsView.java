/*
 * Inflates the session controls and shows one set of them at a time, held as a bit mask in shown
 * where bit i stands for IDS[i]. Each public state method builds a mask, and show applies it to
 * every view, making a view VISIBLE when its bit is set and GONE otherwise. Listeners are wired to
 * the buttons by id, and a long press on the lock view is reported as an unlock. The mask can be
 * saved to and restored from a Bundle so the state survives recreation.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.ui.listener.OnLockChangeListener;

/**
 * The session's buttons, the countdown, and the lock over the screen while a session runs.
 */
public class DashboardControlsView extends FrameLayout {

    private static final String KEY_SHOWN = "DashboardControlsView.KEY_SHOWN";
    private static final int[] IDS = {R.id.play_button, R.id.countdown_button, R.id.stop_button, R.id.settings_button,
            R.id.finish_button, R.id.countdown_text, R.id.lock_view};
    // One bit for each of IDS: set where the view shows
    private static final int PLAY = 1, COUNTDOWN = 2, STOP = 4, SETTINGS = 8, FINISH = 16, COUNTDOWN_TEXT = 32, LOCK = 64;

    private int shown;

    public DashboardControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_controls, this, true);
        // Starts in the idle state, so every view's visibility is set once before any other call.
        reset();
    }

    public void setOnPlayClickListener(OnClickListener listener) {
        findViewById(R.id.play_button).setOnClickListener(listener);
    }

    public void setOnCountdownClickListener(OnClickListener listener) {
        findViewById(R.id.countdown_button).setOnClickListener(listener);
    }

    public void setOnStopClickListener(OnClickListener listener) {
        findViewById(R.id.stop_button).setOnClickListener(listener);
    }

    public void setOnSettingsClickListener(OnClickListener listener) {
        findViewById(R.id.settings_button).setOnClickListener(listener);
    }

    public void setOnFinishClickListener(OnClickListener listener) {
        findViewById(R.id.finish_button).setOnClickListener(listener);
    }

    public void setOnLockChangeListener(final OnLockChangeListener listener) {
        findViewById(R.id.lock_view).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onViewUnlocked();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    public void showSessionStartedDelayed() {
        show(COUNTDOWN_TEXT);
    }

    public void showCountdown(String timeLeft) {
        ((TextView) findViewById(R.id.countdown_text)).setText(timeLeft);
    }

    public void showSessionStarted() {
        // Replaces the whole mask, so while a session runs only the lock view shows.
        show(LOCK);
    }

    public void showSessionStopped() {
        // PLAY | FINISH = 17: play and finish buttons show and everything else, the lock included,
        // is hidden.
        show(PLAY | FINISH);
    }

    public void showStop() {
        // ORs in STOP and keeps the other views, e.g. 64 | 4 = 68 shows the lock and the stop
        // button.
        show(shown | STOP);
    }

    public void hideLock() {
        // Clears only the LOCK bit, e.g. 68 & ~64 = 4 leaves just the stop button.
        show(shown & ~LOCK);
    }

    public void reset() {
        // 1 | 2 | 8 = 11, so the play, countdown and settings buttons show.
        show(PLAY | COUNTDOWN | SETTINGS);
    }

    public void resetUI() {
        reset();
    }

    private void show(int shown) {
        this.shown = shown;
        for (int i = 0; i < IDS.length; i++) {
            // Bit i decides IDS[i]; e.g. with 11, i = 3 tests 11 & 8, which is set, so
            // settings_button shows.
            findViewById(IDS[i]).setVisibility((shown & 1 << i) != 0 ? VISIBLE : GONE);
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putInt(KEY_SHOWN, shown);
    }

    public void restoreInstanceState(Bundle inState) {
        // getInt returns 0 when the key is missing, which hides every view.
        show(inState.getInt(KEY_SHOWN));
    }
}
