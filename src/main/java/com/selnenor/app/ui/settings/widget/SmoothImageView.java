/*
 * Animates an image between a thumbnail's on-screen rectangle and its own place using scale and
 * translation only. One ValueAnimator drives it: progress p runs 0→1 for transformIn and 1→0 for
 * transformOut. status takes the target when a transform starts and returns to STATE_NORMAL at its
 * end, and the listener hears both points. Starting a transform cancels a running one. Geometry is
 * measured in a posted runnable, so it uses the laid-out size and screen position.
 */
package com.selnenor.app.ui.settings.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that grows out of a thumbnail's screen bounds into its own bounds (transformIn) and shrinks
 * back into them (transformOut). Without a thumbnail rect the image only fades.
 */
public class SmoothImageView extends AppCompatImageView {

    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT
    }

    public interface TransformListener {
        void onTransformStart(Status status);

        void onTransformCompleted(Status status);
    }

    private static final long DURATION = 300;

    /**
     * Copied into, not referenced, so later changes to the caller's Rect do not move the
     * animation. Empty means no thumbnail.
     */
    private final Rect thumbRect = new Rect();
    private Status status = Status.STATE_NORMAL;
    private ValueAnimator animator;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Screen-space bounds of the thumbnail the image grows from and shrinks back into.
     */
    public void setThumbRect(Rect rect) {
        if (rect == null) {
            thumbRect.setEmpty();
        } else {
            thumbRect.set(rect);
        }
    }

    public Status getStatus() {
        return status;
    }

    public void transformIn(TransformListener listener) {
        transform(Status.STATE_IN, 0f, 1f, listener);
    }

    public void transformOut(TransformListener listener) {
        transform(Status.STATE_OUT, 1f, 0f, listener);
    }

    private void transform(Status target, float from, float to, TransformListener listener) {
        if (animator != null) {
            // Cancelling a ValueAnimator calls onAnimationEnd. The old transform's end listener
            // therefore runs now, resetting status and notifying its own listener, before status
            // is set to the new target.
            animator.cancel();
        }
        status = target;
        if (listener != null) {
            listener.onTransformStart(target);
        }
        // Runs after layout so the view's own screen bounds are known.
        post(() -> {
            int[] loc = new int[2];
            getLocationOnScreen(loc);
            // The floor of 1 avoids division by zero when the view has no size yet.
            final int w = Math.max(1, getWidth());
            final int h = Math.max(1, getHeight());
            final boolean hasThumb = !thumbRect.isEmpty();
            // Example: a 200×100 thumbnail centred at (300,400) and a 1000×500 view at (0,200)
            // centred at (500,450) give start scale 0.2/0.2 and offset (-200,-50). Scaling about
            // the default centre pivot makes matching the centres enough.
            final float startScaleX = hasThumb ? thumbRect.width() / (float) w : 1f;
            final float startScaleY = hasThumb ? thumbRect.height() / (float) h : 1f;
            final float startDx = hasThumb ? thumbRect.centerX() - (loc[0] + w / 2f) : 0f;
            final float startDy = hasThumb ? thumbRect.centerY() - (loc[1] + h / 2f) : 0f;

            animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(a -> {
                // Continuing the example, p = 0.5 gives scale 0.6 and translation (-100,-25). p =
                // 1 always yields scale 1 and no offset.
                float p = (float) a.getAnimatedValue();
                setScaleX(startScaleX + (1f - startScaleX) * p);
                setScaleY(startScaleY + (1f - startScaleY) * p);
                setTranslationX(startDx * (1f - p));
                setTranslationY(startDy * (1f - p));
                // Without a thumbnail, scale stays 1 and translation 0 throughout, so only the
                // alpha changes and the view fades.
                setAlpha(hasThumb ? 1f : p);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // transformIn already ends at the identity. After transformOut the view has
                    // shrunk into the thumbnail and must be reset.
                    if (target == Status.STATE_OUT) {
                        // Leaves the view ready for the next transformIn.
                        setScaleX(1f);
                        setScaleY(1f);
                        setTranslationX(0f);
                        setTranslationY(0f);
                        setAlpha(1f);
                    }
                    status = Status.STATE_NORMAL;
                    animator = null;
                    if (listener != null) {
                        listener.onTransformCompleted(target);
                    }
                }
            });
            animator.start();
        });
    }
}
