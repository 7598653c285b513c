// Stand-in for MPAndroidChart's LimitLine: a line at one x value; its label is not drawn.
package com.github.mikephil.charting.components;

public class LimitLine {

    private final float limit;
    private int lineColor = 0xFFFF0000;
    private float lineWidth = 1f;
    private boolean enabled = true;

    public LimitLine(float limit, String label) {
        this.limit = limit;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setTextSize(float textSize) {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getLimit() {
        return limit;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
