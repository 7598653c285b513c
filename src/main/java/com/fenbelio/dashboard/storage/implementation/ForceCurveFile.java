/*
 * Writes a line to ForceCurve.txt only for force readings; strokes, stroke rates, paces and
 * locations just update fields that the next reading's line carries. Until one of those arrives,
 * its column reads 0.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import java.io.File;
import java.io.IOException;

/**
 * One line per force reading: "ms force strokeCount strokeRate pace latitude longitude", with the
 * latest of the other values.
 */
public class ForceCurveFile extends SessionFile {

    /**
     * Strokes counted since the file was made; each write(Stroke) adds one and writes nothing.
     */
    private int strokeCount = 0;
    private double strokeRate = 0;
    private long pace = 0;
    private double latitude = 0;
    private double longitude = 0;

    public ForceCurveFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "ForceCurve.txt");
    }

    public void write(StrainGaugeReading reading) throws IOException {
        // The column order here sets the layout given in the class comment.
        writeLine(reading.getValue(), strokeCount, strokeRate, pace, latitude, longitude);
    }

    public void write(Stroke stroke) throws IOException {
        strokeCount++;
    }

    public void write(StrokeRate strokeRate) {
        this.strokeRate = strokeRate.getValue();
    }

    public void write(Pace pace) {
        this.pace = pace.rawValue();
    }

    public void write(LocationDTO location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}
