// Stand-in for MPAndroidChart's LineChartRenderer: holds the Paint that draws the lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class LineChartRenderer {

    private final Paint paintRender = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer() {
        paintRender.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintRender() {
        return paintRender;
    }
}
