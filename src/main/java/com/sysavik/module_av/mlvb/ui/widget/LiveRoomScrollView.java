package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the audience room page and turns a vertical fling into a switch to the next (swipe up) or
 * previous (swipe down) room, within [0, countLimit).
 */
public class LiveRoomScrollView extends FrameLayout {

    public interface OnSwitchListener {
        /** @param direction 1 for the next room, -1 for the previous one */
        void onSwitch(int direction);
    }

    private int countLimit = 1;
    private int currentIndex = 0;
    private boolean scrollEnabled = true;
    private OnSwitchListener switchListener;
    private final GestureDetector detector;

    public LiveRoomScrollView(Context context) {
        this(context, null);
    }

    public LiveRoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityY) <= Math.abs(velocityX)
                        || Math.abs(e2.getY() - e1.getY()) < getHeight() / 8f) {
                    return false;
                }
                int direction = velocityY < 0 ? 1 : -1;
                int target = currentIndex + direction;
                if (target < 0 || target >= countLimit || switchListener == null) {
                    return false;
                }
                switchListener.onSwitch(direction);
                return true;
            }
        });
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children keep their touches until a room switch fling, which cancels them; the detector only watches
        // for that fling. A down that no child
        // takes is kept all the same, so that the rest of its gesture (its moves and up) reaches the detector.
        if (scrollEnabled && detector.onTouchEvent(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev) || scrollEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
