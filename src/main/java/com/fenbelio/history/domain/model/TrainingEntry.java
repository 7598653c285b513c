/*
 * Immutable holder that TrainingEntryParser builds from the first five fields of a line: the long
 * timestamp, the coordinates from latitude and longitude, the heart rate and the stroke rate. Each
 * field is set once in the constructor and read only through its getter, and no pace is kept.
 */
package com.fenbelio.history.domain.model;

import com.fenbelio.dashboard.domain.model.Coordinates;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.StrokeRate;

/**
 * One line of Rowing.txt.
 */
public class TrainingEntry {

    private final long timestamp;
    private final Coordinates coordinates;
    private final HeartRate heartRate;
    private final StrokeRate strokeRate;

    public TrainingEntry(long timestamp, Coordinates coordinates, HeartRate heartRate, StrokeRate strokeRate) {
        this.timestamp = timestamp;
        this.coordinates = coordinates;
        this.heartRate = heartRate;
        this.strokeRate = strokeRate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    public StrokeRate getStrokeRate() {
        return strokeRate;
    }
}
