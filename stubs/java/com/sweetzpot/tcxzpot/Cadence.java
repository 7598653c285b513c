// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public class Cadence {

    private final int value;

    private Cadence(int value) {
        this.value = value;
    }

    public static Cadence cadence(int value) {
        return new Cadence(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
