// Stand-in for MPAndroidChart's Easing.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption { Linear }
}
