/*
 * Keeps the latest force of each sensor along with stroke rate, heart rate, pace and location, and
 * writes all seven values as one timed line of TwoSensors.txt on every update. Any value not yet
 * received is written as 0. A force reading from any sensor other than PRIMARY goes into the
 * secondary column.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import java.io.File;
import java.io.IOException;

/**
 * Lines of "ms primaryForce secondaryForce strokeRate heartRate pace latitude longitude" with the
 * latest of each value, one on every write.
 */
public class TwoSensorsFile extends SessionFile {

    private float primaryForce = 0;
    private float secondaryForce = 0;
    private double strokeRate = 0;
    private int heartRate = 0;
    private long pace = 0;
    private double latitude = 0;
    private double longitude = 0;

    public TwoSensorsFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "TwoSensors.txt");
    }

    /**
     * Each reading updates one force column and writes a full line, so primary 5 followed by
     * secondary 3 gives one line with 5 and 0, then one with 5 and 3.
     */
    public void write(StrainGaugeReading reading, Sensor sensor) throws IOException {
        if (sensor == Sensor.PRIMARY) {
            primaryForce = reading.getValue();
        } else {
            secondaryForce = reading.getValue();
        }
        writeLine();
    }

    public void write(StrokeRate strokeRate) throws IOException {
        this.strokeRate = strokeRate.getValue();
        writeLine();
    }

    public void write(HeartRate heartRate) throws IOException {
        this.heartRate = heartRate.getValue();
        writeLine();
    }

    public void write(Pace pace) throws IOException {
        this.pace = pace.rawValue();
        writeLine();
    }

    public void write(LocationDTO location) throws IOException {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        writeLine();
    }

    /**
     * The argument order fixes the column layout given in the class comment.
     */
    private void writeLine() throws IOException {
        writeLine(primaryForce, secondaryForce, strokeRate, heartRate, pace, latitude, longitude);
    }
}
