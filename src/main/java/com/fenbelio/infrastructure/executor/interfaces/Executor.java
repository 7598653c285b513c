/*
 * Hands an interactor off to run elsewhere; ThreadExecutor runs it on a background thread.
 */
package com.fenbelio.infrastructure.executor.interfaces;

public interface Executor {
    void run(Interactor interactor);
}
