package com.symevia.environmentmonitor.utils;

/**
 * Lenient number parsing: null, empty or non-numeric text gives 0.
 */
public class ParseUtils {

    /**
     * Decimal text is truncated, so "75.6" gives 75.
     */
    public static int getIntfromS(String s) {
        // Casting saturates, so values beyond the int range give Integer.MAX_VALUE or MIN_VALUE,
        // and "NaN" gives 0.
        return (int) getFloatfromS(s);
    }

    public static float getFloatfromS(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
