/*
 * Writes each pace's raw value as one timed line of Pace.txt, created or emptied when the object
 * is built.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Pace;

import java.io.File;
import java.io.IOException;

public class PaceFile extends SessionFile {

    public PaceFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "Pace.txt");
    }

    public void write(Pace pace) throws IOException {
        writeLine(pace.rawValue());
    }
}
