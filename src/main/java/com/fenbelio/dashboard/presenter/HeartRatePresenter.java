/*
 * While started, shows each heart rate and writes it to the session log together with the running
 * average of every rate received. Pausing keeps the sum and count, since only this class touches
 * them.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.HeartRate;

import javax.inject.Inject;

public class HeartRatePresenter extends SensorPresenter<HeartRatePresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showHeartRate(HeartRate heartRate) {}
    });

    private long total;
    private int count;

    @Inject
    public HeartRatePresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onHeartRate(HeartRate heartRate) {
        if (started) {
            total += heartRate.getValue();
            count++;
            view.showHeartRate(heartRate);
            // Integer division truncates: 60, 62 and 65 give total 187, count 3 and average 62.
            // count is incremented first, so it is never zero here.
            currentSession.get().writeHeartRate(heartRate, HeartRate.Companion.bpm((int) (total / count)));
        }
    }

    public interface View {
        void showHeartRate(HeartRate heartRate);
    }
}
