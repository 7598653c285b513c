/*
 * Fans each measurement out to several files in one session directory. A summary file receives
 * averages, distance and active time, while per-metric files and the combined RowingFile, force
 * curve and two-sensor files receive current values. Write methods swallow IOException so
 * recording can continue, and save flushes everything at the end. NULL_SESSION_LOG offers a shared
 * do-nothing instance, so callers can log without a null check when no session is being recorded.
 */
package com.fenbelio.dashboard.storage.implementation;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.model.Acceleration;
import com.fenbelio.dashboard.domain.model.BreathRate;
import com.fenbelio.dashboard.domain.model.Distance;
import com.fenbelio.dashboard.domain.model.Flow;
import com.fenbelio.dashboard.domain.model.HRV;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Pace;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.domain.model.Stroke;
import com.fenbelio.dashboard.domain.model.StrokeRate;

import java.io.File;
import java.io.IOException;

public class SessionLog {

    private SessionSummaryFile sessionSummaryFile;
    private StrokeRateFile strokeRateFile;
    private HeartRateFile heartRateFile;
    private LocationFile locationFile;
    private PaceFile paceFile;
    private DistanceFile distanceFile;
    private AccelerationFile accelerationFile;
    private ForceCurveFile forceCurveFile;
    private RowingFile graphFile;
    private TwoSensorsFile twoSensorsFile;

    /**
     * All ten files are created in the same directory with the same clock. An IOException from any
     * of them aborts construction, so no partly opened log is returned.
     */
    public SessionLog(File sessionDirectory, Clock clock) throws IOException {
        sessionSummaryFile = new SessionSummaryFile(sessionDirectory, clock);
        strokeRateFile = new StrokeRateFile(sessionDirectory, clock);
        heartRateFile = new HeartRateFile(sessionDirectory, clock);
        locationFile = new LocationFile(sessionDirectory, clock);
        paceFile = new PaceFile(sessionDirectory, clock);
        distanceFile = new DistanceFile(sessionDirectory, clock);
        accelerationFile = new AccelerationFile(sessionDirectory, clock);
        forceCurveFile = new ForceCurveFile(sessionDirectory, clock);
        graphFile = new RowingFile(sessionDirectory, clock);
        twoSensorsFile = new TwoSensorsFile(sessionDirectory, clock);
    }

    public SessionLog(File sessionDirectory, Clock clock,
                      float[] cubicZeroCalibration) throws IOException {
    }

    /**
     * Used only by NullSessionLog; it leaves every file field null, so the subclass must
     * neutralise the methods that touch them.
     */
    private SessionLog () {}
    public static final SessionLog NULL_SESSION_LOG = new NullSessionLog();

    /**
     * The average goes to the summary and the current rate to the rest. A single try means the
     * first failing file skips the writes after it in this call.
     */
    public void writeStrokeRate(StrokeRate currentRate, StrokeRate averageRate) {
        try {
            sessionSummaryFile.writeStrokeRate(averageRate);
            strokeRateFile.write(currentRate);
            graphFile.write(currentRate);
            forceCurveFile.write(currentRate);
            twoSensorsFile.write(currentRate);
        } catch (IOException ignored) {}
    }

    /**
     * Flow values are discarded and never reach any file.
     */
    public void writeFlow(Flow flow, Flow personalPower) {

    }

    /**
     * Unlike stroke rate and pace, heart rate is not sent to the force curve file.
     */
    public void writeHeartRate(HeartRate currentBPM, HeartRate averageBPM) {
        try {
            sessionSummaryFile.writeHeartRate(averageBPM);
            heartRateFile.write(currentBPM);
            graphFile.write(currentBPM);
            twoSensorsFile.write(currentBPM);
        } catch (IOException ignored) {}
    }

