/*
 * Turns one space-separated line into a TrainingEntry from its first five fields; any bad or
 * missing field becomes a ParseException that carries the whole line.
 */
package com.fenbelio.history.domain.logic.implementation;

import com.fenbelio.dashboard.domain.model.Coordinates;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.StrokeRate;
import com.fenbelio.history.domain.model.TrainingEntry;

import java.text.ParseException;

/**
 * Reads a Rowing.txt line: "ms latitude longitude heartRate strokeRate pace".
 */
public class TrainingEntryParser {

    public TrainingEntry parse(String line) throws ParseException {
        // Splits on single spaces, so a double space leaves an empty field that fails to parse.
        String[] values = line.split(" ");
        try {
            return new TrainingEntry(Long.parseLong(values[0]),
                    Coordinates.Companion.with(Double.parseDouble(values[1]), Double.parseDouble(values[2])),
                    HeartRate.Companion.bpm(Integer.parseInt(values[3])),
                    new StrokeRate(Double.parseDouble(values[4])));
        } catch (RuntimeException e) {
            // Also covers a line with too few fields, such as four, and the error offset is 0.
            throw new ParseException(line, 0);
        }
    }
}
