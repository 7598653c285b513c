// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.Cadence;
import com.sweetzpot.tcxzpot.Element;
import com.sweetzpot.tcxzpot.HeartRate;
import com.sweetzpot.tcxzpot.Intensity;
import com.sweetzpot.tcxzpot.TCXDate;
import com.sweetzpot.tcxzpot.Track;
import com.sweetzpot.tcxzpot.TriggerMethod;

public class LapBuilder extends Element<LapBuilder> {

    private LapBuilder(TCXDate startTime) {
        super("Lap StartTime=\"" + startTime + "\"", "TotalTimeSeconds", "DistanceMeters", "Calories",
                "AverageHeartRateBpm", "Intensity", "Cadence", "TriggerMethod", "Track");
    }

    public static LapBuilder aLap(TCXDate startTime) {
        return new LapBuilder(startTime);
    }

    public LapBuilder withTotalTime(int seconds) {
        return put("TotalTimeSeconds", seconds);
    }

    public LapBuilder withDistance(float meters) {
        return put("DistanceMeters", meters);
    }

    public LapBuilder withCalories(int calories) {
        return put("Calories", calories);
    }

    public LapBuilder withAverageHeartRate(HeartRate heartRate) {
        return put("AverageHeartRateBpm", heartRate);
    }

    public LapBuilder withIntensity(Intensity intensity) {
        return put("Intensity", intensity);
    }

    public LapBuilder withCadence(Cadence cadence) {
        return put("Cadence", cadence);
    }

    public LapBuilder withTriggerMethod(TriggerMethod triggerMethod) {
        return put("TriggerMethod", triggerMethod);
    }

    public LapBuilder withTracks(Track... tracks) {
        return add("Track", (Object[]) tracks);
    }
}
