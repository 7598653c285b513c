/*
 * Keeps the summary of one session for Gson serialization: start and end as clock strings in
 * "HH:mm:ss", the latest average pace, stroke rate and heart rate, total distance and a
 * preformatted active time. A caller builds it with the start instant in milliseconds, replaces
 * values through the update methods as they change, then calls endSession. getElapsedTime turns
 * the two stored strings back into seconds through the same formatter, so it depends on both
 * having been written by this class.
 */
package com.fenbelio.dashboard.domain.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionSummary {

    /**
     * Gson skips transient fields, so the pattern is not written to JSON. The formatter keeps only
     * the time of day in the default time zone, so the date is dropped.
     */
    private transient SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    @SerializedName("startTime")
    private String startTime = "--:--";
    @SerializedName("endTime")
    private String endTime = "--:--";
    @SerializedName("averagePace")
    private Pace averagePace = Pace.Companion.secondsPer500Meters(0L);
    @SerializedName("averageStrokeRate")
    private StrokeRate averageStrokeRate = new StrokeRate(0.0);
    @SerializedName("averageHeartRate")
    private HeartRate averageHeartRate = HeartRate.Companion.bpm(0);
    @SerializedName("totalDistance")
    private Distance totalDistance = Distance.Companion.inMeters(0F);
    @SerializedName("activeTime")
    private String activeTime = "--:--:--";

    public SessionSummary() {

    }

    public SessionSummary(long startTime) {
        this.startTime = format.format(new Date(startTime));
    }

    /**
     * The calibration array is ignored, so this behaves exactly like the one-argument constructor.
     */
    public SessionSummary(long startTime, float[] calibration) {
        this.startTime = format.format(new Date(startTime));
    }

    /**
     * Flow updates are discarded; getAveragePersonalPower returns INVALID_FLOW regardless.
     */
    public void updatePersonalPower(Flow flow) {
        // NO op
    }

    /**
     * Each update replaces the stored value without averaging, so callers must pass an average
     * they have already computed.
     */
    public void updatePace(Pace pace) {
        this.averagePace = pace;
    }

    public void updateStrokeRate(StrokeRate strokeRate) {
        this.averageStrokeRate = strokeRate;
    }

    public void updateHeartRate(HeartRate heartRate) {
        this.averageHeartRate = heartRate;
    }

    public void updateTotalDistance(Distance totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void updateTotalActiveTime(String totalActiveTime) {
        this.activeTime = totalActiveTime;
    }

    public void endSession(long endTime) {
        this.endTime = format.format(new Date(endTime));
    }

    /**
     * Constant 1, independent of any calibration passed to the constructor.
     */
    public float getFlowCalibrationFactor(){
        return 1;
    }

    public HeartRate getAverageHeartRate() {
        return this.averageHeartRate;
    }

    public Flow getAveragePersonalPower() {
        return Flow.INVALID_FLOW;
    }

    public Pace getAveragePace() {
        return this.averagePace;
    }

    public StrokeRate getAverageStrokeRate() {
        return this.averageStrokeRate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Distance getTotalDistance() {
        return this.totalDistance;
    }

    public String getActiveTime() {
        return this.activeTime;
    }

    /**
     * Example: start "10:00:00" and end "10:25:30" parse to instants 1,530,000 ms apart, giving
     * 1530 seconds.
     */
    public int getElapsedTime() {
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            return (int) ((end.getTime() - start.getTime()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionSummary that = (SessionSummary) o;

        // SimpleDateFormat equality compares pattern and settings, so two instances built by this
        // class match. activeTime takes no part in equality or in the hash.
        if (format != null ? !format.equals(that.format) : that.format != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (averagePace != null ? !averagePace.equals(that.averagePace) : that.averagePace != null)
            return false;
        if (averageStrokeRate != null ? !averageStrokeRate.equals(that.averageStrokeRate) : that.averageStrokeRate != null)
            return false;
        if (averageHeartRate != null ? !averageHeartRate.equals(that.averageHeartRate) : that.averageHeartRate != null)
            return false;
        return totalDistance != null ? totalDistance.equals(that.totalDistance) : that.totalDistance == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal summaries hash alike.
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (averagePace != null ? averagePace.hashCode() : 0);
        result = 31 * result + (averageStrokeRate != null ? averageStrokeRate.hashCode() : 0);
        result = 31 * result + (averageHeartRate != null ? averageHeartRate.hashCode() : 0);
        result = 31 * result + (totalDistance != null ? totalDistance.hashCode() : 0);
        return result;
    }
}
