/*
 * Gives the current wall-clock time in milliseconds since the epoch, through an injectable object.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import javax.inject.Inject;

public class Clock {

    @Inject
    public Clock() {}

    public long now() {
        return System.currentTimeMillis();
    }
}
