// Stand-in for MPAndroidChart's IBarDataSet: the bar-series type (no bar chart is drawn by these stand-ins).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A series meant for bar charts.
 */
public interface IBarDataSet extends IDataSet<Entry> {
}
