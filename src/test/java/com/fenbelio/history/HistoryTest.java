/*
 * Tests the session history list, the session detail screen, and sharing to Strava and by email.
 * Before each test, two sessions are written with SessionFixture: the newer one with positions,
 * and the older one without positions or Summary.json. HistoryActivity is then opened. settle
 * waits for work the activities run on a background thread by sleeping and idling the main looper
 * in turns. The helpers read list rows, open a row's popup menu and detail screen, and fetch the
 * files attached to a share.
 */
package com.fenbelio.history;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.storage.implementation.AndroidFileSystem;
import com.fenbelio.history.ui.activity.HistoryActivity;
import com.fenbelio.history.ui.activity.SessionDetailActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static com.fenbelio.SessionFixture.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Folder names use date-time form, and listsSessions expects NEW, the later one, in the first
     * row.
     */
    private static final String NEW = "2017-07-14_02-40-00";
    private static final String OLD = "2017-07-13_10-00-00";

    private ActivityController<HistoryActivity> controller;
    private HistoryActivity history;
    private ActivityController<SessionDetailActivity> detail;

    @Before
    public void openHistory() throws Exception {
        write(NEW, true);
        // Without its summary, the older session's row has no times, distance, heart rate or pace.
        new AndroidFileSystem().deleteFileWithName(write(OLD, false) + "/Summary.json");
        controller = Robolectric.buildActivity(HistoryActivity.class,
                HistoryActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), new ArrayList<Integer>())).setup();
        history = controller.get();
        settle();
    }

    @Test
    public void listsSessions() {
        // 1500 m shows as 1.50 km and the heart rate as 125 bpm, while 14.40 km/h is 500 m in 125
        // s, which is 4 m/s.
        assertEquals(true, row(0).matches(NEW + "_SZRowing\\|..:.. - ..:..\\|1.50 km\\|125 bpm\\|14.40 km/h\\|"));
        assertEquals(OLD + "_SZRowing|||||", row(1));
    }

    @Test
    public void detailShowsRouteGraphAndForceCurves() throws Exception {
        detail(0);
        assertEquals(12, chart(0).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(48, chart(1).getData().getDataSetByIndex(1).getEntryCount()); // Rowing.txt's lines
        assertEquals(3, chart(2).getData().getDataSetCount());
        // Landscape qualifiers plus configurationChange lay the detail screen out again for the
        // check below.
        RuntimeEnvironment.setQualifiers("+land");
        detail.configurationChange();
        settle();
        assertEquals(0, chart(0).getTop()); // no title above the map
        // A Location.txt holding only a line break leaves the older session with no positions to
        // draw.
        Files.write(new AndroidFileSystem().getFile(OLD + "/Location.txt").toPath(), "\n".getBytes());
        detail(1);
        assertEquals(View.GONE, chart(0).getVisibility()); // no positions
    }

    @Test
    public void signsInToStravaSharesThereThenByEmail() throws Exception {
        // The default zone is set before any time is formatted, for the checks on the TCX times
        // below.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+2"));
        menu(1);
        // The first Strava item opens the Strava site to sign in.
        assertEquals("www.strava.com", shadowOf(history).getNextStartedActivity().getData().getHost());
        // An empty code must fail sign-in, while the code "abc" is accepted and the upload is
        // reported as processing.
        controller.newIntent(Intent.parseUri("szrowing://strava?code=", 0));
        settle();
        assertEquals("Could not sign in to Strava", ShadowToast.getTextOfLatestToast());
        controller.newIntent(Intent.parseUri("szrowing://strava?code=abc", 0));
        settle();
        assertEquals("Your activity is being processed.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, share(0).size()); // all files but the TCX
        // Mode 1 attaches only the session's TCX file.
        assertEquals(true, share(1).toString().endsWith("/" + NEW + "_SZRowing.tcx]"));
        String tcx = new String(Files.readAllBytes(new AndroidFileSystem().getFile(NEW + "/" + NEW + "_SZRowing.tcx").toPath()));
        assertEquals(48, tcx.split("<Trackpoint>").length - 1); // Rowing.txt's lines
        assertEquals(true, tcx.contains("<DistanceMeters>1500.0</DistanceMeters>")); // Summary.json's
        // The cadence 24 is the average stroke rate logged each second, and 02:40:00.400Z is the
        // first location's time, START + 400 ms.
        assertEquals(true, tcx.contains("Active</Intensity><Cadence>24<") && tcx.contains(">2017-07-14T02:40:00.400Z<"));
        // With Rowing.txt removed, the upload must fail with a toast.
        new AndroidFileSystem().deleteFileWithName(NEW + "/Rowing.txt");
        menu(1); // the saved token goes straight to the upload
        assertEquals("The session could not be shared to Strava", ShadowToast.getTextOfLatestToast());
    }

    private View cell(int position) {
        // Rows are read as the list's child views, so only rows that are laid out can be reached.
        return history.<ViewGroup>findViewById(R.id.sessions_list).getChildAt(position);
    }

    private String row(int position) {
        String text = "";
        for (int id : new int[] {R.id.title_text, R.id.subtitle_text, R.id.distance_text, R.id.heart_rate_text, R.id.pace_text}) {
            text += ((TextView) cell(position).findViewById(id)).getText() + "|";
        }
        return text;
    }

    // Picks an item of the first session's menu
    private void menu(int item) throws Exception {
        cell(0).findViewById(R.id.menu_button).performClick();
        settle();
        // The popup's window follows the activity's
        ListView items = (ListView) ((ShadowWindowManagerImpl) Shadow.extract(history.getWindowManager())).getViews().get(1).findFocus();
        // Clicks the item's view at position item with id item.
        items.performItemClick(items.getChildAt(item), item, item);
        settle();
    }

    private List<?> share(int mode) throws Exception {
        menu(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(mode);
        settle();
        // The share starts a chooser, and the email intent sits inside its EXTRA_INTENT.
        Intent email = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    private void detail(int row) throws Exception {
        cell(row).performClick();
        detail = Robolectric.buildActivity(SessionDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        // Keeps all three tab pages alive so that chart(tab) can reach each one.
        detail.get().<ViewPager>findViewById(R.id.view_pager).setOffscreenPageLimit(2);
        settle();
    }

    private LineChart chart(int tab) {
        // The pager's child index is used as the tab index.
        return detail.get().<ViewGroup>findViewById(R.id.view_pager).getChildAt(tab).findViewById(R.id.chart);
    }

    // Lets the background thread finish, then runs what it posted
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give the background work about a second to post its results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
