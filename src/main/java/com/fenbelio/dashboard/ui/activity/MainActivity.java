/*
 * Lists the training modes from the training_modes string array, each matched by index to a row of
 * MODES, and opens DashboardActivity with that row's four ints when tapped. Builds without
 * multiple-sensor support drop the two-sensor entry from both lists at the same index, so names
 * and modes stay aligned. An optional title is added as a header that can't be selected.
 */
package com.fenbelio.dashboard.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbelio.BuildConfig;
import com.fenbelio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The training modes; a tap opens the dashboard of that mode.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index of the two-sensor mode in both training_modes and MODES.
     */
    private static final int TWO_SENSORS = 1;
    // Layout, exercise name, duration in seconds and program name of each of training_modes
    private static final int[][] MODES = {
            {R.layout.fragment_dashboard, 0, 0, 0},
            {R.layout.fragment_dashboard_2_sensors, 0, 0, 0},
            {R.layout.fragment_dashboard, 0, 1200, 0},
            {R.layout.fragment_monitor, 0, 0, 0},
            {R.layout.fragment_guidance, R.string.guidance_exercise_name, 300, R.string.guidance_program_name}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.training_modes)));
        final List<int[]> modes = new ArrayList<>(Arrays.asList(MODES));
        if (!BuildConfig.allowsMultipleSensors) {
            // The int argument picks remove(int index) on both lists, so this drops the entry at
            // that index rather than searching for a value.
            names.remove(TWO_SENSORS);
            modes.remove(TWO_SENSORS);
        }
        ListView list = new ListView(this);
        if (BuildConfig.showTrainingModesListTitle) {
            TextView title = new TextView(this);
            title.setText(R.string.training_modes_title);
            // setPadding takes pixels, so this padding doesn't scale with screen density.
            title.setPadding(32, 32, 32, 32);
            list.addHeaderView(title, null, false);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses id rather than position, because position counts the header row while
                // ArrayAdapter's id is the index into names, which matches modes. Example: with a
                // title, tapping the first mode gives position 1 but id 0.
                int[] mode = modes.get((int) id);
                startActivity(DashboardActivity.getLaunchIntent(MainActivity.this, mode[0], mode[1], mode[2], mode[3]));
            }
        });
        setContentView(list);
    }
}
