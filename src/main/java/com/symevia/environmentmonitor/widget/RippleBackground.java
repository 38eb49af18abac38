package com.symevia.environmentmonitor.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RelativeLayout that draws circles growing from its centre and fading out, behind its own
 * children, once startRippleAnimation is called.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 4;
    private static final long DURATION = 3000;
    /**
     * At scale 1 a circle spans a quarter of the shorter side; at MAX_SCALE it spans all of it.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Alpha 0x66 is about 40% opacity.
     */
    private static final int RIPPLE_COLOR = 0x662E9BF0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> rippleViews = new ArrayList<>();
    /**
     * Non-null while animating, which also stops a second start.
     */
    private AnimatorSet animatorSet;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(RIPPLE_COLOR);
        // Added before the XML children are inflated, so the ripples are drawn under them.
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ripple = new RippleView(context);
            // Hidden until started, so no still circle shows beforehand.
            ripple.setVisibility(INVISIBLE);
            addView(ripple, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rippleViews.add(ripple);
        }
    }

    public void startRippleAnimation() {
        // A second call leaves the running animation as it is.
        if (animatorSet != null) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ripple = rippleViews.get(i);
            ripple.setVisibility(VISIBLE);
            // Evenly staggered, so a new circle starts every DURATION / RIPPLE_COUNT.
            long delay = i * DURATION / RIPPLE_COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, View.SCALE_X, 1f, MAX_SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, View.SCALE_Y, 1f, MAX_SCALE), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, View.ALPHA, 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        // The set's interpolator replaces each child's, so growth and fading ease in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // RESTART jumps back to small and opaque instead of playing in reverse.
        animator.setRepeatMode(ObjectAnimator.RESTART);
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation repeats forever, so it is cancelled with the view.
        if (animatorSet != null) {
            animatorSet.cancel();
            // Cleared so a later startRippleAnimation builds a new set.
            animatorSet = null;
        }
    }

    /**
     * One circle; at full scale it touches the shorter side of the layout.
     */
    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // E.g. in a 400x300 layout: radius 37.5 at scale 1, 150 at MAX_SCALE.
            float radius = Math.min(getWidth(), getHeight()) / 2f / MAX_SCALE;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
