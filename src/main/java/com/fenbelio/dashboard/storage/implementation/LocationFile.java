/*
 * Writes each location's latitude, longitude and speed as one timed line of Location.txt; keep the
 * column order in step with the reader named in the class comment.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.LocationDTO;

import java.io.File;
import java.io.IOException;

/**
 * Lines of "ms latitude longitude speed", read back by GetCoordinatesFromFileInteractor.
 */
public class LocationFile extends SessionFile {

    public LocationFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "Location.txt");
    }

    public void write(LocationDTO location) throws IOException {
        writeLine(location.getLatitude(), location.getLongitude(), location.getSpeed());
    }
}
