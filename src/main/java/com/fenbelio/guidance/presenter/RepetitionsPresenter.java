package com.fenbelio.guidance.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.presenter.Companion;
import com.fenbelio.dashboard.presenter.Lifecycle;

import javax.inject.Inject;

/**
 * Counts the breaths of the primary sensor while started, against the cycles the duration holds.
 */
public class RepetitionsPresenter extends SensorData.Listener implements Lifecycle {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showRepetitions(int repetitions, int target) {}
    });

    private final SensorData sensorData;
    private View view = Companion.getNullView();
    private int target;
    private int repetitions = 0;
    private boolean started = false;

    @Inject
    public RepetitionsPresenter(SensorData sensorData) {
        this.sensorData = sensorData;
    }

    public void initialize(View view, int exerciseName, int durationSeconds) {
        this.view = view;
        target = durationSeconds / GuidancePresenter.CYCLE_SECONDS;
        view.showRepetitions(repetitions, target);
        sensorData.removeListener(this);
        sensorData.addListener(this);
    }

    @Override
    public void onStroke(Sensor sensor, Stroke stroke) {
        if (started && sensor == Sensor.PRIMARY) {
            view.showRepetitions(++repetitions, target);
        }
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
        started = false;
        sensorData.removeListener(this);
    }

    public interface View {
        void showRepetitions(int repetitions, int target);
    }
}
