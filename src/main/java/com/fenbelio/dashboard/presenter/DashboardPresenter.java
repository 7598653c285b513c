/*
 * Drives a training session from the dashboard. initialize stores the view and the fixed duration
 * and flags sensors with no saved address. start makes the session's folder and SessionLog and
 * arms the duration timer, while pause, finish and cleanUp wind it down. As a SensorData listener
 * it reports connection events, logs phone acceleration while started and signals autostart on
 * primary strokes before any session exists. Timed work runs through Delayed, and each delayed
 * task checks view for null because cleanUp clears it.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.BuildConfig;
import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Acceleration;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.storage.implementation.Preferences;
import com.fenbelio.dashboard.storage.implementation.SessionLog;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.infrastructure.executor.interfaces.Delayed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Runs the session: its folder and log, the countdown, the fixed duration, autostart and the
 * sensors' connection state.
 */
public class DashboardPresenter extends SensorPresenter<DashboardPresenter.View> {

    private final Preferences preferences;
    private final FileSystem fileSystem;
    private final Clock clock;
    private final Delayed delayed;
    /**
     * Zero or less means no fixed duration; initialize sets it.
     */
    private int durationSeconds;
    /**
     * Set by the first start and not cleared in this class, so later starts (after a pause) reuse
     * the session already made and do not rearm the timer.
     */
    private boolean sessionMade;

    @Inject
    public DashboardPresenter(SensorData sensorData, CurrentSession currentSession, Preferences preferences,
                              FileSystem fileSystem, Clock clock, Delayed delayed) {
        super(sensorData, currentSession);
        this.preferences = preferences;
        this.fileSystem = fileSystem;
        this.clock = clock;
        this.delayed = delayed;
    }

    public void initialize(View view, Sensor[] sensors, int durationSeconds) {
        initialize(view);
        this.durationSeconds = durationSeconds;
        for (Sensor sensor : sensors) {
            if (preferences.getSensorAddress(sensor) == null) {
                view.showNoSavedSensor(sensor.getSensorNumber());
            }
        }
    }

    @Override
    public void start() {
        if (!sessionMade) {
            sessionMade = true;
            // The folder name is the start time in the default time zone with pattern
            // yyyy-MM-dd_HH-mm-ss; for example, hour 14, minute 5, second 9 ends in "_14-05-09".
            // Locale.US keeps the digits ASCII.
            String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date(clock.now()));
            try {
                // The new log goes into CurrentSession, where every presenter's writes go.
                currentSession.set(new SessionLog(fileSystem.makeDirectoryWithName(name), clock));
            } catch (Exception e) { // The folder or a file could not be made: nothing is recorded
                currentSession.set(SessionLog.NULL_SESSION_LOG);
            }
            if (durationSeconds > 0) {
                // For 90 seconds the task runs after 90000 ms; multiplying by 1000L keeps long
                // durations from overflowing an int.
                delayed.execute(new Runnable() {
                    @Override
                    public void run() {
                        // By the time the timer fires, cleanUp may already have cleared the view.
                        if (view != null) {
                            view.showSessionOfFixedDurationFinished();
                        }
                    }
                }, durationSeconds * 1000L);
            }
        }
        // The base class's start follows on every call, including resumes after a pause.
        super.start();
        view.showSessionStarted();
    }

    // Shows "3", "2", "1" a second apart, then starts
    public void startDelayed() {
        view.showSessionStartedDelayed();
        // Four tasks are queued, with left at 3, 2, 1 and 0 and delays of 0, 1000, 2000 and 3000
        // ms.
        for (int i = 0; i <= 3; i++) {
            final int left = 3 - i;
            delayed.execute(new Runnable() {
                @Override
                public void run() {
                    // left is 0 only in the last task, which shows the end of the countdown
                    // instead of a number.
                    if (view != null && left > 0) {
                        view.showCountdownToStart(String.valueOf(left));
                    } else if (view != null) {
                        view.showCountdownFinished();
                    }
                }
            }, i * 1000L);
        }
    }

    @Override
    public void pause() {
        super.pause();
        view.showSessionStopped();
    }

    public void unlockUI() {
        view.hideLock();
        view.showStop();
    }

    @Override
    public void finish() {
        try {
            // save can fail with IOException; the user is then told, and the log is replaced below
            // in either case.
            currentSession.get().save();
        } catch (IOException e) {
            view.showSessionNotSaved();
        }
        // After this, writes no longer go to the finished session's log.
        currentSession.set(SessionLog.NULL_SESSION_LOG);
        view.resetUI();
    }

    public void cleanUp() {
        // Stops SensorData callbacks to this presenter. Setting view to null then makes any
        // pending countdown or duration task do nothing.
        sensorData.removeListener(this);
        view = null;
    }

    @Override
    public void onStroke(Sensor sensor, Stroke stroke) {
        // Autostart is signalled only when the build enables it, on the primary sensor, and before
        // the first start; after that, strokes are ignored here.
        if (BuildConfig.isAutostartDetectionEnabled && sensor == Sensor.PRIMARY && !sessionMade) {
            view.showAutostartActivated();
        }
    }

    @Override
    public void onAcceleration(Acceleration acceleration) {
        // Acceleration is logged only while started, so nothing is logged before start or during a
        // pause.
        if (started) {
            currentSession.get().writeAcceleration(acceleration);
        }
    }

    @Override
    public void onConnected(Sensor sensor) {
        view.showSensorConnected();
    }

    @Override
    public void onConnectionError(Sensor sensor) {
        view.showSensorConnectionError(sensor.getSensorNumber());
    }

    @Override
    public void onReconnectionFailure(Sensor sensor) {
        view.showReconnectionFailure(sensor.getSensorNumber());
    }

    public interface View {
        void showSessionStarted();

        void showSessionStartedDelayed();

        void showSessionStopped();

        void hideLock();

        void resetUI();

        void resetButtons();

        void showStop();

        void showCountdownToStart(String timeLeft);

        void showCountdownFinished();

        void showAutostartActivated();

        void showSessionOfFixedDurationFinished();

        void showSessionNotSaved();

        void showSensorConnected();

        void showNoSavedSensor(int sensorNumber);

        void showSensorConnectionError(int sensorNumber);

        void showReconnectionFailure(int sensorNumber);
    }
}
