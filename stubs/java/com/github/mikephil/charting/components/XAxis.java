// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {

    /**
     * The library's enum also offers TOP.
     */
    public enum XAxisPosition { BOTTOM }

    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setPosition(XAxisPosition position) {}

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
