/*
 * Writes each heart rate as one timed line of HeartRate.txt, which is created or emptied when the
 * object is built.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.HeartRate;

import java.io.File;
import java.io.IOException;

public class HeartRateFile extends SessionFile {

    public HeartRateFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "HeartRate.txt");
    }

    public void write(HeartRate heartRate) throws IOException {
        writeLine(heartRate.getValue());
    }
}
