// Stand-in for MPAndroidChart's LimitLine: a line at one x value; its label is not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class LimitLine {

    private final float limit;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enabled = true;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        paint.setColor(0xFFFF0000);
    }

    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
    }

    /**
     * The width is used as pixels, as given; the library converts it from dp.
     */
    public void setLineWidth(float lineWidth) {
        paint.setStrokeWidth(lineWidth);
    }

    public void setTextSize(float textSize) {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getLimit() {
        return limit;
    }

    public Paint getPaint() {
        return paint;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
