// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

import com.sweetzpot.tcxzpot.builders.TrackpointBuilder;

public class Track extends Element<Track> {

    public Track() { tag("Track"); }

    public void add(TrackpointBuilder trackpoint) { put(0, "Trackpoint", trackpoint); }
}
