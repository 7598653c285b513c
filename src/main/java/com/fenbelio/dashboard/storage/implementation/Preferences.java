/*
 * Stores sensor addresses and a token in the app-private SharedPreferences file named preferences.
 * Each save goes through apply, which updates memory at once and writes to disk in the background;
 * every getter returns null until its value is saved.
 */
package com.fenbelio.dashboard.storage.implementation;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbelio.dashboard.domain.model.Sensor;

import javax.inject.Inject;

/**
 * The saved sensor address of each sensor slot and the Strava token.
 */
public class Preferences {

    private static final String NAME = "preferences";
    /**
     * Joined with a sensor number to make one key per slot, e.g. a sensor numbered 2 uses
     * Preferences.KEY_SENSOR_ADDRESS_2.
     */
    private static final String KEY_SENSOR_ADDRESS = "Preferences.KEY_SENSOR_ADDRESS_";
    private static final String KEY_STRAVA_TOKEN = "Preferences.KEY_STRAVA_TOKEN";

    private final SharedPreferences preferences;

    @Inject
    public Preferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getSensorAddress(Sensor sensor) {
        return preferences.getString(KEY_SENSOR_ADDRESS + sensor.getSensorNumber(), null);
    }

    public void saveSensorAddress(Sensor sensor, String address) {
        // A second save for the same sensor number replaces the earlier address.
        preferences.edit().putString(KEY_SENSOR_ADDRESS + sensor.getSensorNumber(), address).apply();
    }

    public String getStravaToken() {
        return preferences.getString(KEY_STRAVA_TOKEN, null);
    }

    public void saveStravaToken(String token) {
        preferences.edit().putString(KEY_STRAVA_TOKEN, token).apply();
    }
}
