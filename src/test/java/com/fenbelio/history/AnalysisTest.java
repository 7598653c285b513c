/*
 * Tests shot analysis on sessions written by SessionFixture. open starts AnalysisActivity for a
 * folder and checks that the chart holds the twelve force readings. pick runs the location picker
 * by hand: it starts PickLocationActivity from the request, clicks a row and hands the result
 * back. marks lists the enabled x-axis limit lines that stand for shots. The tests cover picking
 * by position or by time, keeping picks across reopening, reducing the marks to one, and sharing
 * by email.
 */
package com.fenbelio.history;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.storage.implementation.AndroidFileSystem;
import com.fenbelio.history.ui.activity.AnalysisActivity;
import com.fenbelio.history.ui.activity.PickLocationActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.fenbelio.SessionFixture.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    private AnalysisActivity activity;
    private LineChart chart;

    private void open(String name) {
        activity = Robolectric.buildActivity(AnalysisActivity.class, AnalysisActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
        chart = activity.findViewById(R.id.chart);
        // SessionFixture writes one reading per second for twelve seconds.
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String pick(int row) {
        shadowOf(activity).clickMenuItem(R.id.action_pick_location);
        Intent request = shadowOf(activity).getNextStartedActivity();
        PickLocationActivity pick = Robolectric.buildActivity(PickLocationActivity.class, request).setup().get();
        shadowOf((ListView) shadowOf(pick).getContentView()).performItemClick(row);
        // The picker's result is delivered as if it had returned, so the activity adds the shot.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        return pick.getTitle().toString();
    }

    private String marks() {
        String marks = "";
        for (LimitLine line : chart.getXAxis().getLimitLines()) {
            // Only enabled lines count, and each limit is printed as a float with a trailing
            // space, for example "5.0 ".
            if (line.isEnabled()) marks += line.getLimit() + " ";
        }
        return marks;
    }

    @Test
    public void pickingAPositionAddsAShotAtItsTime() throws Exception {
        open(write("s1", true));
        assertEquals("No shots found", text(R.id.empty_text));
        // This session has positions, so the picker offers them, and row 5 marks second 5.
        assertEquals("Pick shooting position", pick(5));
        assertEquals("5.0 ", marks());
    }

    @Test
    public void pickedTimesAreKeptMarkedAndShared() throws Exception {
        open(write("s2", false));
        // A Location.txt holding only a line break has no positions, so the picker asks for a time
        // instead.
        java.nio.file.Files.write(new AndroidFileSystem().getFile("s2/Location.txt").toPath(), "\n".getBytes());
        assertEquals("Pick shooting time", pick(2));
        // Without positions, the menu item shows the alarm icon.
        assertEquals(R.drawable.ic_alarm_add, shadowOf(shadowOf(activity).getOptionsMenu().getItem(0).getIcon()).getCreatedFromResId());
        pick(7);
        // Reopening reads the picks back from the folder, so both marks return.
        open("s2");
        assertEquals("2.0 7.0 ", marks());
        ((ViewGroup) activity.findViewById(R.id.shots_recycler)).getChildAt(1).performClick();
        assertEquals("7.0 ", marks());

        activity.findViewById(R.id.share_button).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file name holds START + 2000, the shot at second 2, inside the session's tmp
        // folder.
        assertEquals("[content://com.sweetzpot.rowing.fileprovider/external/ExampleDashboard/s2/tmp/Shot_1500000002000.txt]",
                email.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());

        // The tmp folder is deleted and a plain file put in its place, so sharing must fail.
        new AndroidFileSystem().deleteTemporaryDirectoryAt("s2");
        new AndroidFileSystem().getFile("s2/tmp").createNewFile(); // no folder to share from
        activity.findViewById(R.id.share_button).performClick();
        // The snackbar is posted, so the looper must run before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("The shot could not be shared", text(android.support.design.R.id.snackbar_text));
    }
}
