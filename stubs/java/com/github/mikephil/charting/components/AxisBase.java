// Stand-in for MPAndroidChart's AxisBase; axes are not drawn.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    public void setEnabled(boolean enabled) {}

    public void setDrawLabels(boolean drawLabels) {}

    public void setAxisLineColor(int color) {}

    public void setAxisLineWidth(float width) {}

    public void setDrawGridLines(boolean drawGridLines) {}
}
