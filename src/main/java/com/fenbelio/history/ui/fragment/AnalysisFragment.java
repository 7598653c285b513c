/*
 * Shows the shots of one training session next to a breathing-pattern line chart, as the view of
 * AnalysisPresenter. onViewCreated passes the session name from the arguments to the presenter,
 * which then drives the loading, empty and content states through the view callbacks.
 * showBreathingPattern draws the chart and records each reading's timestamp against its x
 * position. showLimits later uses that map to mark selected shot times with red vertical lines.
 * Picked locations or times come back through onActivityResult and go to the presenter.
 */
package com.fenbelio.history.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.history.domain.model.Shot;
import com.fenbelio.history.presenter.AnalysisPresenter;
import com.fenbelio.history.ui.activity.PickLocationActivity;
import com.fenbelio.history.ui.adapter.ShotsAdapter;
import com.fenbelio.history.ui.listener.OnShotSelectionListener;
import com.fenbelio.infrastructure.base.ui.fragment.BaseFragment;
import com.fenbelio.infrastructure.di.components.FragmentComponent;
import com.fenbelio.infrastructure.util.IntentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AnalysisFragment extends BaseFragment implements AnalysisPresenter.View, OnShotSelectionListener {

    private static final String EXTRA_SESSION_NAME = "AnalysisFragment.EXTRA_SESSION_NAME";
    /**
     * Formats shot times for the limit line labels as minutes and seconds only.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    private static final int RQ_PICK_LOCATION = 1001;
    /**
     * Most x positions visible at once; x is the reading index, so 120 readings fit in portrait
     * and 400 in landscape, and the rest is reached by scrolling.
     */
    private static final int SCALE_LANDSCAPE = 400;
    private static final int SCALE_PORTRAIT = 120;
    private static final int ANIMATION_TIME = 1500;
    /**
     * Replaced in onViewCreated with the activity's current orientation; styleChart reads it to
     * choose the visible range.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    @Inject
    AnalysisPresenter presenter;

    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.content_view)
    View contentView;

    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.shots_recycler)
    RecyclerView shotsRecycler;

    @BindView(com.sweetzpot.rowing.R.id.chart)
    LineChart chart;
    private Menu menu;
    /**
     * Title passed to PickLocationActivity; updateNoCoordinates switches it to the time-picking
     * title.
     */
    private int pickActivityTitle = R.string.pick_shooting_position;

    /**
     * Keys are reading timestamps as decimal strings and values are their chart x positions;
     * getEntries fills it and showLimits reads it.
     */
    private HashMap<String, Float> timeStampBreathingValue = new HashMap<>();

    /**
     * Limit lines currently added to the x axis, kept so they can be hidden before new ones are
     * drawn.
     */
    private List<LimitLine> limitLines = new ArrayList<>();

    public static AnalysisFragment newInstance(final String sessionName) {
        AnalysisFragment fragment = new AnalysisFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SESSION_NAME, sessionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis;
    }

    @Override
    protected void injectDependencies() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_analysis, menu);
        // Kept so updateNoCoordinates can change the pick item's icon; until the menu exists only
        // the title is switched.
        this.menu = menu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only by newInstance, which stores the session name under this key.
        String sessionName = getArguments().getString(EXTRA_SESSION_NAME);

        presenter.initialize(this, sessionName);
        // Stored for styleChart, which picks the visible x range from it.
        orientation = getActivity().getResources().getConfiguration().orientation;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_pick_location) {
            presenter.onPickLocationClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void updateNoCoordinates() {
        pickActivityTitle = R.string.pick_shooting_time;
        if (menu != null) {
            // Shows an alarm icon in place of the location icon, since a time is picked instead of
            // a place.
            menu.findItem(R.id.action_pick_location).setIcon(R.drawable.ic_alarm_add);
        }
    }

    @Override
    public void openPickLocation(final String sessionName) {
        startActivityForResult(PickLocationActivity.getLaunchIntent(getActivity(), pickActivityTitle, sessionName), RQ_PICK_LOCATION);
    }

    @Override
    public void showShots(List<Shot> shots) {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // A new adapter is created on each call, so any earlier list is replaced.
        shotsRecycler.setAdapter(new ShotsAdapter(shots, this));
        shotsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void showNoShots() {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        emptyText.setText(R.string.no_shots_found);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, another request code or a missing intent leaves the presenter
        // untouched.
        if (requestCode == RQ_PICK_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            double latitude = data.getDoubleExtra("PickLocationActivity.RESULT_LATITUDE", 0.0d);
            double longitude = data.getDoubleExtra("PickLocationActivity.RESULT_LONGITUDE", 0.0d);

            // The result counts as a position only when both coordinates are non-zero; a result
            // that carries only RESULT_TIME has both default to 0.0 and is sent as a time, which
            // itself defaults to 0.
            if (latitude != 0 && longitude != 0) {
                presenter.newShootingPosition(latitude, longitude);
            } else {
                long time = data.getLongExtra("PickLocationActivity.RESULT_TIME", 0);
                presenter.newTime(time);
            }
        }
    }

    @Override
    public void onShotSelected(Shot shot) {
        presenter.onShotSelected(shot);
    }

    @Override
    public void onShareShotSelected(Shot shot) {
        presenter.onShareShot(shot);
    }

    @Override
    public void showBreathingPattern(List<StrainGaugeReading> list) {
        // Builds one styled data set from the readings and hands it to styleChart as the chart's
        // data.
        ArrayList<ILineDataSet> dataSets = fillData(list);
        styleChart(new LineData(dataSets));
    }

    private ArrayList<ILineDataSet> fillData(List<StrainGaugeReading> strainGaugeReadings) {
        LineDataSet dataSet = getLineDataSet(getEntries(strainGaugeReadings));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        return dataSets;
    }

    private ArrayList<Entry> getEntries(List<StrainGaugeReading> readings) {
        ArrayList<Entry> entries = new ArrayList<>();
        float x = 0;
        // x is the list index, not the time, so readings are evenly spaced whatever gaps lie
        // between their timestamps; the timestamp rides along as the entry's data.
        for (int i = 0; i < readings.size(); i++) {
            Long timestamp = readings.get(i).getTimestamp();
            x = i;
            // When two readings share a timestamp, the map keeps the later index.
            entries.add(new Entry(x, readings.get(i).getValue(), timestamp));

            // Remember the chart x position of each timestamp for the limit lines
            timeStampBreathingValue.put(Long.toString(timestamp), x);
        }
        return entries;
    }

    private LineDataSet getLineDataSet(ArrayList<Entry> entries) {
        LineDataSet set = new LineDataSet(entries, "");
        set.setCircleRadius(0.0f);
        // Without an attached activity the line keeps the chart library's default color.
        if (getActivity() != null) {
            set.setColor(ContextCompat.getColor(getActivity(), R.color.fenbelio_accent));
        }
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return set;
    }

    private void styleChart(LineData data) {
        chart.setData(data);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setDrawLabels(false);
        if (getActivity() != null) {
            chart.getXAxis().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setAxisLineWidth(3f);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        // The line is drawn from left to right over ANIMATION_TIME, 1500 ms, at a constant speed.
        chart.animateX(ANIMATION_TIME, Easing.EasingOption.Linear);

        //Y-Axis
        styleYAxis(chart.getAxisLeft(), R.color.fenbelio_accent);
        chart.getAxisRight().setEnabled(false);

        // The visible range is set after setData, since the chart applies it to the loaded data;
        // with 1000 readings in portrait, 120 are shown at a time.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            chart.setVisibleXRangeMaximum(SCALE_PORTRAIT);
        } else {
            chart.setVisibleXRangeMaximum(SCALE_LANDSCAPE);
        }
    }

    private void styleYAxis(YAxis yAxis, int color) {
        if (getActivity() != null) {
            yAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.black));
            yAxis.setTextColor(ContextCompat.getColor(getActivity(), color));
        }
        yAxis.setAxisLineWidth(3f);
        yAxis.setDrawGridLines(false);
        // Only the axis line is drawn; grid lines and labels are turned off.
        yAxis.setDrawLabels(false);
    }

    @Override
    public void shareUris(ArrayList<Uri> rowingShotUris) {
        // Sends the shot files as email attachments, letting the user choose the app through a
        // chooser.
        Intent emailIntent = IntentUtil.sendEmailWithAttachments(getString(R.string.send_session_email_subject),
                getString(R.string.send_session_email_text),
                rowingShotUris);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    @Override
    public void showErrorSharing() {
        // The Snackbar needs a view to attach to, so nothing is shown once the fragment's view is
        // gone.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.error_sharing_shot, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void reset() {
        // Hides the limit lines and then removes the chart's data; onDestroy calls this as well.
        clearPreviousLimits();
        chart.clear();
    }

    private void clearPreviousLimits() {
        // Each line is disabled rather than removed, so it stays in the axis's own list but is no
        // longer drawn; only the local list is emptied.
        for (LimitLine line : limitLines) {
            line.setEnabled(false);
        }
        limitLines.clear();
    }

    @Override
    public void showLimits(List<String> shots) {
        clearPreviousLimits();
        chart.invalidate();
        for (String timestamp : shots) {
            // Timestamps missing from the last chart data are skipped; since the map's keys come
            // from Long.toString, any key found here parses back with Long.parseLong.
            if (timeStampBreathingValue.containsKey(timestamp)) {
                // The line sits at the reading's x index and is labelled with the time as mm:ss.
                LimitLine ll = new LimitLine(timeStampBreathingValue.get(timestamp), convertMillisToDate(Long.parseLong(timestamp)));
                configureLimitLine(ll);
                chart.getXAxis().addLimitLine(ll);
                limitLines.add(ll);
            }
        }
    }

    private static String convertMillisToDate(Long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Only minutes and seconds of the instant are kept, read in the device's default time
        // zone.
        return simpleDateFormat.format(calendar.getTime());
    }

    private void configureLimitLine(LimitLine ll) {
        ll.setLineColor(Color.RED);
        ll.setLineWidth(2.5f);
        ll.setTextSize(12.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs while the chart field is still bound, clearing its lines and data as the fragment
        // is destroyed.
        reset();
    }

}
