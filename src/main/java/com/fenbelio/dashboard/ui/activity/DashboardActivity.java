/*
 * Hosts a DashboardFragment for the mode passed in the launch intent and answers the fragment's
 * calls to open history, open settings and lock the UI. The mode travels as an int array of
 * layout, exercise name, duration and program name, unpacked in the same order in onCreate. The
 * lock flag is saved and restored across recreation, so a running session stays locked after a
 * rotation.
 */
package com.fenbelio.dashboard.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenbelio.dashboard.ui.fragment.DashboardFragment;
import com.fenbelio.dashboard.ui.listener.DashboardNavigationListener;
import com.fenbelio.dashboard.ui.listener.OnSettingsSelectionListener;
import com.fenbelio.dashboard.ui.listener.OnUILockListener;
import com.fenbelio.history.ui.activity.HistoryActivity;
import com.fenbelio.infrastructure.base.ui.activity.BaseActivity;

import java.util.ArrayList;

public class DashboardActivity extends BaseActivity implements DashboardNavigationListener,
        OnSettingsSelectionListener, OnUILockListener {

    private static final String EXTRA_MODE = "DashboardActivity.EXTRA_MODE";
    private static final String KEY_LOCKED = "DashboardActivity.KEY_LOCKED";

    private boolean locked;

    /**
     * The four ints go in one array that onCreate reads back by index 0 to 3, so the order here
     * and there must match.
     */
    public static Intent getLaunchIntent(Context context, int layout, int exerciseName, int duration, int programName) {
        return new Intent(context, DashboardActivity.class)
                .putExtra(EXTRA_MODE, new int[]{layout, exerciseName, duration, programName});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) { // After a rotation the retained fragment comes back by itself
            int[] mode = getIntent().getIntArrayExtra(EXTRA_MODE);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    DashboardFragment.newInstance(mode[0], mode[1], mode[2], mode[3])).commit();
        } else if (savedInstanceState.getBoolean(KEY_LOCKED)) {
            // Window flags don't carry over to the new activity after a rotation, so the screen-on
            // flag is set again here.
            lockUI();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_LOCKED, locked);
    }

    @Override
    public void launchHistory(ArrayList<Integer> stats) {
        startActivity(HistoryActivity.getLaunchIntent(this, stats));
        // finish removes this activity from the back stack, so back from history doesn't return to
        // the dashboard.
        finish();
    }

    @Override
    public void onSettingsSelected() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    // Keeps the screen on and blocks back until the session ends, which closes this screen
    @Override
    public void lockUI() {
        locked = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // locked is never reset in this class, so back stays blocked until the activity is
        // finished, e.g. by launchHistory.
        if (!locked) {
            super.onBackPressed();
        }
    }
}
