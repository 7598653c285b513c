/*
 * While started, each GPS fix gives a current pace from its speed and an average pace from the
 * distance and time summed over consecutive fixes; both are shown and written to the session log.
 * Pause drops the last fix, so the gap across a pause adds neither distance nor time. A missing
 * location permission is also passed on to the view.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;

import javax.inject.Inject;

/**
 * Pace (seconds per 500 m) from the GPS speed, and its average from the distance and time rowed.
 */
public class PacePresenter extends SensorPresenter<PacePresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showPace(Pace pace, Pace averagePace) {}

        @Override
        public void showLocationPermissionMissing() {}
    });

    private LocationDTO lastLocation;
    private double meters;
    private long millis;

    @Inject
    public PacePresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onLocation(LocationDTO location) {
        if (!started) {
            return;
        }
        if (lastLocation != null) {
            meters += lastLocation.distanceTo(location);
            // Time comes from the fixes' own timestamps, not from the phone clock.
            millis += location.getTime() - lastLocation.getTime();
        }
        lastLocation = location;
        // 500 m divided by the speed in m/s: 4 m/s gives 125 s, shown as "2:05". A speed of 0 or
        // less gives pace 0.
        Pace pace = Pace.Companion.secondsPer500Meters(location.getSpeed() > 0 ? Math.round(500 / location.getSpeed()) : 0);
        // millis / (2 × meters) is seconds per 500 m: 120000 ms over 400 m gives 150 s, shown as
        // "2:30". With no distance yet, the average is 0.
        Pace average = Pace.Companion.secondsPer500Meters(meters > 0 ? Math.round(millis / 2.0 / meters) : 0);
        view.showPace(pace, average);
        currentSession.get().writePace(pace, average);
    }

    @Override
    public void onLocationPermissionMissing() {
        // Not gated on started, unlike the fixes, so the notice shows even before the session
        // starts.
        view.showLocationPermissionMissing();
    }

    @Override
    public void pause() {
        super.pause();
        // The totals stay, and the next fix only starts a new leg.
        lastLocation = null;
    }

    public interface View {
        void showPace(Pace pace, Pace averagePace);

        void showLocationPermissionMissing();
    }
}
