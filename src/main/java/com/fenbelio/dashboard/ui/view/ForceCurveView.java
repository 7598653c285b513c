/*
 * Plots a force curve as one line in a chart, with each sample at its index. It keeps the last
 * array shown so that a rotation can save it to a Bundle and draw it again.
 */
package com.fenbelio.dashboard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.fenbelio.dashboard.presenter.ForceCurvePresenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForceCurveView extends LineChart implements ForceCurvePresenter.View {

    private static final String KEY_CURVE = "ForceCurveView.KEY_CURVE";

    private float[] curve = new float[0];

    public ForceCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showForceCurve(float[] curve) {
        // Kept so that saveInstanceState stores exactly what is plotted; it stays empty until the
        // first curve arrives.
        this.curve = curve;
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < curve.length; i++) {
            // The x value is the index, so a curve of three samples gives points at 0, 1 and 2.
            entries.add(new Entry(i, curve[i]));
        }
        setData(new LineData(Collections.<ILineDataSet>singletonList(new LineDataSet(entries, null))));
    }

    public void saveInstanceState(Bundle outState) {
        outState.putFloatArray(KEY_CURVE, curve);
    }

    public void restoreInstanceState(Bundle inState) {
        // Needs the array that saveInstanceState stored; showing it also sets curve again.
        showForceCurve(inState.getFloatArray(KEY_CURVE));
    }
}
