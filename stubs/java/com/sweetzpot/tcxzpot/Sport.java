// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public enum Sport {
    OTHER;

    @Override
    public String toString() {
        return "Other";
    }
}
