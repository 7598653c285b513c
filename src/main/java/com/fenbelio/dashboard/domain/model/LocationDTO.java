/*
 * Carries one position, with its speed and time, from the GPS to the presenters. It also measures
 * the distance between two positions, which DistancePresenter and PacePresenter add up between
 * successive fixes.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * One GPS fix: degrees, speed in m/s and time in ms.
 */
public class LocationDTO {

    /**
     * Mean Earth radius; the result of distanceTo scales directly with it.
     */
    private static final double EARTH_RADIUS_METERS = 6371000;

    private final double latitude;
    private final double longitude;
    private final float speed;
    private final long time;

    public LocationDTO(double latitude, double longitude, float speed, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    /**
     * Great-circle distance in meters (haversine).
     */
    public float distanceTo(LocationDTO other) {
        // Haversine: a is the squared half-chord between the points and 2·R·asin(√a) is the arc.
        // For example, two points 0.001° of latitude apart on one meridian give about 111 m.
        double dLat = Math.toRadians(other.latitude - latitude);
        double dLon = Math.toRadians(other.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(other.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a)));
    }
}
