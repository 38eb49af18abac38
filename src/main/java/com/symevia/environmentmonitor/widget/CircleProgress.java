/*
 * Circular progress view. setValue clamps the percentage and requests a redraw. onDraw then paints
 * a grey full ring, a blue arc for the value starting at 12 o'clock, and the number centred in the
 * ring. Ring and text scale with the view's shorter side.
 */
package com.symevia.environmentmonitor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring with the percentage in its centre; setValue takes 0 to 100.
 */
public class CircleProgress extends View {
    private static final int TRACK_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF2E9BF0;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels: at density 2 (xhdpi) the stroke is 12 px.
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(int value) {
        // Out-of-range input is clamped, so 150 gives 100 and -5 gives 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted so the stroke stays inside the view. A 200 px square at
        // density 2 gives cx 100 and radius 100 - 6 = 94.
        float radius = Math.min(cx, cy) - strokeWidth / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The sweep is value × 3.6 degrees, so 25 gives 90 degrees, a quarter ring.
        ringPaint.setColor(PROGRESS_COLOR);
        // Starts at 12 o'clock and runs clockwise.
        canvas.drawArc(oval, -90, 360f * value / 100, false, ringPaint);
        // Text size is half the radius: radius 94 gives 47 px.
        textPaint.setTextSize(radius * 0.5f);
        // Ascent is negative and descent positive, so subtracting their half-sum from cy centres
        // the glyphs vertically on the ring's centre.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(value + "%", cx, baseline, textPaint);
    }
}
