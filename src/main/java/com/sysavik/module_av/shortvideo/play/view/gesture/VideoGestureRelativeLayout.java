/*
 * Forwards gestures on the video to a single listener. A GestureDetector turns touches into down,
 * tap, double-tap, scroll and fling callbacks. onTouchEvent itself keeps a copy of the last down
 * event and a scrolling flag, so that on release or cancel it can report onScrollEnd, only after a
 * scroll, and then onUp.
 */
package com.sysavik.module_av.shortvideo.play.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Reports the gestures made on the video (tap, double tap, scroll, fling, release) to one listener.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    public interface GestureListener {
        void onDown(MotionEvent e);

        void onSingleTap(MotionEvent e);

        void onDoubleTap(MotionEvent e);

        void onFling(MotionEvent e1, MotionEvent e2, float vx, float vy);

        void onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy);

        void onUp(MotionEvent e);

        /**
         * Called at release after a scroll, with the stored down event as e1 and both velocities
         * as 0.
         */
        void onScrollEnd(MotionEvent e1, MotionEvent e2, float vx, float vy);
    }

    private GestureListener listener;
    /**
     * Copy of the latest ACTION_DOWN, recycled when the next down arrives.
     */
    private MotionEvent downEvent;
    /**
     * Set in onScroll and reset on every down and every release.
     */
    private boolean scrolling;
    private final GestureDetector detector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (listener != null) listener.onDown(e);
                // Returning true here lets the detector go on to report the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrolling = true;
                // With a null e1 the flag is still set, but the scroll is not forwarded.
                if (listener != null && e1 != null) listener.onScroll(e1, e2, dx, dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null && e1 != null) listener.onFling(e1, e2, vx, vy);
                return true;
            }
        });
    }

    public void setVideoGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (downEvent != null) downEvent.recycle();
            // Copied, because the event passed in is reused by the system after this call.
            downEvent = MotionEvent.obtain(event);
            scrolling = false;
        }
        boolean handled = detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                // onScrollEnd comes before onUp, and only when a scroll happened in this gesture.
                if (scrolling && downEvent != null) listener.onScrollEnd(downEvent, event, 0, 0);
                listener.onUp(event);
            }
            scrolling = false;
        }
        // Falls back to the layout's own handling only when the detector did not consume the
        // event.
        return handled || super.onTouchEvent(event);
    }
}
