/*
 * Static drawing of the HUD's spinner: a full light grey ring and a blue quarter arc. It has no
 * progress state. It appears to spin only because SVProgressHUD applies a rotate animation to the
 * whole view.
 */
package com.symevia.environmentmonitor.widget.svprogresshud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading ring of the HUD: a light grey ring with a blue quarter arc; SVProgressHUD rotates it.
 */
public class SVCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;

    public SVCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp stroke converted to pixels, so 6 px at density 2.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by half the stroke so the round-capped stroke fits inside the view's
        // shorter side.
        float radius = Math.min(cx, cy) - strokeWidth / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2E9BF0);
        // The arc runs from 12 o'clock to 3 o'clock. Rotating the view about its centre turns this
        // quarter into the moving part of the spinner.
        canvas.drawArc(oval, -90, 90, false, paint);
    }
}
