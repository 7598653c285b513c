/*
 * Posts a task to run on the UI thread, and MainThread implements it.
 */
package com.fenbelio.infrastructure.executor.interfaces;

public interface UIThread {
    void post(Runnable runnable);
}
