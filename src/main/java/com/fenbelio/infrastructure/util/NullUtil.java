package com.fenbelio.infrastructure.util;

public class NullUtil {

    /**
     * The first element that is not null, or null when all are.
     */
    public static <T> T nonNull(T[] values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
