/*
 * Lays out a row as a full-width content view followed by menu views past its right edge, and
 * reveals the menu by scrolling the row itself between 0 and the menus' total width.
 * onInterceptTouchEvent takes the gesture from the children once the finger has moved past the
 * touch slop horizontally, onTouchEvent then follows the finger, and on release smoothScrollTo
 * snaps open or closed through the Scroller, which computeScroll advances frame by frame. downX,
 * lastX and dragging are shared by both touch methods.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid out
 * to its right; a horizontal drag to the left reveals the menu.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Turning swipe off snaps an open menu shut at once, and touch handling then falls back to
        // the ViewGroup defaults.
        if (!swipeEnable) {
            close();
        }
    }

    /** Closes the menu at once. */
    public void close() {
        // Aborting first stops a running animation; otherwise computeScroll would keep moving the
        // row after the jump to 0.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    /** Slides the menu closed. */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    /**
     * Sum of the visible menu widths, which is the largest scroll offset; 0 when the content is
     * the only child.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        // Runs for 200 ms from the current offset; invalidate leads to a redraw, which calls
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps asking for frames until the Scroller reports the animation is finished.
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec size whatever its mode, so the row fills the width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content gets exactly the row width; menu views are measured by their own layout
            // width, capped at the row width.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu buttons take the row height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != getMeasuredHeight()) {
                // Keeps the width from the first pass and forces only the height.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from 0,0; with a 1080 px content child the first menu
            // starts at x 1080, outside the row until it scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returns false for the down event so children still receive it and can handle
                // taps.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel from the down point is tested.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps an enclosing list from taking the gesture once the row drags;
                    // returning true routes the rest of it to onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes the menu instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down lets the row receive the rest of the gesture when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left raises the offset: lastX 500 and x 470 add 30 px,
                    // then the result is clamped to 0..menuWidth.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps to the nearer end: with menus 200 px wide, release at 120 opens fully, at
                // 100 or less closes.
                smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
