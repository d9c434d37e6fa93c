/*
 * Draggable container that moves itself by translation, within screen bounds, while a finger
 * slides over it. It can also report taps as clicks and long presses with haptic feedback.
 * dispatchTouchEvent records the start point and feeds a GestureDetector on every event. A long
 * press makes onInterceptTouchEvent take over the gesture from children, and onTouchEvent turns
 * MOVE events into translation. Callers can watch down and up through TouchActionListener.
 */
package com.sysavik.lib_showme.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class TouchMoveLayout extends RelativeLayout {

    String tag = "RelativeLayoutTouchMove";
    private float downRawX = 0;
    private float downRawY = 0;

    private float downTranslationX = 0f;
    private float downTranslationY = 0f;

    private boolean clickEnabled;
    private boolean longPressed;

    /**
     * Screen size is captured once when the view is created, so later size changes do not update
     * these bounds.
     */
    int screenWidth =  ScreenUtils.getScreenWidth();
    int screenHeight = ScreenUtils.getScreenHeight();

    private GestureDetector gestureDetector;

    private TouchActionListener touchListener;



    public TouchMoveLayout(Context context) {
        super(context);
        initGesture(context);
    }

    public TouchMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    public TouchMoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);
    }

    protected void initGesture(Context context) {
        gestureDetector = new GestureDetector(context, new GestureHandler());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Baselines are recorded and the gesture detector is fed before normal dispatch, so both
        // see every event even when a child consumes it.
        handleActionEvent(event);
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.d(tag, "onInterceptTouchEvent: " + event.getAction() + "=" + event.getRawX() + "=" + event.getRawY());
        // Once a long press has fired, the rest of the gesture is intercepted. The child receives
        // a cancel, and the following MOVE events reach onTouchEvent, which drags the layout.
        if (longPressed) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(tag, "onTouchEvent: " + event.getAction() + "=" + event.getRawX() + "=" + event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The new position is the translation at DOWN plus the finger's raw travel since
                // DOWN, so translation builds up across separate drags.
                float offsetX = event.getRawX() - downRawX;
                float offsetY = event.getRawY() - downRawY;
                float newX = downTranslationX + offsetX;
                float newY = downTranslationY + offsetY;
                // Each axis is checked on its own, and an out-of-range value is skipped rather
                // than clamped, so the view stops at its last valid spot. Example: with left 100,
                // right 300 and screen width 1080, translations from -100 up to, but not
                // including, 780 are allowed.
                if (newX >= -getLeft() && newX < screenWidth - getRight()) {
                    setTranslationX(newX);
                }
                // Vertically, the lower limit also leaves room for a d_50 margin and the status
                // bar height.
                if (newY >= -getTop() && newY < screenHeight - getBottom() - getResources().getDimension(R.dimen.d_50) - ScreenUtils.getStatusBarHeight(getContext())) {
                    setTranslationY(newY);
                }
                break;
        }
        // Returning true claims every event that reaches here, including DOWN when no child takes
        // it, so MOVE events keep arriving.
        return true;
    }

    private void handleActionEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onDown();
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // UP and CANCEL clear the long-press flag and reset the start point to the current
                // finger and translation values for the next gesture.
                longPressed = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                if (touchListener != null) {
                    touchListener.onUp();
                }
                break;
        }
    }

    public void setEnableClickListener(boolean enable) {
        clickEnabled = enable;
    }

    public void setTouchListener(TouchActionListener listener) {
        touchListener = listener;
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed tap calls performClick only after setEnableClickListener(true).
            // Confirmation waits for the double-tap timeout to pass.
            if (clickEnabled) {
                performClick();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // This flag makes onInterceptTouchEvent take over the rest of this gesture. The haptic
            // feedback ignores the global setting.
            longPressed = true;
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            Log.d(tag, "TapOnGestureListener onLongPress: ");
        }
    }

    /**
     * onDown is called on each DOWN before the start point is recorded, and onUp on UP or CANCEL
     * after it is reset.
     */
    public interface TouchActionListener {
        void onDown();
        void onUp();
    }

}
