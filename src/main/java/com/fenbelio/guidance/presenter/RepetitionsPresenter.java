/*
 * Counts strokes from the primary sensor as breaths and shows the count against a target of whole
 * cycles. The started flag and view come from SensorPresenter. This initialize sets the target
 * before it hands the view to the one-argument initialize.
 */
package com.fenbelio.guidance.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.presenter.Companion;
import com.fenbelio.dashboard.presenter.SensorPresenter;

import javax.inject.Inject;

/**
 * Counts the breaths of the primary sensor while started, against the cycles the duration holds.
 */
public class RepetitionsPresenter extends SensorPresenter<RepetitionsPresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showRepetitions(int repetitions, int target) {}
    });

    private int target;
    private int repetitions;

    @Inject
    public RepetitionsPresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    public void initialize(View view, int exerciseName, int durationSeconds) {
        // Counts whole cycles only, so 95 seconds gives a target of 9.
        target = durationSeconds / GuidancePresenter.CYCLE_SECONDS;
        view.showRepetitions(repetitions, target);
        initialize(view);
    }

    @Override
    public void onStroke(Sensor sensor, Stroke stroke) {
        // Strokes from other sensors, or strokes that arrive while not started, are not counted.
        if (started && sensor == Sensor.PRIMARY) {
            // Pre-increment, so the first counted stroke shows 1; nothing caps the count at
            // target.
            view.showRepetitions(++repetitions, target);
        }
    }

    public interface View {
        void showRepetitions(int repetitions, int target);
    }
}
