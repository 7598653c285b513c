package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds strokes (or breaths) in a sensor's force readings: a stroke starts when the force rises
 * over the threshold and ends when it falls under it again.
 */
public class StrokeDetector {

    public static final float THRESHOLD = 20f;

    private List<StrainGaugeReading> readings = new ArrayList<>();

    /**
     * The stroke that this reading ends, else null.
     */
    public Stroke add(StrainGaugeReading reading) {
        if (reading.getValue() > THRESHOLD) {
            readings.add(reading);
            return null;
        }
        if (readings.isEmpty()) {
            return null;
        }
        Stroke stroke = new Stroke(readings);
        readings = new ArrayList<>();
        return stroke;
    }
}
