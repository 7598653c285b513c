/*
 * Opens the analysis screen for one session. The launch intent carries the session name, and on
 * first creation that name becomes an AnalysisFragment filling the whole window.
 */
package com.fenbelio.history.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenbelio.history.ui.fragment.AnalysisFragment;
import com.fenbelio.infrastructure.base.ui.activity.BaseActivity;

public class AnalysisActivity extends BaseActivity {

    public static Intent getLaunchIntent(Context context, String sessionName) {
        return new Intent(context, AnalysisActivity.class).putExtra("AnalysisActivity.sessionName", sessionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    AnalysisFragment.newInstance(getIntent().getStringExtra("AnalysisActivity.sessionName"))).commit();
        }
    }
}
