/*
 * Converts fen to yuan as a float; 1999 gives 19.99.
 */
package com.dh.framework.utils;

public final class DHTextUtils {
    private DHTextUtils() {}

    /** A price in fen (1/100 yuan) as yuan. */
    public static float priceFenToYuan(int fen) {
        return fen / 100f;
    }
}
