/*
 * Collects the session's summary in memory and writes it once, as JSON in Summary.json, when save
 * is called. The summary starts at the clock's time when the object is built; each write method
 * only updates it, and save stamps the end time before Gson serialises it. Nothing reaches the
 * disk before save, so a session that is never saved leaves no summary file.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Distance;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.SessionSummary;
import com.fenbelio.dashboard.domain.model.StrokeRate;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Keeps the session's summary, started at the clock's time, and writes it as Summary.json on save.
 */
public class SessionSummaryFile {

    private final File file;
    private final Clock clock;
    private final SessionSummary summary;

    public SessionSummaryFile(File directory, Clock clock) throws IOException {
        this.file = new File(directory, "Summary.json");
        this.clock = clock;
        this.summary = new SessionSummary(clock.now());
    }

    public void writeStrokeRate(StrokeRate strokeRate) {
        summary.updateStrokeRate(strokeRate);
    }

    public void writeHeartRate(HeartRate heartRate) {
        summary.updateHeartRate(heartRate);
    }

    public void writePace(Pace pace) {
        summary.updatePace(pace);
    }

    public void writeDistance(Distance distance) {
        summary.updateTotalDistance(distance);
    }

    public void writeActiveTime(String activeTime) {
        summary.updateTotalActiveTime(activeTime);
    }

    public void save() throws IOException {
        // The end time is taken at save, so a second save moves it and rewrites the file.
        summary.endSession(clock.now());
        // FileWriter replaces any earlier Summary.json; the finally closes it even when Gson
        // throws, and closing flushes the JSON.
        Writer writer = new FileWriter(file);
        try {
            new Gson().toJson(summary, writer);
        } finally {
            writer.close();
        }
    }
}
