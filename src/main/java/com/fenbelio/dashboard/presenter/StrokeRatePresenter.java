/*
 * Turns primary-sensor strokes into a stroke rate and a running average, then shows both on the
 * view and writes them to the current session. SensorData calls onStroke through the listener base
 * class, and nothing is written unless the presenter is started. The rate comes from the gap
 * between this stroke's start and the previous one's, kept in lastStrokeStart, which pause clears
 * so the first stroke after a resume only sets a new reference.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import javax.inject.Inject;

/**
 * The primary sensor's strokes per minute, from the time between two strokes, and their average.
 */
public class StrokeRatePresenter extends SensorPresenter<StrokeRatePresenter.View> {

    /**
     * A View whose method does nothing, handed to Companion.
     */
    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showStrokeRate(StrokeRate strokeRate, StrokeRate averageStrokeRate) {}
    });

    /**
     * Start of the previous stroke; null before the first stroke and after each pause.
     */
    private Long lastStrokeStart;
    /**
     * total and count are the sum and number of rates since construction; pause doesn't reset
     * them, so the average spans every started stretch.
     */
    private double total;
    private int count;

    @Inject
    public StrokeRatePresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onStroke(Sensor sensor, Stroke stroke) {
        if (!started || sensor != Sensor.PRIMARY) {
            return;
        }
        currentSession.get().writeStroke(stroke);
        // Needs a previous start and a later one, since an equal start would divide by zero and an
        // earlier one would give a negative rate. Example: starts at 1000 ms and 3000 ms give
        // 60000 / 2000 = 30 strokes per minute.
        if (lastStrokeStart != null && stroke.getStart() > lastStrokeStart) {
            StrokeRate rate = new StrokeRate(60000.0 / (stroke.getStart() - lastStrokeStart));
            total += rate.getValue();
            count++;
            // Mean of all rates so far, e.g. 30 and then 20 give 50 / 2 = 25.
            StrokeRate average = new StrokeRate(total / count);
            view.showStrokeRate(rate, average);
            currentSession.get().writeStrokeRate(rate, average);
        }
        // Set even for the first stroke after a start, so the next stroke has a gap to measure.
        lastStrokeStart = stroke.getStart();
    }

    // The time of a pause is no stroke interval
    @Override
    public void pause() {
        super.pause();
        lastStrokeStart = null;
    }

    public interface View {
        void showStrokeRate(StrokeRate strokeRate, StrokeRate averageStrokeRate);
    }
}
