/*
 * While started, uses only the primary sensor: each reading goes to the pattern view. Each breath
 * after the first (a Stroke from StrokeDetector) gives a breath rate and a flow, which are shown
 * and written to the session log. The only state kept across events is the start of the previous
 * breath. initialize stores the extra views and clears the pattern before calling the base
 * initialize.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.BreathRate;
import com.fenbelio.dashboard.domain.model.Flow;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the primary sensor's force as breathing: its pattern, the breath rate from the starts of
 * the breaths, and the flow (the last breath's depth times breaths per minute). HeartRatePresenter
 * shows the heart rate; HrBrPresenter gives no flow and pattern views.
 */
public class FlowPresenter extends SensorPresenter<FlowPresenter.View> {

    private PatternView patternView;
    private BreathRateView breathRateView;
    /**
     * Start time in ms of the previous primary breath. It is null until the first breath, which
     * only sets it.
     */
    private Long lastBreathStart;

    @Inject
    public FlowPresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    public void initialize(View view, HeartRatePresenter.View heartRateView, PatternView patternView,
                           BreathRateView breathRateView) {
        this.patternView = patternView;
        this.breathRateView = breathRateView;
        if (patternView != null) {
            patternView.reset();
        }
        initialize(view);
    }

    @Override
    public void onReading(Sensor sensor, StrainGaugeReading reading) {
        if (started && sensor == Sensor.PRIMARY && patternView != null) {
            patternView.showBreathingChanged(Collections.singletonList(reading));
        }
    }

    @Override
    public void onStroke(Sensor sensor, Stroke breath) {
        if (!started || sensor != Sensor.PRIMARY) {
            return;
        }
        // A strictly later start is required, so a first breath, or one whose timestamp does not
        // advance, gives no rate and only updates lastBreathStart below.
        if (lastBreathStart != null && breath.getStart() > lastBreathStart) {
            // For example, starts 4000 ms apart give 60000 / 4000 = 15 breaths per minute.
            double perMinute = 60000.0 / (breath.getStart() - lastBreathStart);
            float depth = 0;
            // Depth is the highest reading in the breath, starting from 0; a peak of 50 at 15 per
            // minute gives a flow of 750.
            for (StrainGaugeReading reading : breath.getReadings()) {
                depth = Math.max(depth, reading.getValue());
            }
            BreathRate breathRate = new BreathRate(perMinute);
            Flow flow = new Flow((float) (depth * perMinute));
            breathRateView.showBreathRate(breathRate);
            if (view != null) {
                view.showFlow(flow);
            }
            currentSession.get().writeBreathRate(breathRate);
            currentSession.get().writeFlow(flow, Flow.INVALID_FLOW);
        }
        // Set after the check, even when no rate was produced, so each breath is measured from the
        // one just before it.
        lastBreathStart = breath.getStart();
    }

    public interface View {
        void showFlow(Flow flow);
    }

    public interface PatternView {
        void reset();

        void showBreathingChanged(List<StrainGaugeReading> readings);
    }

    public interface BreathRateView {
        void showBreathRate(BreathRate breathRate);
    }
}
