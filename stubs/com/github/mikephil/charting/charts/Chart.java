// Stand-in for MPAndroidChart's Chart: the base chart view keeping data, description, legend, x axis and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Keeps what the chart is given; subclasses draw it. Highlighting an entry refreshes the marker.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    protected IMarker mMarker;
    protected Highlight mHighlighted;
    private String noDataText = "No chart data available.";
    private int maxVisibleValueCount = 100;
    private int animationDurationY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the chart then shows the no-data text. */
    public void clear() {
        setData(null);
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    /** Keeps the duration only; the stand-in draws the data at once. */
    public void animateY(int durationMillis) {
        this.animationDurationY = durationMillis;
        invalidate();
    }

    public int getAnimationDurationY() {
        return animationDurationY;
    }

    public void setMarker(IMarker marker) {
        this.mMarker = marker;
    }

    /** Older name of setMarker. */
    @Deprecated
    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /**
     * Highlights the entry of the given data set whose x is nearest to x, and lets the marker show it.
     */
    public void highlightValue(float x, int dataSetIndex) {
        // An index outside the data sets throws here, unlike MPAndroidChart, which clears the
        // highlight instead.
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        if (nearest == null) {
            return;
        }
        mHighlighted = new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
        if (mMarker != null) {
            mMarker.refreshContent(nearest, mHighlighted);
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return mHighlighted;
    }
}
