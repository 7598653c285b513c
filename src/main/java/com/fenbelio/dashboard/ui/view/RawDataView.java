/*
 * Draws a fixed-length sliding window of strain-gauge values as one smoothed line chart. reset
 * fills the window with 64 zeros, and updateChart shifts new readings in from the right. Every
 * change goes through refresh, which rebuilds the chart data from the whole window and redraws it.
 * The window is the only state kept between calls and is saved to and restored from a Bundle, so
 * reset or restoreInstanceState must run before the first update.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.presenter.FlowPresenter;
import com.sweetzpot.rowing.R;

import java.util.ArrayList;
import java.util.List;

public class RawDataView extends FrameLayout implements FlowPresenter.PatternView {

  /**
   * Bundle key under which the window list is serialized.
   */
  private static final String KEY_WINDOW = "RawDataView.KEY_WINDOW";

  @BindView(R.id.chart)
  LineChart chart;

  /**
   * Values drawn left to right. The length stays at whatever reset or a restored Bundle set,
   * because each update removes one entry per entry it adds.
   */
  private ArrayList<Float> yAxis;

  public RawDataView(@NonNull Context context) {
    this(context, null);
  }

  public RawDataView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RawDataView(@NonNull Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  /**
   * The layout has to be inflated into this view before binding, because the binding looks the
   * chart up among the inflated children.
   */
  private void initialize(Context context) {
    LayoutInflater.from(context).inflate(com.fenbelio.R.layout.view_raw_data, this, true);
    ButterKnife.bind(this);
  }

  public void showBreathingChanged(List<StrainGaugeReading> strainGaugeValues) {
    updateChart(strainGaugeValues);
  }

  /**
   * Each reading drops the oldest value and appends itself, so the length never changes. With 64
   * values and 3 readings, the first 3 values leave and the readings become the last 3. The window
   * must hold at least as many values as there are readings.
   */
  public void updateChart(List<StrainGaugeReading> strainGaugeValues) {
    for (int i = 0; i < strainGaugeValues.size(); i++) {
      yAxis.remove(0);
      yAxis.add(strainGaugeValues.get(i).getValue());
    }
    refresh();
  }

  /**
   * Rebuilds the chart from the full window rather than appending to it, then tells the chart its
   * data changed and invalidates it so it redraws.
   */
  private void refresh() {
    showData(yAxis);
    chart.notifyDataSetChanged();
    chart.invalidate();
  }

  public void showData(ArrayList<Float> yEntries) {
    ArrayList<ILineDataSet> lineDataSets = fillData(yEntries);
    LineData lineData = new LineData(lineDataSets);
    styleChart(lineData);
  }

  @NonNull
  private ArrayList<ILineDataSet> fillData(ArrayList<Float> yEntries) {
    ArrayList<Entry> values = new ArrayList<>();
    for (int i = 0; i < yEntries.size(); i++) {
      values.add(new Entry(i, yEntries.get(i)));
    }
    LineDataSet leftLineDataSet = getLineDataSet(values, com.fenbelio.R.color.fenbelio_accent, YAxis.AxisDependency.LEFT);
    ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    lineDataSets.add(leftLineDataSet);
    return lineDataSets;
  }

  @NonNull
  private LineDataSet getLineDataSet(ArrayList<Entry> values, @ColorRes int color, YAxis.AxisDependency axisDependency) {
    LineDataSet set = new LineDataSet(values, "");
    set.setCircleRadius(0f);
    set.setColor(ContextCompat.getColor(getContext(), color));
    set.setLineWidth(4f);
    set.setDrawValues(false);
    set.setHighlightEnabled(false);
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set.setDrawFilled(false);
    set.setDrawCircles(false);
    set.setAxisDependency(axisDependency);
    return set;
  }

  /**
   * Both y axes stay enabled only so they draw coloured border lines. Their labels, the x axis,
   * the description text and the legend are all hidden.
   */
  private void styleChart(LineData lineData) {
    chart.setData(lineData);
    chart.getXAxis().setEnabled(false);
    chart.getAxisLeft().setEnabled(true);
    chart.getAxisLeft().setDrawLabels(false);
    chart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(getContext(), com.fenbelio.R.color.fenbelio_primary));
    chart.getAxisLeft().setAxisLineWidth(3f);
    chart.getAxisRight().setEnabled(true);
    chart.getAxisRight().setDrawLabels(false);
    chart.getAxisRight().setAxisLineColor(ContextCompat.getColor(getContext(), com.fenbelio.R.color.fenbelio_primary));
    chart.getAxisRight().setAxisLineWidth(3f);

    Description description = new Description();
    description.setText("");
    chart.setDescription(description);
    chart.setDrawGridBackground(false);
    Paint primaryColorPaint = chart.getRenderer().getPaintRender();
    // Creates the linear gradient
    int height = chart.getHeight();
    // The gradient runs vertically over the chart height measured at the time of this call, from
    // the secondary accent at the top to the accent at the bottom, and mirrors beyond that span.
    Shader shader = new LinearGradient(0, 0, 0, height,
            ContextCompat.getColor(getContext(), com.fenbelio.R.color.fenbelio_accent_secondary),
            ContextCompat.getColor(getContext(), com.fenbelio.R.color.fenbelio_accent),
            Shader.TileMode.MIRROR);
    primaryColorPaint.setShader(shader);
    chart.getLegend().setEnabled(false);
    // On hardware-accelerated canvases, shadow layers on non-text paints are not drawn, so
    // software rendering is set before the shadow is added.
    chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // Adds a shadow offset 4 pixels down with a blur radius of 10 under the line.
    Paint paint = chart.getRenderer().getPaintRender();
    // Creates bottom shadow of the range
    paint.setShadowLayer(10, 0, 4, ContextCompat.getColor(getContext(), com.fenbelio.R.color.light_gray_transparent));
  }

  /**
   * Discards any previous window and starts from 64 zeros, which also fixes the window length that
   * later updates keep.
   */
  public void reset() {
    yAxis = new ArrayList<>();
    for (int i = 0; i < 64; i++) {
      yAxis.add(0f);
    }
    refresh();
  }

  public void saveInstanceState(Bundle outState) {
    outState.putSerializable(KEY_WINDOW, yAxis);
  }

  public void restoreInstanceState(Bundle inState) {
    // Expects a Bundle written by saveInstanceState. The restored list replaces the window and
    // sets its length.
    yAxis = (ArrayList<Float>) inState.getSerializable(KEY_WINDOW);
    refresh();
  }
}
