package com.fenbelio.history.domain.model;

import com.fenbelio.dashboard.domain.model.SessionSummary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A session folder: the start its name tells, and its summary, if it has one.
 */
public class TrainingSession {

    private final String name;
    private final Date startDate;
    private final SessionSummary summary;

    public TrainingSession(String name, SessionSummary summary) throws ParseException {
        this.name = name;
        this.startDate = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).parse(name);
        this.summary = summary;
    }

    public String getName() {
        return name;
    }

    // Also the TCX file's name, which the TCX share finds by its "SZRowing" ending
    public String getTitle() {
        return name + "_SZRowing";
    }

    public Date getStartDate() {
        return startDate;
    }

    public SessionSummary getSummary() {
        return summary;
    }

    public Long getElapsedTime() {
        return summary.getElapsedTime() * 1000L;
    }
}
