// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public class HeartRate extends Element<HeartRate> {

    private HeartRate() {
        super(null);
    }

    public static HeartRate bpm(int bpm) {
        return new HeartRate().put("Value", bpm);
    }
}
