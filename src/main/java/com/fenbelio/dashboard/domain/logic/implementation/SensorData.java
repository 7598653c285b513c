/*
 * Callers report events through the on… methods, and each one loops over the listener list.
 * onReading also feeds the reading to that sensor's StrokeDetector and, when a stroke ends,
 * announces the stroke after the raw reading. The location-permission flag is the only event state
 * kept for listeners that come later. Presenters join through addListener and leave through
 * removeListener.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.domain.model.Acceleration;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands what the sensors, the GPS and the phone report to every listener, on the caller's thread,
 * and turns each sensor's force readings into strokes.
 */
@Singleton
public class SensorData {

    /**
     * A copy-on-write list: each loop walks a snapshot, so a listener that adds or removes
     * listeners during a callback (as DashboardPresenter.cleanUp does) neither breaks the loop nor
     * changes who hears the current event.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The constructor fills this for every Sensor constant, so get in onReading never returns
     * null. Each sensor has its own detector, so the two sensors' strokes never mix.
     */
    private final Map<Sensor, StrokeDetector> strokeDetectors = new EnumMap<>(Sensor.class);
    /**
     * Sticky: nothing here sets it back to false.
     */
    private boolean locationPermissionMissing = false;

    @Inject
    public SensorData() {
        for (Sensor sensor : Sensor.values()) {
            strokeDetectors.put(sensor, new StrokeDetector());
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
        // A listener added after the permission was reported still gets the callback, right away,
        // from inside addListener.
        if (locationPermissionMissing) {
            listener.onLocationPermissionMissing();
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void onReading(Sensor sensor, StrainGaugeReading reading) {
        // Raw readings go out before the stroke. For a reading at or under the threshold that
        // closes a stroke, listeners get onReading for it first and then onStroke with the
        // readings before it.
        for (Listener listener : listeners) {
            listener.onReading(sensor, reading);
        }
        // add returns non-null only for the first reading at or under StrokeDetector.THRESHOLD
        // after one or more readings over it. For example, values 25, 30 and 10 give, on the 10, a
        // stroke of the 25 and 30 readings.
        Stroke stroke = strokeDetectors.get(sensor).add(reading);
        if (stroke != null) {
            for (Listener listener : listeners) {
                listener.onStroke(sensor, stroke);
            }
        }
    }

    public void onHeartRate(HeartRate heartRate) {
        for (Listener listener : listeners) {
            listener.onHeartRate(heartRate);
        }
    }

    public void onLocation(LocationDTO location) {
        for (Listener listener : listeners) {
            listener.onLocation(location);
        }
    }

    public void onAcceleration(Acceleration acceleration) {
        for (Listener listener : listeners) {
            listener.onAcceleration(acceleration);
        }
    }

    public void onConnected(Sensor sensor) {
        for (Listener listener : listeners) {
            listener.onConnected(sensor);
        }
    }

    public void onConnectionError(Sensor sensor) {
        for (Listener listener : listeners) {
            listener.onConnectionError(sensor);
        }
    }

    public void onReconnectionFailure(Sensor sensor) {
        for (Listener listener : listeners) {
            listener.onReconnectionFailure(sensor);
        }
    }

    /**
     * Kept, so that a listener added later hears it too.
     */
    public void onLocationPermissionMissing() {
        locationPermissionMissing = true;
        for (Listener listener : listeners) {
            listener.onLocationPermissionMissing();
        }
    }

    /**
     * Does nothing by default, so each listener overrides only what it uses.
     */
    public abstract static class Listener {
        public void onReading(Sensor sensor, StrainGaugeReading reading) {}

        public void onStroke(Sensor sensor, Stroke stroke) {}

        public void onHeartRate(HeartRate heartRate) {}

        public void onLocation(LocationDTO location) {}

        public void onAcceleration(Acceleration acceleration) {}

        public void onConnected(Sensor sensor) {}

        public void onConnectionError(Sensor sensor) {}

        public void onReconnectionFailure(Sensor sensor) {}

        public void onLocationPermissionMissing() {}
    }
}
