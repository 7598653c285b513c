/*
 * Runs code on the Android main thread through a Handler on the main looper. post queues a task
 * and execute queues one after a delay in milliseconds. As a singleton it keeps one Handler for
 * the whole app.
 */
package com.fenbelio.infrastructure.executor.implementation;

import android.os.Handler;
import android.os.Looper;

import com.fenbelio.infrastructure.executor.interfaces.Delayed;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainThread implements UIThread, Delayed {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public MainThread() {}

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void execute(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
