/*
 * Counts active seconds with a one-second tick run through Delayed, shows them as hours, minutes
 * and seconds, and writes them to the current session. start sets started and schedules a tick;
 * each tick, if still started, adds a second, updates view and session and schedules the next one.
 * pause and finish only clear started, so the pending tick still runs once, does nothing and ends
 * the chain. tickPending keeps at most one tick queued, so a quick pause and start never makes
 * seconds count twice as fast.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.infrastructure.executor.interfaces.Delayed;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Counts the active seconds of the session, shows them as "H:MM:SS" and writes them.
 */
public class TimePresenter implements Lifecycle {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showTime(String time) {}
    });

    private final Delayed delayed;
    private final CurrentSession currentSession;
    private View view;
    private boolean started;
    private boolean tickPending;
    /**
     * Total active seconds, kept across pause and start so the time resumes rather than
     * restarting.
     */
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the scheduleTick below, or a later start, can queue the next
            // tick.
            tickPending = false;
            if (started) {
                seconds++;
                view.showTime(format());
                currentSession.get().writeActiveTime(format());
                scheduleTick();
            }
        }
    };

    @Inject
    public TimePresenter(Delayed delayed, CurrentSession currentSession) {
        this.delayed = delayed;
        this.currentSession = currentSession;
    }

    public void initialize(View view) {
        this.view = view;
        // Shows the current count at once, e.g. 0:00:00 before the first tick, without waiting a
        // second.
        view.showTime(format());
    }

    private String format() {
        // Example: 3725 seconds gives 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, so
        // 1:02:05; minutes and seconds are padded to two digits, hours are not.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // One tick at a time: a start while a tick is pending goes on with that tick
    private void scheduleTick() {
        if (!tickPending) {
            tickPending = true;
            delayed.execute(tick, 1000L);
        }
    }

    @Override
    public void start() {
        started = true;
        scheduleTick();
    }

    @Override
    public void pause() {
        started = false;
    }

    @Override
    public void finish() {
        started = false;
    }

    public interface View {
        void showTime(String time);
    }
}
