package com.fenbelio.dashboard.domain.model;

/**
 * Air flow of the breathing, in the sensor's units per minute.
 */
public class Flow {

    public static final Flow INVALID_FLOW = new Flow(-1f);

    private final float value;

    public Flow(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
