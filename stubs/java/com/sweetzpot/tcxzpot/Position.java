// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

public class Position extends Element<Position> {

    public static Position position(double latitude, double longitude) {
        return new Position().put(0, "LatitudeDegrees", latitude).put(1, "LongitudeDegrees", longitude);
    }
}
