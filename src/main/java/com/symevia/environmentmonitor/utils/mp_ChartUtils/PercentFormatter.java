/*
 * Formats both entry values and axis labels as whole numbers with grouping separators, using the
 * locale's symbols, so 1234.6 shows as 1,235 in an English locale; no percent sign is added.
 */
package com.symevia.environmentmonitor.utils.mp_ChartUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter implements IValueFormatter {
    protected DecimalFormat mFormat;
    public PercentFormatter() {
        mFormat = new DecimalFormat("###,###,##0");
    }
    public PercentFormatter(DecimalFormat format) {
        this.mFormat = format;
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) ;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
    /**
     * Reports one decimal digit whatever pattern mFormat uses.
     */
    public int getDecimalDigits(){
        return 1;
    }
}
