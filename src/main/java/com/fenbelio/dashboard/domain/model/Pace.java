/*
 * Immutable pace in whole seconds per 500 m, made through Companion.secondsPer500Meters and shown
 * as minutes:seconds. PacePresenter makes one from the speed and one from the running average.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * Time in seconds to row 500 meters.
 */
public class Pace {

    public static final Companion Companion = new Companion();

    private final long secondsPer500Meters;

    private Pace(long secondsPer500Meters) {
        this.secondsPer500Meters = secondsPer500Meters;
    }

    public long rawValue() {
        return secondsPer500Meters;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pace && ((Pace) o).secondsPer500Meters == secondsPer500Meters;
    }

    @Override
    public int hashCode() {
        return (int) secondsPer500Meters;
    }

    @Override
    public String toString() {
        // Minutes, then zero-padded seconds: 125 gives "2:05" and 0 gives "0:00". This uses the
        // default locale, unlike Distance.
        return String.format("%d:%02d", secondsPer500Meters / 60, secondsPer500Meters % 60);
    }

    public static final class Companion {
        public Pace secondsPer500Meters(long seconds) {
            return new Pace(seconds);
        }
    }
}
