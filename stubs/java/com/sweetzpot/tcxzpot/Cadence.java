// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

public class Cadence extends Element<Cadence> {

    public static Cadence cadence(int value) { return new Cadence().add(0, value); }
}
