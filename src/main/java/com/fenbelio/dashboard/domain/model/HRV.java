package com.fenbelio.dashboard.domain.model;

/**
 * Heart rate variability in milliseconds.
 */
public class HRV {

    private final int value;

    public HRV(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
