/*
 * Fills one session detail tab with a line chart. withArguments stores the session and tab names,
 * and onViewCreated binds the title and chart before handing both names to load. The map path
 * waits for a callback from the injected coordinates use case, while the graph path parses the
 * file synchronously. Subclasses override load and reuse readLines, line and show, and show falls
 * back to onNoData when there is nothing to plot.
 */
package com.fenbelio.history.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Coordinates;
import com.fenbelio.dashboard.storage.implementation.SessionFile;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.implementation.Summarizer;
import com.fenbelio.history.domain.logic.implementation.TrainingEntryParser;
import com.fenbelio.history.domain.logic.interfaces.GetCoordinatesFromFile;
import com.fenbelio.history.domain.model.TrainingEntry;
import com.fenbelio.infrastructure.base.ui.fragment.BaseFragment;
import com.fenbelio.infrastructure.di.components.FragmentComponent;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * "Map": the route from Location.txt. "Graph": stroke rate and heart rate over time from Rowing.txt.
 */
public class SessionDetailTabFragment extends BaseFragment implements GetCoordinatesFromFile.Callback {

    @Inject
    GetCoordinatesFromFile getCoordinatesFromFile;
    @Inject
    FileSystem fileSystem;

    /**
     * Protected so that subclasses can set their own tab title.
     */
    protected TextView titleText;
    private LineChart chart;

    public static SessionDetailTabFragment newInstance(String sessionName, String tab) {
        return withArguments(new SessionDetailTabFragment(), sessionName, tab);
    }

    /**
     * Generic so that each subclass gets its own type back. Every instance needs these arguments,
     * because onViewCreated reads both keys.
     */
    protected static <T extends SessionDetailTabFragment> T withArguments(T fragment, String sessionName, String tab) {
        Bundle arguments = new Bundle();
        arguments.putString("name", sessionName);
        arguments.putString("tab", tab);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_session_detail_tab;
    }

    @Override
    protected void injectDependencies() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.tab_title_text);
        chart = view.findViewById(R.id.chart);
        // load runs only here, after both views are found, because line and show both use the
        // chart.
        load(getArguments().getString("name"), getArguments().getString("tab"));
    }

    protected void load(String sessionName, String tab) {
        if ("Map".equals(tab)) {
            titleText.setText(R.string.session_detail_map);
            configureMap(getResources().getConfiguration().orientation);
            // The reply comes to onCoordinatesLoaded or to onNoData.
            getCoordinatesFromFile.execute(sessionName, false, this);
            return;
        }
        titleText.setText(R.string.session_detail_graph);
        Summarizer<TrainingEntry> entries = new Summarizer<>();
        // The first line that fails to parse ends the reading; it is not skipped so that later
        // lines can still be read.
        try {
            for (String line : readLines(sessionName + "/Rowing.txt")) {
                entries.add(new TrainingEntryParser().parse(line));
            }
        } catch (ParseException ignored) {
            // What was read before is shown
        }
        List<Entry> strokeRates = new ArrayList<>();
        List<Entry> heartRates = new ArrayList<>();
        for (TrainingEntry entry : entries.getSummary()) {
            // x is the seconds since the first entry, so an entry 12,500 ms after it plots at
            // 12.5.
            float seconds = (entry.getTimestamp() - entries.getSummary().get(0).getTimestamp()) / 1000f;
            strokeRates.add(new Entry(seconds, (float) entry.getStrokeRate().getValue()));
            heartRates.add(new Entry(seconds, entry.getHeartRate().getValue()));
        }
        // Stroke rate in the accent color and heart rate in the primary color share one chart, and
        // show checks only the first set for entries.
        show(Arrays.asList(line(strokeRates, R.color.fenbelio_accent), line(heartRates, R.color.fenbelio_primary)));
    }

    // In landscape the map takes the whole tab
    public void configureMap(int orientation) {
        titleText.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCoordinatesLoaded(List<Coordinates> coordinates) {
        List<Entry> route = new ArrayList<>();
        for (Coordinates point : coordinates) {
            // Longitude goes on x and latitude on y, so the route is drawn as a line across the
            // chart's axes.
            route.add(new Entry((float) point.getLongitude(), (float) point.getLatitude()));
        }
        show(Collections.singletonList(line(route, R.color.fenbelio_accent)));
    }

    @Override
    public void onNoData() {
        // Used both for a map with no coordinates and, through show, for an empty chart.
        titleText.setText(R.string.session_detail_no_data);
        chart.setVisibility(View.GONE);
    }

    protected List<String> readLines(String name) {
        // Names are relative, such as the session name followed by /Rowing.txt, and the injected
        // FileSystem resolves them.
        return SessionFile.readLines(fileSystem.getFile(name));
    }

    protected ILineDataSet line(List<Entry> entries, int color) {
        LineDataSet set = new LineDataSet(entries, "");
        // The color is a resource id resolved against the chart's context, so this works only
        // after onViewCreated has run.
        set.setColor(ContextCompat.getColor(chart.getContext(), color));
        return set;
    }

    protected void show(List<ILineDataSet> sets) {
        // An empty list or an empty first set counts as no data; later sets are not checked.
        if (sets.isEmpty() || sets.get(0).getEntryCount() == 0) {
            onNoData();
        } else {
            chart.setData(new LineData(sets));
        }
    }
}
