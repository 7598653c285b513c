// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public class Position extends Element<Position> {

    private Position() {
        super(null);
    }

    public static Position position(double latitude, double longitude) {
        return new Position().put("LatitudeDegrees", latitude).put("LongitudeDegrees", longitude);
    }
}
