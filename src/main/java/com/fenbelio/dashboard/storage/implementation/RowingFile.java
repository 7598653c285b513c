/*
 * Keeps the latest location, heart rate, stroke rate and pace, and writes all of them as one timed
 * line of Rowing.txt whenever any of them changes. Values not yet received are written as 0, so
 * early lines hold zeros in those columns.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import java.io.File;
import java.io.IOException;

/**
 * Lines of "ms latitude longitude heartRate strokeRate pace" with the latest of each value, one on
 * every write; TrainingEntryParser reads them back.
 */
public class RowingFile extends SessionFile {

    private double latitude = 0;
    private double longitude = 0;
    private int heartRate = 0;
    private double strokeRate = 0;
    private long pace = 0;

    public RowingFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "Rowing.txt");
    }

    /**
     * A location sets two columns but still writes a single line.
     */
    public void write(LocationDTO location) throws IOException {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        writeLine();
    }

    public void write(HeartRate heartRate) throws IOException {
        this.heartRate = heartRate.getValue();
        writeLine();
    }

    public void write(StrokeRate strokeRate) throws IOException {
        this.strokeRate = strokeRate.getValue();
        writeLine();
    }

    public void write(Pace pace) throws IOException {
        this.pace = pace.rawValue();
        writeLine();
    }

    /**
     * The argument order fixes the file's column layout; keep it in step with the reader named in
     * the class comment.
     */
    private void writeLine() throws IOException {
        writeLine(latitude, longitude, heartRate, strokeRate, pace);
    }
}
