/*
 * While started, accumulates the distance rowed from successive GPS fixes, shows it, and writes
 * both the fix and the running total to the session log.
 */
package com.fenbelio.dashboard.presenter;

import com.fenbelio.dashboard.domain.logic.implementation.CurrentSession;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Distance;
import com.fenbelio.dashboard.domain.model.LocationDTO;

import javax.inject.Inject;

/**
 * Adds up the distance between the GPS positions of the session.
 */
public class DistancePresenter extends SensorPresenter<DistancePresenter.View> {

    public static final Companion<View> Companion = new Companion<>(new View() {
        @Override
        public void showDistance(Distance distance) {}
    });

    /**
     * Null at first and after pause. The first fix of a leg only sets it and adds no distance.
     */
    private LocationDTO lastLocation;
    /**
     * Running total for the presenter's life; pause keeps it.
     */
    private float meters;

    @Inject
    public DistancePresenter(SensorData sensorData, CurrentSession currentSession) {
        super(sensorData, currentSession);
    }

    @Override
    public void onLocation(LocationDTO location) {
        if (started) {
            if (lastLocation != null) {
                // For example, two fixes 0.001° of latitude apart add about 111 m.
                meters += lastLocation.distanceTo(location);
            }
            lastLocation = location;
            Distance distance = Distance.Companion.inMeters(meters);
            view.showDistance(distance);
            currentSession.get().writeLocation(location);
            currentSession.get().writeDistance(distance);
        }
    }

    // Moving during a pause doesn't count
    @Override
    public void pause() {
        super.pause();
        lastLocation = null;
    }

    public interface View {
        void showDistance(Distance distance);
    }
}
