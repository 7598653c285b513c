/*
 * Writes x, y and z of each acceleration as one line of Acceleration.txt, led by the clock's time
 * through SessionFile.writeLine.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Acceleration;

import java.io.File;
import java.io.IOException;

public class AccelerationFile extends SessionFile {

    public AccelerationFile(File directory, Clock clock) throws IOException {
        super(directory, clock, "Acceleration.txt");
    }

    public void write(Acceleration acceleration) throws IOException {
        writeLine(acceleration.getX(), acceleration.getY(), acceleration.getZ());
    }
}
