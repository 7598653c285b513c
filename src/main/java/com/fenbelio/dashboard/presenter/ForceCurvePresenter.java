/*
 * While started, logs each primary-sensor force reading. For each primary stroke it builds a
 * fixed-size array from the stroke's readings and hands it to the view. Secondary-sensor events
 * are ignored.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.BuildConfig;
import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Writes the primary sensor's force readings and shows each stroke's curve in a window of
 * chartWindowLength points, the ones the stroke doesn't fill at chartMinimumRange.
 */
public class ForceCurvePresenter extends SensorPresenter<ForceCurvePresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showForceCurve(float[] curve) {}
    });

    @Inject
    public ForceCurvePresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onReading(Sensor sensor, StrainGaugeReading reading) {
        if (started && sensor == Sensor.PRIMARY) {
            currentSession.get().writeStrainGaugeReading(reading);
        }
    }

    @Override
    public void onStroke(Sensor sensor, Stroke stroke) {
        if (started && sensor == Sensor.PRIMARY) {
            // A new array is made for each stroke, so the view may keep the one it receives.
            float[] curve = new float[BuildConfig.chartWindowLength];
            // Pre-filled so that points past the end of a short stroke keep chartMinimumRange.
            Arrays.fill(curve, BuildConfig.chartMinimumRange);
            // Copies at most chartWindowLength readings. With a window of 5, for example, a
            // 3-reading stroke fills points 0 to 2, and a 7-reading stroke loses its last 2.
            for (int i = 0; i < curve.length && i < stroke.getReadings().size(); i++) {
                curve[i] = stroke.getReadings().get(i).getValue();
            }
            view.showForceCurve(curve);
        }
    }

    public interface View {
        void showForceCurve(float[] curve);
    }
}
