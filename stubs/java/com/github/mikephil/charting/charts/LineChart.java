// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline, scaled to the view.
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
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final LineChartRenderer renderer = new LineChartRenderer();
    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /** Drawing reads the data directly, so there is nothing to recompute. */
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

    public LineChartRenderer getRenderer() {
        return renderer;
    }

    public void setDescription(Description description) {}

    public void setDrawGridBackground(boolean drawGridBackground) {}

    /** Not animated: the whole line shows at once. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** No scrolling here: the whole x range shows. */
    public void setVisibleXRangeMaximum(float range) {}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
        float xRange = maxX - minX;
        float yRange = maxY - minY;
        if (xRange == 0) {
            xRange = 1;
        }
        if (yRange == 0) {
            // A flat line sits in the middle.
            minY -= 1;
            yRange = 2;
        }
        float w = getWidth(), h = getHeight();
        Paint paint = renderer.getPaintRender();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = (e.getX() - minX) / xRange * w;
                float py = h - (e.getY() - minY) / yRange * h;
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            if (line.isEnabled()) {
                float px = (line.getLimit() - minX) / xRange * w;
                limitPaint.setColor(line.getLineColor());
                limitPaint.setStrokeWidth(line.getLineWidth());
                canvas.drawLine(px, 0, px, h, limitPaint);
            }
        }
    }
}
