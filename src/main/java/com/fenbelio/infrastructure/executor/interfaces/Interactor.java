/*
 * A unit of work, which ThreadExecutor runs on its background thread.
 */
package com.fenbelio.infrastructure.executor.interfaces;

public interface Interactor {
    void run();
}
