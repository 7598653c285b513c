// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public class Track extends Element<Track> {

    public Track() {
        super("Track");
    }

    public void add(Trackpoint trackpoint) {
        add("Trackpoint", trackpoint);
    }
}
