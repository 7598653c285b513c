// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public enum Intensity {
    ACTIVE;

    @Override
    public String toString() {
        return "Active";
    }
}
