/*
 * Draws a BounceIndicator with a gray filled paint and controls when its animators exist: they are
 * created when the view becomes visible in a window and cancelled when it is hidden or detached.
 * The animators field doubles as the running flag, so the attach, detach and visibility callbacks
 * can call startDots and stopDots repeatedly without doubling or leaving animations behind.
 */
package com.lorvirio.clock.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galvevex.BounceIndicator;

import java.util.List;

/**
 * Loading animation: three bouncing dots drawn by a BounceIndicator, animated while the view is
 * shown and attached.
 */
public class LoadingView extends View {

    private static final int DEFAULT_SIZE_DP = 45;

    private final BounceIndicator indicator = new BounceIndicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Animator> animators;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        indicator.setView(this);
    }

    /**
     * Takes the requested size, or 45dp square when wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds the dp size to pixels: at density 2.0, 45 * 2 + 0.5 gives 90.5, which is cast to
        // 90. resolveSize keeps 90 for wrap_content unless the parent's limit is smaller, and uses
        // the given size for an exact spec.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            startDots();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDots();
        super.onDetachedFromWindow();
    }

    /**
     * Animates only while shown, so a hidden view uses no frames.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged can fire before the view is attached, so the window token check
        // keeps the animators from starting on a view that is not yet in a window.
        if (isShown() && getWindowToken() != null) {
            startDots();
        } else {
            stopDots();
        }
    }

    /**
     * Starts the indicator's animators unless they already run.
     */
    private void startDots() {
        if (animators == null) {
            animators = indicator.createAnimators();
        }
    }

    private void stopDots() {
        if (animators != null) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators = null;
        }
    }
}
