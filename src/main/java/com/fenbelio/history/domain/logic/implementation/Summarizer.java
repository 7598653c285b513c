package com.fenbelio.history.domain.logic.implementation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most MAX_SIZE of the items added, in order: every step-th, the step doubling when full.
 */
public class Summarizer<T> {

    private static final int MAX_SIZE = 500;

    private List<T> summary = new ArrayList<>();
    private int step = 1;
    private int count = 0;

    public void add(T item) {
        if (count++ % step != 0) {
            return;
        }
        summary.add(item);
        if (summary.size() > MAX_SIZE) {
            List<T> kept = new ArrayList<>();
            for (int i = 0; i < summary.size(); i += 2) {
                kept.add(summary.get(i));
            }
            summary = kept;
            step *= 2;
        }
    }

    public List<T> getSummary() {
        return summary;
    }
}
