/*
 * The two force sensors a session can pair, numbered 1 and 2. The number goes into
 * DashboardPresenter's view messages and into the names "Sensor 1" and "Sensor 2".
 */
package com.fenbelio.dashboard.domain.model;

public enum Sensor {
    PRIMARY(1),
    SECONDARY(2);

    private final int sensorNumber;

    Sensor(int sensorNumber) {
        this.sensorNumber = sensorNumber;
    }

    public int getSensorNumber() {
        return sensorNumber;
    }

    public String getSensorName() {
        return "Sensor " + sensorNumber;
    }
}
