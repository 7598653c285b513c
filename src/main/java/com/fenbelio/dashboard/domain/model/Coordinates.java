/*
 * Immutable latitude and longitude pair, made only through Companion.with because the constructor
 * is private. Equality and hashing use both values, so instances can serve as map keys.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * A latitude and longitude in degrees.
 */
public class Coordinates {

    public static final Companion Companion = new Companion();

    private final double latitude;
    private final double longitude;

    private Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Exact double comparison with no tolerance: points that differ only in the last bit are
        // unequal.
        return o instanceof Coordinates && ((Coordinates) o).latitude == latitude
                && ((Coordinates) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Combines both Double hash codes with the usual 31 multiplier, so equal coordinates hash
        // alike.
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    public static final class Companion {
        public Coordinates with(double latitude, double longitude) {
            return new Coordinates(latitude, longitude);
        }
    }
}
