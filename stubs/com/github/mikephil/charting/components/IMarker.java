// Stand-in for MPAndroidChart's IMarker: the view shown over a highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker drawn by a chart at a highlighted point.
 */
public interface IMarker {
    /** Called with the highlighted entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker at the point (posX, posY) of the chart. */
    void draw(Canvas canvas, float posX, float posY);
}
