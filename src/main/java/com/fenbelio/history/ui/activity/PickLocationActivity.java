/*
 * Builds a single list screen in code from lines that the injected AnalysisPresenter reads for the
 * session, trying Location.txt first and ForceCurve.txt as the fallback. The tapped line goes back
 * with RESULT_OK under the RESULT_TIME key, plus RESULT_LATITUDE and RESULT_LONGITUDE for
 * positions, and the screen then closes.
 */
package com.fenbelio.history.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenbelio.history.presenter.AnalysisPresenter;
import com.fenbelio.infrastructure.base.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Returns the tapped one of a session's positions, or of its readings' times where it has none.
 */
public class PickLocationActivity extends BaseActivity {

    @Inject
    AnalysisPresenter presenter;

    public static Intent getLaunchIntent(Context context, int titleRes, String sessionName) {
        return new Intent(context, PickLocationActivity.class)
                .putExtra("PickLocationActivity.title", titleRes)
                .putExtra("PickLocationActivity.sessionName", sessionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The title is a string resource id passed by the caller; getLaunchIntent stores it under
        // this same key.
        setTitle(getIntent().getIntExtra("PickLocationActivity.title", 0));
        String sessionName = getIntent().getStringExtra("PickLocationActivity.sessionName");
        List<String[]> positions = presenter.read(sessionName, "Location.txt");
        // times marks the fallback. When there are no positions, each line is used only for its
        // first field.
        final boolean times = positions.isEmpty();
        final List<String[]> lines = times ? presenter.read(sessionName, "ForceCurve.txt") : positions;
        List<String> rows = new ArrayList<>();
        for (String[] line : lines) {
            // Field 0 is epoch milliseconds, shown as HH:mm:ss.SSS in local time. Positions add
            // field 1 and field 2 after three spaces, giving a row such as 14:03:21.250   52.37,
            // 4.89.
            rows.add(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(Long.parseLong(line[0]))) + (times ? "" : "   " + line[1] + ", " + line[2]));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The rows were built one per line in the same order, so the list position indexes
                // lines directly.
                String[] line = lines.get(position);
                Intent result = new Intent().putExtra("PickLocationActivity.RESULT_TIME", Long.parseLong(line[0]));
                // Latitude and longitude are parsed only for positions, because fallback lines are
                // never read past field 0.
                if (!times) {
                    result.putExtra("PickLocationActivity.RESULT_LATITUDE", Double.parseDouble(line[1]))
                            .putExtra("PickLocationActivity.RESULT_LONGITUDE", Double.parseDouble(line[2]));
                }
                setResult(RESULT_OK, result);
                finish();
            }
        });
        setContentView(list);
    }
}
