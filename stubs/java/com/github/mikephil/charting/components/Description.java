// Stand-in for MPAndroidChart's Description; no description is drawn.
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {}
}
