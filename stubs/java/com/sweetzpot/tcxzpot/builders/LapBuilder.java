// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class LapBuilder extends Element<LapBuilder> {

    public static LapBuilder aLap(TCXDate startTime) { return new LapBuilder().tag("Lap StartTime=\"" + startTime + "\""); }

    public LapBuilder withTotalTime(int seconds) { return put(0, "TotalTimeSeconds", seconds); }

    public LapBuilder withDistance(float meters) { return put(1, "DistanceMeters", meters); }

    public LapBuilder withCalories(int calories) { return put(2, "Calories", calories); }

    public LapBuilder withAverageHeartRate(HeartRate heartRate) { return put(3, "AverageHeartRateBpm", heartRate); }

    public LapBuilder withIntensity(Intensity intensity) { return put(4, "Intensity", intensity); }

    public LapBuilder withCadence(Cadence cadence) { return put(5, "Cadence", cadence); }

    public LapBuilder withTriggerMethod(TriggerMethod triggerMethod) { return put(6, "TriggerMethod", triggerMethod); }

    public LapBuilder withTracks(Track... tracks) { return add(7, (Object[]) tracks); }
}
