/*
 * Builds a recorded session folder for the history tests by driving SessionLog with a clock the
 * fixture controls, so every line gets a known timestamp. Each of the twelve loop steps moves the
 * clock to one second after START per step and logs a force reading. After every fourth reading it
 * closes a stroke, and when asked it logs a position. Totals follow the loop, and save() completes
 * the folder.
 */
package com.fenbelio;

import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Distance;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.domain.model.StrokeRate;
import com.fenbelio.dashboard.storage.implementation.AndroidFileSystem;
import com.fenbelio.dashboard.storage.implementation.SessionLog;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;

/**
 * Writes a session folder through SessionLog, as the dashboard does: a second per line, from
 * START, with force readings rising and falling in strokes of four readings.
 */
public class SessionFixture {

    public static final long START = 1500000000000L;

    public static String write(String name, boolean withPositions) throws Exception {
        // Storage is reported as mounted before AndroidFileSystem makes the session directory
        // below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the first test's storage root
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A one-element array lets the anonymous Clock read a time that the loop keeps changing,
        // because a captured local must be effectively final.
        final long[] time = {START};
        Clock clock = new Clock() {
            @Override
            public long now() {
                return time[0];
            }
        };
        SessionLog log = new SessionLog(new AndroidFileSystem().makeDirectoryWithName(name), clock);
        for (int i = 0; i < 12; i++) {
            time[0] = START + i * 1000L;
            // The force i % 4 * 30f gives 0, 30, 60 and 90 for i = 0 to 3 and then repeats, so the
            // force rises through each stroke.
            StrainGaugeReading reading = new StrainGaugeReading(i % 4 * 30f, time[0]);
            log.writeStrainGaugeReading(reading);
            // Readings 3, 7 and 11 close a stroke, so the session holds three strokes, each built
            // from its last reading alone.
            if (i % 4 == 3) {
                log.writeStroke(new Stroke(Collections.singletonList(reading)));
            }
            if (withPositions) {
                // With positions, the clock moves on 400 ms before the location is logged, so i =
                // 0 logs it at START + 400.
                time[0] += 400; // between readings
                log.writeLocation(new LocationDTO(59.9 + i * 0.001, 10.7, 3f, time[0]));
            }
            log.writeHeartRate(HeartRate.Companion.bpm(120 + i), HeartRate.Companion.bpm(125));
            log.writeStrokeRate(new StrokeRate(20 + i), new StrokeRate(24));
            log.writePace(Pace.Companion.secondsPer500Meters(120), Pace.Companion.secondsPer500Meters(125));
        }
        log.writeDistance(Distance.Companion.inMeters(1500f));
        log.writeActiveTime("0:00:11");
        log.save();
        return name;
    }
}
