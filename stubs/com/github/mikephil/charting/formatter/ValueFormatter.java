// Stand-in for MPAndroidChart's ValueFormatter: turns axis values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Default label text is the value with at most one decimal; subclasses override
 * getFormattedValue(float, AxisBase), which getFormattedValue(float) goes through.
 */
public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.#");

    public String getFormattedValue(float value) {
        return getFormattedValue(value, null);
    }

    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
