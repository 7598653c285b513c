/*
 * Writes each stroke rate's value as one timed line of StrokeRate.txt, created or emptied when the
 * object is built.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import java.io.File;
import java.io.IOException;

public class StrokeRateFile extends SessionFile {

    public StrokeRateFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "StrokeRate.txt");
    }

    public void write(StrokeRate strokeRate) throws IOException {
        writeLine(strokeRate.getValue());
    }
}
