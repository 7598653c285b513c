/*
 * Immutable time and position of a shot. AnalysisPresenter writes it as a "timestamp latitude
 * longitude" line and uses 0, 0 for a shot known only by time.
 */
package com.fenbelio.history.domain.model;

public class Shot {

    private final long timestamp;
    private final double latitude;
    private final double longitude;

    public Shot(long timestamp, double latitude, double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