    /**
     * Location has no summary entry and goes only to the per-value and combined files.
     */
    public void writeLocation(LocationDTO location) {
        try {
            locationFile.write(location);
            forceCurveFile.write(location);
            graphFile.write(location);
            twoSensorsFile.write(location);
        } catch (IOException ignored) {}
    }

    public void writePace(Pace currentPace, Pace averagePace) {
        try {
            sessionSummaryFile.writePace(averagePace);
            paceFile.write(currentPace);
            graphFile.write(currentPace);
            forceCurveFile.write(currentPace);
            twoSensorsFile.write(currentPace);
        } catch (IOException ignored) {}
    }

    /**
     * Distance reaches only the summary and its own file, not the combined files.
     */
    public void writeDistance(Distance distance) {
        try {
            sessionSummaryFile.writeDistance(distance);
            distanceFile.write(distance);
        } catch (IOException ignored) {}
    }

    public void writeAcceleration(Acceleration acceleration) {
        try {
            accelerationFile.write(acceleration);
        } catch (IOException ignored) {}
    }

    /**
     * NullSessionLog does not override this method, so the null check is what makes it a no-op
     * there.
     */
    public void writeActiveTime(String activeTime) {
        if(sessionSummaryFile != null) {
            sessionSummaryFile.writeActiveTime(activeTime);
        }
    }

    public void writeBreathRate(BreathRate breathRate) {

    }

    public void writeHRV(HRV currentHRV) {

    }

    public void save() throws IOException {
        // Every file is saved, even after one fails; a failure is thrown once all are tried.
        IOException failure = null;
        // Only the last failure from this loop is kept and rethrown. The summary file is left out
        // of the array and saved on its own afterwards.
        for (SessionFile file : new SessionFile[] {strokeRateFile, heartRateFile, locationFile, paceFile,
                distanceFile, accelerationFile, forceCurveFile, graphFile, twoSensorsFile}) {
            try {
                file.save();
            } catch (IOException e) {
                failure = e;
            }
        }
        // Saved after all other files. If it throws, that exception propagates immediately and any
        // earlier failure from the loop is lost.
        sessionSummaryFile.save();
        if (failure != null) {
            throw failure;
        }
    }

    public void writeStrainGaugeReading(StrainGaugeReading strainGaugeReading) {
        try {
            forceCurveFile.write(strainGaugeReading);
        } catch (IOException ignored) {}
    }

    public void writeStrainGaugeReadingForSensor(StrainGaugeReading strainGaugeReading,
                                                 Sensor sensor) {
        try {
            // The only write that also drops NullPointerException. NullSessionLog does not
            // override it, so the null twoSensorsFile there ends in this catch.
            twoSensorsFile.write(strainGaugeReading, sensor);
        } catch (IOException | NullPointerException ignored) {}
    }

    public void writeStroke(Stroke stroke) {
        try {
            forceCurveFile.write(stroke);
        } catch (IOException ignored) {}
    }

    /**
     * Overrides every write that would otherwise dereference a null file field, and makes save
     * neither write nor throw.
     */
    private static class NullSessionLog extends SessionLog {
        @Override
        public void writeStrokeRate(StrokeRate currentRate, StrokeRate averageRate) {}
        @Override
        public void writePace(Pace currentPace, Pace averagePace) {}
        @Override
        public void writeDistance(Distance distance) {}
        @Override
        public void writeLocation(LocationDTO location) {}
        @Override
        public void writeAcceleration(Acceleration acceleration) {}
        @Override
        public void writeBreathRate(BreathRate breathRate) {}
        @Override
        public void writeHeartRate(HeartRate currentBPM, HeartRate averageBPM) {}
        @Override
        public void writeHRV(HRV currentHRV) {}
        @Override
        public void writeFlow(Flow flow, Flow personalPower) {}
        @Override
        public void save() {}
        @Override
        public void writeStrainGaugeReading(StrainGaugeReading strainGaugeReading) {}
        @Override
        public void writeStroke(Stroke stroke) {}
    }
}
