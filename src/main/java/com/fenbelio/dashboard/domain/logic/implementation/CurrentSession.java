/*
 * Holds the one shared session log that the presenters write into. It starts as
 * SessionLog.NULL_SESSION_LOG, and set replaces it for every holder of this singleton.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.storage.implementation.SessionLog;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CurrentSession {

    private SessionLog sessionLog = SessionLog.NULL_SESSION_LOG;

    @Inject
    public CurrentSession() {}

    public SessionLog get() {
        return sessionLog;
    }

    public void set(SessionLog sessionLog) {
        this.sessionLog = sessionLog;
    }
}
