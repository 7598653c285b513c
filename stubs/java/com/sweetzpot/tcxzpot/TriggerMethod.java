// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public enum TriggerMethod {
    MANUAL;

    @Override
    public String toString() {
        return "Manual";
    }
}
