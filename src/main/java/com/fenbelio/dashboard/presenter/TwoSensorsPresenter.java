/*
 * Shows the latest force of the primary and secondary sensors side by side and writes each reading
 * to the current session with its sensor. SensorData delivers readings through onReading, and
 * nothing is shown or written unless the presenter is started. Each reading updates only its own
 * sensor's force while the other keeps its last value.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;

import javax.inject.Inject;

/**
 * Shows the latest force of both sensors and writes each reading with its sensor.
 */
public class TwoSensorsPresenter extends SensorPresenter<TwoSensorsPresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showForces(float primaryForce, float secondaryForce) {}
    });

    /**
     * Last force of each sensor; 0 until that sensor's first reading arrives while started.
     */
    private float primaryForce;
    private float secondaryForce;

    @Inject
    public TwoSensorsPresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onReading(Sensor sensor, StrainGaugeReading reading) {
        if (!started) {
            return;
        }
        // Any sensor other than PRIMARY is treated as the secondary one.
        if (sensor == Sensor.PRIMARY) {
            primaryForce = reading.getValue();
        } else {
            secondaryForce = reading.getValue();
        }
        view.showForces(primaryForce, secondaryForce);
        currentSession.get().writeStrainGaugeReadingForSensor(reading, sensor);
    }

    public interface View {
        void showForces(float primaryForce, float secondaryForce);
    }
}
