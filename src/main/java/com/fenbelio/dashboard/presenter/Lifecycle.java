package com.fenbelio.dashboard.presenter;

/**
 * The session's lifecycle, handed by the dashboard to each of its presenters in turn.
 */
public interface Lifecycle {
    void start();

    void pause();

    void finish();
}
