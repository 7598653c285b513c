// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline; no animation or scrolling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paintRender = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintRender.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    /**
     * Does nothing here, where the library recomputes the data ranges; onDraw below works out the
     * ranges again on every draw instead.
     */
    public void notifyDataSetChanged() {}

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The chart draws itself, so it is its own renderer. */
    public LineChart getRenderer() {
        return this;
    }

    public Paint getPaintRender() {
        return paintRender;
    }

    public void setDescription(Description description) {}

    /**
     * Ignored, so no grid background is ever drawn, unlike the library.
     */
    public void setDrawGridBackground(boolean drawGridBackground) {}

    public void animateX(int durationMillis, Easing.EasingOption easing) {}

    public void setVisibleXRangeMaximum(float range) {}

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (minY == maxY) {
            // A flat line sits in the middle.
            minY--;
            maxY++;
        }
        // The data is stretched over the whole view with no inset for axis labels or legend, where
        // the library keeps room for them.
        float xScale = getWidth() / (maxX > minX ? maxX - minX : 1);
        float yScale = getHeight() / (maxY - minY);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = (e.getX() - minX) * xScale;
                float py = (maxY - e.getY()) * yScale;
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paintRender.setColor(set.getColor());
            paintRender.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paintRender);
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            if (line.isEnabled()) {
                float px = (line.getLimit() - minX) * xScale;
                canvas.drawLine(px, 0, px, getHeight(), line.getPaint());
            }
        }
    }
}
