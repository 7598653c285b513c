package com.fenbelio.dashboard.domain.model;

import java.util.List;

/**
 * The readings of one stroke (or one breath), from the rise over the threshold to the fall under it.
 */
public class Stroke {

    private final List<StrainGaugeReading> readings;

    public Stroke(List<StrainGaugeReading> readings) {
        this.readings = readings;
    }

    public List<StrainGaugeReading> getReadings() {
        return readings;
    }

    public long getStart() {
        return readings.get(0).getTimestamp();
    }
}
