/*
 * Draws a circle over the children that grows from the touch point to the larger side of the view
 * and fades out over a fixed number of frames. onTouchEvent feeds a GestureDetector whose
 * RippleGestureListener reports back to this view. When the detector consumes an event and no long
 * press was recorded, animateRipple stores the centre and starts the frames. Each draw schedules
 * the next frame by posting RippleInvalidateRunnable on canvasHandler.
 */
package com.lorvirio.clock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galvevex.RippleGestureListener;
import com.galvevex.RippleInvalidateRunnable;

/**
 * Layout that draws a fading circle spreading from the touch point on a tap or a long press.
 */
public class RippleView extends RelativeLayout {

    private static final int FRAME_RATE = 10;
    private static final int DURATION = 400;
    private static final int MAX_ALPHA = 90;

    private final Handler canvasHandler = new Handler();
    private final Runnable invalidateRunnable = new RippleInvalidateRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;

    private Boolean longPress = Boolean.FALSE;
    private boolean animationRunning;
    private int timer;
    private float rippleX;
    private float rippleY;
    private float radiusMax;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    public void animateRipple(MotionEvent event) {
        // A touch during a running ripple is ignored, so each ripple plays to its end.
        if (isEnabled() && !animationRunning) {
            rippleX = event.getX();
            rippleY = event.getY();
            radiusMax = Math.max(getWidth(), getHeight());
            timer = 0;
            animationRunning = true;
            invalidate();
        }
    }

    /**
     * Records whether the current touch became a long press.
     */
    public static Boolean enableLongPress(RippleView view, Boolean longPress) {
        view.longPress = longPress;
        return longPress;
    }

    /**
     * Draws the children, then one ripple frame, and posts the next frame until the ripple ends.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (animationRunning) {
            // With a 10 ms frame and a 400 ms duration, frames run for timer 0 to 39. At timer 20
            // the fraction is 0.5, the alpha is 45 and the radius is half of radiusMax; timer 40
            // ends the run without drawing.
            if (timer * FRAME_RATE >= DURATION) {
                animationRunning = false;
                timer = 0;
                return;
            }
            // Posted before drawing, so frames keep coming until the end branch above returns
            // without posting.
            canvasHandler.postDelayed(invalidateRunnable, FRAME_RATE);
            float fraction = timer * FRAME_RATE / (float) DURATION;
            paint.setAlpha((int) (MAX_ALPHA * (1 - fraction)));
            canvas.drawCircle(rippleX, rippleY, radiusMax * fraction, paint);
            timer++;
        }
    }

    /**
     * Feeds the gesture detector; a tap that was not a long press starts a ripple.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new touch clears the long-press mark left by the previous gesture.
            longPress = Boolean.FALSE;
        }
        if (gestureDetector.onTouchEvent(event) && !longPress) {
            animateRipple(event);
        }
        // super.onTouchEvent runs for every event, so the layout's own click handling still sees
        // the whole gesture.
        return super.onTouchEvent(event);
    }
}
