/*
 * Immutable strokes-per-minute value. equals compares the double exactly and hashCode uses
 * Double's hash, so equal rates hash alike.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * Strokes per minute.
 */
public class StrokeRate {

    private final double value;

    public StrokeRate(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StrokeRate && ((StrokeRate) o).value == value;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(value).hashCode();
    }
}
