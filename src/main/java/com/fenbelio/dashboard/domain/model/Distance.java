/*
 * Immutable distance in meters, made through Companion.inMeters. DistancePresenter builds one from
 * its running total on each GPS fix.
 */
package com.fenbelio.dashboard.domain.model;

import java.util.Locale;

/**
 * A distance kept in meters and shown in kilometers with two decimals.
 */
public class Distance {

    public static final Companion Companion = new Companion();

    private final float meters;

    private Distance(float meters) {
        this.meters = meters;
    }

    public float meters() {
        return meters;
    }

    @Override
    public String toString() {
        // Divides by 1000 and rounds to two decimals, using a dot whatever the device locale. For
        // example, 1234.5 m prints "1.23" and 0 m prints "0.00".
        return String.format(Locale.US, "%.2f", meters / 1000f);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the meters exactly as floats.
        return o instanceof Distance && ((Distance) o).meters == meters;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(meters);
    }

    public static final class Companion {
        public Distance inMeters(float meters) {
            return new Distance(meters);
        }
    }
}
