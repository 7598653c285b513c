/*
 * Writes each distance in meters as one timed line of Distance.txt; the file is created, or
 * emptied if present, when the object is built.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Distance;

import java.io.File;
import java.io.IOException;

public class DistanceFile extends SessionFile {

    public DistanceFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "Distance.txt");
    }

    public void write(Distance distance) throws IOException {
        writeLine(distance.meters());
    }
}
