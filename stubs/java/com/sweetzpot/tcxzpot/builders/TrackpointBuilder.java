// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.Cadence;
import com.sweetzpot.tcxzpot.Element;
import com.sweetzpot.tcxzpot.HeartRate;
import com.sweetzpot.tcxzpot.Position;
import com.sweetzpot.tcxzpot.TCXDate;
import com.sweetzpot.tcxzpot.Trackpoint;

public class TrackpointBuilder extends Element<TrackpointBuilder> {

    private TrackpointBuilder() {
        super("Trackpoint", "Time", "Position", "HeartRateBpm", "Cadence");
    }

    public static TrackpointBuilder aTrackpoint() {
        return new TrackpointBuilder();
    }

    public TrackpointBuilder onTime(TCXDate time) {
        return put("Time", time);
    }

    public TrackpointBuilder withPosition(Position position) {
        return put("Position", position);
    }

    public TrackpointBuilder withHeartRate(HeartRate heartRate) {
        return put("HeartRateBpm", heartRate);
    }

    public TrackpointBuilder withCadence(Cadence cadence) {
        return put("Cadence", cadence);
    }

    public Trackpoint build() {
        return new Trackpoint(toString());
    }
}
