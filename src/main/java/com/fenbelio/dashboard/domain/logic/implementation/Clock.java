package com.fenbelio.dashboard.domain.logic.implementation;

import javax.inject.Inject;

public class Clock {

    @Inject
    public Clock() {}

    /**
     * Wall-clock time in milliseconds.
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
