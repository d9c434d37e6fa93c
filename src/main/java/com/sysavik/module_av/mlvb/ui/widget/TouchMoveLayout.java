/*
 * Lets a layout be dragged around the screen by changing its translation after a long press, while
 * short taps still reach its children or count as clicks. dispatchTouchEvent first records the
 * down point and starting translation, then feeds a GestureDetector whose long-press callback sets
 * longPressed. From then on onInterceptTouchEvent claims the gesture, and onTouchEvent turns raw
 * finger movement into translationX and translationY. Up or cancel clears the drag state, and an
 * optional TouchListener hears down, up, tap, first move and delete-area crossings.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.sysavik.lib_common.util.ScreenUtils;

public class TouchMoveLayout extends RelativeLayout {
    /**
     * Set by the long-press callback and cleared on up or cancel; both interception and movement
     * depend on it.
     */
    private boolean longPressed;
    private TouchListener touchListener;
    /**
     * Raw screen position of the finger and the view's translation when the gesture started; a
     * move adds the finger's offset from downRawX/Y to startTranslationX/Y.
     */
    private float downRawX = 0;
    private float downRawY = 0;
    private float startTranslationX = 0;
    private float startTranslationY = 0;

    /**
     * Read once, when the layout is constructed, and used as the drag bounds from then on.
     */
    int screenWidth = ScreenUtils.getScreenWidth();
    int screenHeight = ScreenUtils.getScreenHeight();

    private GestureDetector gestureDetector;

    private boolean clickEnabled;

    /**
     * When false, a long press still intercepts the gesture, but ACTION_MOVE changes nothing.
     */
    private boolean moveEnabled = true;
    /**
     * True after the first accepted move of the current drag, so onMove fires once per drag.
     */
    private boolean moved;
    // Lowest y the top edge may take and the y above which a drop counts as the delete area; -1 when unset.
    private int maxY = -1;
    private int deleteAreaY = -1;
    /**
     * Null until the first delete-area check of a drag, so that check always reports; after that
     * it holds the last reported side.
     */
    private Boolean inDeleteArea;

    String logTag = "RelativeLayoutTouchMove";

    public TouchMoveLayout(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public TouchMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public TouchMoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    private void recordTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onDown();
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing these here means the next gesture needs a fresh long press before it
                // can move the layout, and its first delete-area check reports again.
                longPressed = false;
                moved = false;
                inDeleteArea = null;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();

                if (touchListener != null) {
                    touchListener.onUp();
                }
                break;
            default:
                break;
        }
    }

    protected void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    public void setEnableClickListener(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setMoveEnabled(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    /**
     * A negative value for either turns that check off, as the -1 defaults do.
     */
    public void setMoveBounds(int maxY, int deleteAreaY) {
        this.maxY = maxY;
        this.deleteAreaY = deleteAreaY;
    }

    /** Moves the layout back to where it was laid out. */
    public void resetPosition() {
        setTranslationX(0);
        setTranslationY(0);
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

            longPressed = true;
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when haptic feedback is
            // turned off in system settings.
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            Log.d(logTag, "TapOnGestureListener onLongPress: ");
        }

        // 只执行一次 点击
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // performClick runs only when enabled, but the listener's onClick is called for every
            // confirmed tap.
            if (clickEnabled) {
                performClick();
            }
            if (touchListener != null) {
                touchListener.onClick();
            }
            return super.onSingleTapConfirmed(e);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before the children and onTouchEvent see the event, so moves are measured from
        // this gesture's down point, and the long-press flag is already cleared when up arrives.
        recordTouch(ev);
        // The detector sees every event, including those a child consumes, so a long press is
        // detected even over a clickable child.
        gestureDetector.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(logTag, "onInterceptTouchEvent: " + ev.getAction() + "=" + ev.getRawX() + "=" + ev.getRawY());

        // 长按后拦截事件，由自身处理拖动
        if (longPressed) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(logTag, "onTouchEvent: " + event.getAction() + "=" + event.getRawX() + "=" + event.getRawY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!moveEnabled || !longPressed) {
                    break;
                }
                if (!moved && touchListener != null) {
                    touchListener.onMove();
                }
                moved = true;
                // Each move computes the translation from the start values rather than adding to
                // the previous translation.
                float moveX = event.getRawX() - downRawX;
                float moveY = event.getRawY() - downRawY;
                float translationX = startTranslationX + moveX;
                float translationY = startTranslationY + moveY;

                // Horizontally the layout may leave the screen by up to half its width on either
                // side. Example: left 100, right 300, width 200 and screenWidth 1080 allow
                // translationX from -200 to just under 880. A value outside the range keeps the
                // previous translationX instead of clamping.
                if (translationX >= -getLeft() - getWidth() / 2f &&
                        translationX < screenWidth - getRight() + getWidth() / 2f) {
                    setTranslationX(translationX);
                }
                // Vertically the whole view stays on screen, and with maxY set its top may not go
                // below maxY. As with X, an out-of-range value skips the update.
                if (translationY >= -getTop() &&
                        translationY < screenHeight - getBottom() &&
                        (maxY < 0 || getTop() + translationY <= maxY)) {
                    setTranslationY(translationY);
                }
                if (deleteAreaY >= 0 && touchListener != null) {
                    // Uses the translation actually applied, not the requested one, so a rejected
                    // move cannot flip the state.
                    boolean inArea = getTop() + getTranslationY() < deleteAreaY;
                    if (inDeleteArea == null || inDeleteArea != inArea) {
                        inDeleteArea = inArea;
                        touchListener.onDeleteArea(inArea);
                    }
                }

                break;
        }

        // Returning true for every action keeps the rest of the gesture coming to this view,
        // including the moves after interception.
        return true;
    }

    public interface TouchListener {
        void onDown();

        void onUp();

        /** A single tap on the layout. */
        default void onClick() {
        }

        /** The first move of a drag. */
        default void onMove() {
        }

        /** The dragged top edge entered (true) or left (false) the delete area given to setMoveBounds. */
        default void onDeleteArea(Boolean inArea) {
        }
    }

}
