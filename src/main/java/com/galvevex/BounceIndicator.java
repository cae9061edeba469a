/*
 * Draws three dots in a row that pulse in size. createAnimators starts one repeating animator per
 * dot. Each animator writes its dot's scale into scales through ScaleUpdateListener and asks for a
 * redraw; draw then scales each circle by its current entry.
 */
package com.galvevex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BounceIndicator extends BaseIndicator {

    /**
     * One scale per dot, indexed 0 to 2 like the animators; these are the values until the
     * animators start writing.
     */
    float[] scales = new float[]{0.3f, 0.7f, 1.0f};


    private ValueAnimator animator;

    @Override
    public List<Animator> createAnimators() {

        List<Animator> animators = new ArrayList<Animator>();

        // The staggered delays make the dots pulse one after another rather than together.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Each pulse shrinks the dot from full size to 0.3 and back over 750 ms, repeating
            // forever.
            animator = ValueAnimator.ofFloat(1, 0.3f, 1);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(new ScaleUpdateListener(this, i));
            animator.start();
            animators.add(animator);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        float distance = 10;
        // Three diameters plus two gaps of 10 fit the smaller side. For example, a 100 by 60 view
        // gives (60 - 20) / 6, about 6.67.
        float radius = (Math.min(getWidth(), getHeight()) - distance * 2) / 6;
        // Places the middle dot at the horizontal center: the first dot sits one diameter plus one
        // gap to the left of it.
        float startCircleX = getWidth() / 2 - (radius * 2 + distance);

        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = startCircleX + radius * 2 * i + distance * i;
            canvas.translate(translateX, y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
