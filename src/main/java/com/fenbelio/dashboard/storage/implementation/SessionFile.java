package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * One text file of a session: each line is the clock's milliseconds, then the values, space
 * separated.
 */
public abstract class SessionFile {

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

    // The lines that history reads back; none when the file can't be read
    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        }
        return lines;
    }
}
