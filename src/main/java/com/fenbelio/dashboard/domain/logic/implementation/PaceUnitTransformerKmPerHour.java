package com.fenbelio.dashboard.domain.logic.implementation;

import android.content.Context;

import com.fenbelio.R;

/**
 * Turns a pace in seconds per 500 meters into a speed in km/h.
 */
public class PaceUnitTransformerKmPerHour {

    private final Context context;

    public PaceUnitTransformerKmPerHour(Context context) {
        this.context = context;
    }

    public double convert(long secondsPer500Meters) {
        return secondsPer500Meters == 0 ? 0 : 1800.0 / secondsPer500Meters;
    }

    public String unit() {
        return context.getString(R.string.km_per_hour);
    }
}
