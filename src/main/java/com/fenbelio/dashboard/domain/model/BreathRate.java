/*
 * Immutable breath-rate holder; FlowPresenter fills it from the time between breath starts.
 */
package com.fenbelio.dashboard.domain.model;

/**
 * Breaths per minute.
 */
public class BreathRate {

    private final double value;

    public BreathRate(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
