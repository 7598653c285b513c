/*
 * While started, a tick scheduled through Delayed each second advances the second count and tells
 * the view when each cycle's inhale and exhale begin. initialize sets the view and duration and
 * must come first. pause, finish and cleanUpView only clear the started flag, after which the next
 * tick does nothing and schedules no other. The count is never reset, so getExerciseStats reports
 * every second guided.
 */
package com.fenbelio.guidance.presenter;

import com.fenbelio.dashboard.presenter.Companion;
import com.fenbelio.dashboard.presenter.Lifecycle;
import com.fenbelio.infrastructure.executor.interfaces.Delayed;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Paces a breathing exercise second by second, inhale then exhale, until its duration is over.
 */
public class GuidancePresenter implements Lifecycle {

    /**
     * The second of each cycle at which exhale begins, so inhale covers seconds 0 to 3.
     */
    private static final int INHALE_SECONDS = 4;
    /**
     * Public so that RepetitionsPresenter takes its target from the same cycle length.
     */
    public static final int CYCLE_SECONDS = 10;
    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showExercise(int exerciseName, int programName) {}

        @Override
        public void showInhale() {}

        @Override
        public void showExhale() {}
    });

    private final Delayed delayed;
    private View view = Companion.getNullView();
    private int duration;
    private int seconds = 0;
    private boolean started = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (started) {
                seconds++;
                pace();
            }
        }
    };

    @Inject
    public GuidancePresenter(Delayed delayed) {
        this.delayed = delayed;
    }

    public void initialize(View view, int exerciseName, int durationSeconds, int programName) {
        this.view = view;
        duration = durationSeconds;
        view.showExercise(exerciseName, programName);
    }

    private void pace() {
        // A duration of 30 stops at seconds 30 before showing anything, and a duration of 0 stops
        // at the first start.
        if (seconds >= duration) {
            started = false;
            return;
        }
        // Seconds 23 gives second 3, which changes nothing; 24 gives 4, which shows exhale; 30
        // gives 0, which shows inhale.
        int second = seconds % CYCLE_SECONDS;
        if (second == 0) {
            view.showInhale();
        } else if (second == INHALE_SECONDS) {
            view.showExhale();
        }
        delayed.execute(tick, 1000L);
    }

    @Override
    public void start() {
        // Stops a second tick chain from starting while one is already running.
        if (!started) {
            started = true;
            pace();
        }
    }

    @Override
    public void pause() {
        started = false;
    }

    @Override
    public void finish() {
        started = false;
    }

    // [cycles guided, seconds done]
    public ArrayList<Integer> getExerciseStats() {
        return new ArrayList<>(Arrays.asList(seconds / CYCLE_SECONDS, seconds));
    }

    public void cleanUpView() {
        started = false;
        view = Companion.getNullView();
    }

    public interface View {
        void showExercise(int exerciseName, int programName);

        void showInhale();

        void showExhale();
    }
}
