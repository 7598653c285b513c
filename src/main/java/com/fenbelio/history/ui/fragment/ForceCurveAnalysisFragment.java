/*
 * Plots one force curve per stroke on the session detail chart. It reuses the parent tab's title,
 * file reading, line styling and empty-data handling.
 */
package com.fenbelio.history.ui.fragment;

import com.fenbelio.R;
import com.fenbelio.history.domain.logic.implementation.Summarizer;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A curve per stroke from ForceCurve.txt ("ms force strokeCount ..."): the readings sharing a count.
 */
public class ForceCurveAnalysisFragment extends SessionDetailTabFragment {

    public static ForceCurveAnalysisFragment newInstance(String sessionName) {
        // No tab name is passed, because this load ignores it.
        return withArguments(new ForceCurveAnalysisFragment(), sessionName, null);
    }

    @Override
    protected void load(String sessionName, String tab) {
        titleText.setText(R.string.session_detail_force_curve);
        // A LinkedHashMap keeps the strokes in the order their count first appears.
        Map<String, List<Entry>> strokes = new LinkedHashMap<>();
        for (String line : readLines(sessionName + "/ForceCurve.txt")) {
            String[] values = line.split(" ");
            if (!strokes.containsKey(values[2])) {
                strokes.put(values[2], new ArrayList<Entry>());
            }
            List<Entry> curve = strokes.get(values[2]);
            // x is the reading's index within its stroke and y is the force. For example, the
            // lines "100 5.0 1", "110 7.5 1" and "120 2.0 2" give stroke 1 the points (0,5.0) and
            // (1,7.5), and stroke 2 the point (0,2.0).
            curve.add(new Entry(curve.size(), Float.parseFloat(values[1])));
        }
        Summarizer<ILineDataSet> curves = new Summarizer<>();
        for (List<Entry> curve : strokes.values()) {
            curves.add(line(curve, R.color.fenbelio_accent));
        }
        show(curves.getSummary());
    }
}
