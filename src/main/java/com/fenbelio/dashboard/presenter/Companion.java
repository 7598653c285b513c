package com.fenbelio.dashboard.presenter;

/**
 * A presenter's Companion: hands out its do-nothing view for a layout without the real one.
 */
public final class Companion<V> {

    private final V nullView;

    public Companion(V nullView) {
        this.nullView = nullView;
    }

    public V getNullView() {
        return nullView;
    }
}
