// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

public class Trackpoint {

    private final String xml;

    public Trackpoint(String xml) {
        this.xml = xml;
    }

    @Override
    public String toString() {
        return xml;
    }
}
