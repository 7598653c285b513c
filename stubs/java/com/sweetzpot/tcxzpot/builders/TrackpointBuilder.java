// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class TrackpointBuilder extends Element<TrackpointBuilder> {

    public static TrackpointBuilder aTrackpoint() { return new TrackpointBuilder(); }

    public TrackpointBuilder onTime(TCXDate time) { return put(0, "Time", time); }

    public TrackpointBuilder withPosition(Position position) { return put(1, "Position", position); }

    public TrackpointBuilder withHeartRate(HeartRate heartRate) { return put(2, "HeartRateBpm", heartRate); }

    public TrackpointBuilder withCadence(Cadence cadence) { return put(3, "Cadence", cadence); }
}
