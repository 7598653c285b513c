/*
 * Runs each interactor on one background thread owned by a single-thread executor. Interactors
 * therefore run one at a time in the order they were submitted, and a slow one holds up those
 * behind it.
 */
package com.fenbelio.infrastructure.executor.implementation;

import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadExecutor implements Executor {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Inject
    public ThreadExecutor() {}

    @Override
    public void run(final Interactor interactor) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }
}
