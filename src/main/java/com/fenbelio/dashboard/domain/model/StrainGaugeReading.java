package com.fenbelio.dashboard.domain.model;

/**
 * One force reading of a sensor and the time in ms it was taken.
 */
public class StrainGaugeReading {

    private final float value;
    private final Long timestamp;

    public StrainGaugeReading(float value, Long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public float getValue() {
        return value;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
