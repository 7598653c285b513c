package com.fenbelio.dashboard.domain.model;

/**
 * The phone's acceleration on its three axes, in m/s².
 */
public class Acceleration {

    private final float x;
    private final float y;
    private final float z;

    public Acceleration(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
