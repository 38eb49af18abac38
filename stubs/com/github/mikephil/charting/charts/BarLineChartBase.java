// Stand-in for MPAndroidChart's BarLineChartBase: a chart with x and y axes, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Keeps the axis and touch settings; draws each data set as a polyline scaled to the view, the
 * left axis range and the first and last x labels, and the marker at the highlighted entry.
 * Touching the chart highlights the nearest entry of the first data set.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float extraRightOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // content area (px) and value range of the last drawing, used to map touches
    private float left, right, top, bottom, xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only stored: the library applies it to pinch gestures, but onTouchEvent here neither zooms
     * nor drags.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Stored but never read by onDraw, so no grid background is painted, unlike the library; the
     * same holds for the borders flag below.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return drawBorders;
    }

    /** Extra space right of the content, in dp. */
    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        if (isEmpty()) {
            paint.setColor(0xFFF7BD33);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getNoDataText(), getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        // Only the top is padded; the library also lowers the automatic minimum by the axis's
        // bottom space.
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum()
                : yMax + (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = getXAxis().isEnabled() && getXAxis().isDrawLabelsEnabled();
        left = yLabels ? 40 * dp : 8 * dp;
        right = getWidth() - (extraRightOffset + 8) * dp;
        top = 8 * dp;
        bottom = getHeight() - (xLabels ? 20 : 8) * dp;

        paint.setStyle(Paint.Style.STROKE);
        // One fixed stroke for every set, so the line width, circles and fill a LineDataSet asks
        // for are not drawn, though the library draws them.
        paint.setStrokeWidth(2 * dp);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toPxX(e.getX()), toPxY(e.getY()));
                } else {
                    path.lineTo(toPxX(e.getX()), toPxY(e.getY()));
                }
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        // Each axis gets only its two end labels, whatever its label count, and the right axis is
        // never drawn, unlike the library.
        if (yLabels) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(axisLeft.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(yMax, axisLeft), left - 4 * dp, top + paint.getTextSize(), paint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(yMin, axisLeft), left - 4 * dp, bottom, paint);
        }
        if (xLabels) {
            XAxis xAxis = getXAxis();
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(xMin, xAxis), left, getHeight() - 4 * dp, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(xMax, xAxis), right, getHeight() - 4 * dp, paint);
        }
        if (mMarker != null && mHighlighted != null) {
            mMarker.draw(canvas, toPxX(mHighlighted.getX()), toPxY(mHighlighted.getY()));
        }
    }

    private float toPxX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toPxY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty() || right <= left) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightValue(xMin + (event.getX() - left) / (right - left) * (xMax - xMin), 0);
        }
        return true;
    }
}
