/*
 * Shows one session in a view pager whose pages come from SessionDetailViewPagerFragmentAdapter,
 * built from the session name in the launch intent. Orientation changes go to that adapter, and
 * the single menu entry opens AnalysisActivity for the same session.
 */
package com.fenbelio.history.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.fenbelio.R;
import com.fenbelio.history.ui.adapter.SessionDetailViewPagerFragmentAdapter;
import com.fenbelio.infrastructure.base.ui.activity.BaseActivity;

/**
 * A session's Map, Graph and Force curve tabs, with the shot analysis in its menu.
 */
public class SessionDetailActivity extends BaseActivity {

    private SessionDetailViewPagerFragmentAdapter adapter;
    /**
     * Kept so that the menu action can open the analysis for the same session.
     */
    private String sessionName;

    public static Intent getLaunchIntent(Context context, String sessionName) {
        return new Intent(context, SessionDetailActivity.class).putExtra("SessionDetailActivity.sessionName", sessionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_detail);
        sessionName = getIntent().getStringExtra("SessionDetailActivity.sessionName");
        adapter = new SessionDetailViewPagerFragmentAdapter(getSupportFragmentManager(), sessionName);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the change itself instead of being recreated,
        // and it hands the new orientation to the adapter.
        adapter.updateMapConfiguration(newConfig.orientation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.session_detail_analysis);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked because the menu built above holds only the analysis entry, so any
        // selection opens it.
        startActivity(AnalysisActivity.getLaunchIntent(this, sessionName));
        return true;
    }
}
