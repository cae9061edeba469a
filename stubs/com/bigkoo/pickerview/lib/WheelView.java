/*
 * Under a drag the stub moves in whole-row steps and, on release, drops the leftover offset so the
 * wheel snaps back to the current row. The library's wheel instead keeps scrolling with inertia
 * after a fling, settles on the nearest item and reports it through its item-selected listener;
 * this stub does none of that.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.galvevex.VibrationCallback;

import java.util.Locale;

/**
 * Stand-in for the picker library's wheel (com.bigkoo.pickerview.lib.WheelView), with only the
 * members the app calls: it holds an adapter's items and the current item, wraps round when
 * cyclic, draws the visible items with the centre one highlighted, moves one item per step of a
 * vertical drag and calls the VibrationCallback on every step.
 */
public class WheelView extends View {

    /**
     * The items a wheel shows, as the library's com.bigkoo.pickerview.adapter.WheelAdapter.
     */
    public interface WheelAdapter {

        int getItemsCount();

        Object getItem(int index);
    }

    /** Rows shown: the centre one and two above and below it. */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private VibrationCallback scrollListener;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private int gravity = Gravity.CENTER;
    private int dividerColor = Color.GRAY;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float textSize;
    private float lastY;
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16.0f);
    }

    /**
     * The listener runs on each one-item scroll step.
     */
    public void setScroolListener(VibrationCallback listener) {
        this.scrollListener = listener;
    }

    /**
     * Sets whether scrolling past either end wraps round to the other end.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the colour of the two lines around the centre row.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * The size is in dp.
     */
    public void setTextSize(float size) {
        if (size > 0.0f) {
            textSize = getResources().getDisplayMetrics().density * size;
            paint.setTextSize(textSize);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Sets the text drawn after the centre item, such as a unit.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    /**
     * Sets the colour of the items above and below the centre.
     */
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /**
     * Sets the horizontal placement of the text: Gravity.LEFT, RIGHT or CENTER.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private float getItemHeight() {
        return textSize * 2.0f;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Returns the item index a position stands for, wrapping round when cyclic, or -1 when there is
     * no item there.
     */
    private int toItemIndex(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    /**
     * Returns the text of the item at index, wrapping round when cyclic, or null when there is none.
     */
    private String getItemText(int index) {
        index = toItemIndex(index);
        if (index < 0) {
            return null;
        }
        Object item = adapter.getItem(index);
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return String.valueOf(item);
    }

    /**
     * Moves the selection by one item up (-1) or down (+1); returns whether it moved.
     */
    private boolean step(int direction) {
        int next = toItemIndex(currentItem + direction);
        if (next < 0) {
            return false;
        }
        currentItem = next;
        if (scrollListener != null) {
            scrollListener.onVibrate();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.measureText("00") + textSize * 2);
        if (label != null) {
            width += (int) paint.measureText(" " + label);
        }
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centreTop = (getHeight() - itemHeight) / 2;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centreTop, getWidth(), centreTop, paint);
        canvas.drawLine(0, centreTop + itemHeight, getWidth(), centreTop + itemHeight, paint);

        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (horizontal == Gravity.LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (itemHeight - metrics.ascent - metrics.descent) / 2;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            String text = getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            if (i == 0 && label != null) {
                text = text + " " + label;
            }
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, x, centreTop + i * itemHeight + dragOffset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a row shows the item above; dragging up shows the one below.
                while (dragOffset >= itemHeight) {
                    dragOffset = step(-1) ? dragOffset - itemHeight : 0;
                }
                while (dragOffset <= -itemHeight) {
                    dragOffset = step(1) ? dragOffset + itemHeight : 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
