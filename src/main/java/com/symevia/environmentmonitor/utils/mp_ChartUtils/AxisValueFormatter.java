/*
 * Turns an x-axis position into a label from a given list.
 */
package com.symevia.environmentmonitor.utils.mp_ChartUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class AxisValueFormatter extends ValueFormatter {
    private List<String> nameList;

    /**
     * @param list X轴要展示的数据源
     *
     */
    public AxisValueFormatter(List<String> list) {
        this.nameList = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Casting truncates, so 2.9 shows label 2; a null or empty list or an out-of-range index
        // yields an empty label.
        int index = (int) value;
        if (nameList != null && nameList.size() > 0 && index >= 0 && index < nameList.size()) {
            return nameList.get(index);
        }
        return "";
    }
}
