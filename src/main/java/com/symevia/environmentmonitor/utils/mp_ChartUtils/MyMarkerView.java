/*
 * Marker for an MPAndroidChart chart. When the user highlights an entry, the chart calls
 * refreshContent, which formats the entry's y value into the layout's tvContent before the base
 * class places the marker.
 */
package com.symevia.environmentmonitor.utils.mp_ChartUtils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.symevia.environmentmonitor.R;

import java.text.DecimalFormat;

/**
 * Chart marker that shows the highlighted entry's value in the tvContent TextView of its layout.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    /**
     * Pattern "0.##" keeps at most two decimals and drops trailing zeros, so 21.0 shows as "21"
     * and 20.5 as "20.5".
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super, so the base class's measure and layout see the new
        // content.
        tvContent.setText(format.format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
