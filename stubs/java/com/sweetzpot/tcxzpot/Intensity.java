// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

public enum Intensity {
    ACTIVE
}
