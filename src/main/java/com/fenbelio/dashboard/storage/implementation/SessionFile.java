package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * One text file of a session: each line is the clock's milliseconds, then the values, space
 * separated.
 */
abstract class SessionFile {

    private final Clock clock;
    private final Writer writer;

    SessionFile(File directory, Clock clock, String name) throws IOException {
        this.clock = clock;
        writer = new BufferedWriter(new FileWriter(new File(directory, name)));
    }

    protected void writeLine(Object... values) throws IOException {
        StringBuilder line = new StringBuilder().append(clock.now());
        for (Object value : values) {
            line.append(' ').append(value);
        }
        writer.write(line.append('\n').toString());
    }

    public void save() throws IOException {
        writer.close();
    }
}
