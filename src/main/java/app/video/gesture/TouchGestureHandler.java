/*
 * TouchGestureHandler turns raw touches on a view into two callbacks: a zoom factor while pinching
 * and a confirmed single tap position. One touch listener feeds every event to both a scale
 * detector and a gesture detector. Double taps are swallowed without a callback, and scroll, fling
 * and long press are ignored. Until setListener is called, gestures are detected but nothing is
 * reported.
 */
package app.video.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class TouchGestureHandler implements View.OnTouchListener, GestureDetector.OnGestureListener {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private GestureCallback listener;

    public TouchGestureHandler(Context context) {
        // The scale and double-tap listener fields are instance initializers, so Java assigns them
        // before this constructor body runs and they are not null here.
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setOnDoubleTapListener(this.doubleTapListener);
    }

    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The non-short-circuit | makes sure both detectors see every event, even when the scale
        // detector already reports it handled, so taps keep working alongside pinches.
        return this.scaleDetector.onTouchEvent(motionEvent) | this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // This is the per-step ratio between the current and previous span, not the total zoom
            // since the pinch began.
            float factor = detector.getScaleFactor();

            if (TouchGestureHandler.this.listener != null) {
                TouchGestureHandler.this.listener.onZoom(factor);
            }

            return true;
        }
    };

    GestureDetector.OnDoubleTapListener doubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only after the detector rules out a double tap, so a double tap does not
            // report two taps.
            if (TouchGestureHandler.this.listener != null) {
                TouchGestureHandler.this.listener.onTapAt(e.getX(), e.getY());
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes double taps without notifying the listener, so they do nothing.
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }
    };

    public interface GestureCallback {
        void onZoom(float factor);

        void onTapAt(float x, float y);
    }
}
