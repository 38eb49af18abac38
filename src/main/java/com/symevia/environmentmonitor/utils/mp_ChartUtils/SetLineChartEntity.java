package com.symevia.environmentmonitor.utils.mp_ChartUtils;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line-chart set-up: every non-null entry list of entries1 and entries2 becomes one filled line in
 * the given colour and fill drawable; the x names reach the x axis through the AxisValueFormatter
 * set by BaseChartAttribute.
 */
public class SetLineChartEntity extends BaseChartAttribute<Entry> {

    public SetLineChartEntity(int color, Drawable drawable, LineChart chart, List<Entry>[] entries1, List<Entry>[] entries2, List<String> xName, List<String> legendName) {
        super(color, drawable, chart, entries1, entries2, xName, legendName);
    }

    /**
     * Runs inside the super constructor, so it reads only the base class's fields.
     */
    @Override
    protected void setChartData() {
        // mEntries1 sets come first, then mEntries2, each in array order.
        List<LineDataSet> sets = new ArrayList<>();
        int index = 0;
        for (List<Entry>[] group : new List[][]{mEntries1, mEntries2}) {
            if (group == null) {
                continue;
            }
            for (List<Entry> entries : group) {
                if (entries == null) {
                    continue;
                }
                // index counts only non-null lists, so labels stay consecutive: lists {a, null, b}
                // get labels 0 and 1.
                LineDataSet set = new LineDataSet(entries, getLabel(index++));
                set.setColor(color);
                set.setLineWidth(1.5f);
                set.setDrawCircles(false);
                set.setDrawValues(false);
                set.setValueTextColor(allTextColor);
                set.setDrawFilled(true);
                // All lines share one colour and one fill drawable.
                set.setFillDrawable(drawable);
                sets.add(set);
            }
        }
        ((LineChart) mChart).setData(new LineData(sets));
        mChart.invalidate();
    }

    /**
     * Colours the value labels of the chart's lines.
     */
    @Override
    protected void setChartLabelColor(int allTextColor) {
        // Null until data is set; setChartData applies allTextColor itself when it builds the
        // sets.
        LineData data = ((LineChart) mChart).getData();
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                set.setValueTextColor(allTextColor);
            }
        }
        mChart.invalidate();
    }
}
