/*
 * Immutable beats-per-minute value, made through Companion.bpm. Equality and hash are the int
 * itself, so two bpm(60) values are equal.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * Beats per minute.
 */
public class HeartRate {

    public static final Companion Companion = new Companion();

    private final int value;

    private HeartRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeartRate && ((HeartRate) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    public static final class Companion {
        public HeartRate bpm(int value) {
            return new HeartRate(value);
        }
    }
}
