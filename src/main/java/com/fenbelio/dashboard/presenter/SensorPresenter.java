package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;

/**
 * A dashboard presenter of SensorData's readings: it shows and writes them only while started.
 */
public abstract class SensorPresenter<V> extends SensorData.Listener implements Lifecycle {

    protected final SensorData sensorData;
    protected final CurrentSession currentSession;
    protected V view;
    protected boolean started;

    protected SensorPresenter(SensorData sensorData, CurrentSession currentSession) {
        this.sensorData = sensorData;
        this.currentSession = currentSession;
    }

    // Called again with the new view after a rotation; listens only once
    public void initialize(V view) {
        this.view = view;
        sensorData.removeListener(this);
        sensorData.addListener(this);
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void pause() {
        started = false;
    }

    @Override
    public void finish() {
        pause();
        sensorData.removeListener(this);
    }
}
