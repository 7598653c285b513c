// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

public class HeartRate extends Element<HeartRate> {

    public static HeartRate bpm(int bpm) { return new HeartRate().put(0, "Value", bpm); }
}
