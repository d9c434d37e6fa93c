/*
 * Gives horizontal sliders shared helpers for hit-testing thumb rectangles and moving them along
 * the x axis. Each move keeps the rectangle inside the view and redraws. The first layout calls
 * initRects once, so subclasses can size their rectangles from the view's width.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base for slider views. Subclasses keep thumb rectangles positioned through the clamp helpers and
 * do their size-dependent setup in initRects.
 */
public abstract class SliderView extends View {
    private boolean initialized = false;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tests only the x coordinate, with both edges inclusive; the vertical extent of bounds is
     * ignored.
     */
    protected boolean isTouchInRect(float targetPosition, RectF bounds) {
        return bounds.left <= targetPosition && targetPosition <= bounds.right;
    }

    protected float clampToView(float targetPosition, RectF bounds) {
        return moveRect(targetPosition, bounds, 0, getWidth());
    }

    /**
     * Centers bounds on targetPosition, clamped so the whole rectangle stays between startPosition
     * and endPosition, which are themselves limited to 0 and the view width. Example: width 300, a
     * 40 px thumb and target 5 give center 20 and bounds 0 to 40. Returns the clamped center and
     * leaves top and bottom unchanged.
     */
    protected float moveRect(float targetPosition, RectF bounds, float startPosition, float endPosition) {
        float halfWidth = (bounds.right - bounds.left) / 2;
        if (startPosition < 0) {
            startPosition = 0;
        }
        if (endPosition > getWidth()) {
            endPosition = getWidth();
        }
        if (targetPosition < startPosition + halfWidth) {
            targetPosition = startPosition + halfWidth;
        } else if (targetPosition > endPosition - halfWidth) {
            targetPosition = endPosition - halfWidth;
        }
        bounds.left = targetPosition - halfWidth;
        bounds.right = halfWidth + targetPosition;
        invalidate();
        return targetPosition;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once, after super.onLayout, so getWidth is already valid inside initRects.
        if (!initialized) {
            initRects();
            initialized = true;
        }
    }

    protected abstract void initRects();
}
