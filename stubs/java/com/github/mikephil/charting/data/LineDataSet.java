// Stand-in for MPAndroidChart's LineDataSet; only colour and width reach the drawing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> entries;
    private int color = 0xFF000000;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The width is used as pixels; the library converts it from dp.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleRadius(float radius) {}

    public void setDrawValues(boolean drawValues) {}

    public void setHighlightEnabled(boolean enabled) {}

    /**
     * Ignored, so lines stay straight segments where the library draws cubic curves.
     */
    public void setMode(Mode mode) {}

    public void setDrawFilled(boolean filled) {}

    public void setDrawCircles(boolean drawCircles) {}

    public void setAxisDependency(YAxis.AxisDependency dependency) {}

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
