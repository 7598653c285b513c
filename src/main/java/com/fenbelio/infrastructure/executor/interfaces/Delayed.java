/*
 * Runs a task after the given delay in milliseconds, and MainThread implements it.
 */
package com.fenbelio.infrastructure.executor.interfaces;

public interface Delayed {
    void execute(Runnable runnable, long delayMillis);
}
