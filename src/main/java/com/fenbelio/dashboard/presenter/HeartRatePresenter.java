package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.HeartRate;

import javax.inject.Inject;

/**
 * Shows the heart rate while the session runs and writes it with its average.
 */
public class HeartRatePresenter extends SensorData.Listener implements Lifecycle {

    public static final Companion Companion = new Companion();
    private static final View NULL_VIEW = new View() {
        @Override
        public void showHeartRate(HeartRate heartRate) {}
    };

    private final SensorData sensorData;
    private final CurrentSession currentSession;
    private View view = NULL_VIEW;
    private boolean started = false;
    private long total = 0;
    private int count = 0;

    @Inject
    public HeartRatePresenter(SensorData sensorData, CurrentSession currentSession) {
        this.sensorData = sensorData;
        this.currentSession = currentSession;
    }

    /**
     * Called again with the new view after a rotation; listens only once.
     */
    public void initialize(View view) {
        this.view = view;
        sensorData.removeListener(this);
        sensorData.addListener(this);
    }

    @Override
    public void onHeartRate(HeartRate heartRate) {
        if (started) {
            total += heartRate.getValue();
            count++;
            view.showHeartRate(heartRate);
            currentSession.get().writeHeartRate(heartRate, HeartRate.Companion.bpm((int) (total / count)));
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
        void showHeartRate(HeartRate heartRate);
    }

    public static final class Companion {
        public View getNullView() {
            return NULL_VIEW;
        }
    }
}
