// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public enum BuildType {
    ALPHA;

    @Override
    public String toString() {
        return "Alpha";
    }
}
