/*
 * Measures two-finger rotation from a stream of MotionEvents. It remembers the pointer indices of
 * the first and second finger, and on each move compares the line through their current positions
 * with the line through their previous positions. The signed change in degrees is kept in
 * rotation, and the listener is called after every move while both fingers are tracked; the
 * listener reads the value through getRotation.
 */
package app.touch;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class RotationDetector {

    public interface OnRotationListener {
        boolean onRotation(RotationDetector rotationDetector);
    }

    public static class RotationListenerAdapter implements OnRotationListener {
        @Override
        public boolean onRotation(RotationDetector rotationDetector) {
            return false;
        }
    }

    private float rotation;
    private OnRotationListener listener;
    private boolean started;
    /**
     * Pointer indices, -1 when that finger is not tracked; moves are ignored unless both are set.
     */
    private int primaryPointer;
    private int secondaryPointer;
    /**
     * Positions from the previous move: suffix 1 holds the second finger and suffix 2 holds the
     * first.
     */
    private float prevX1;
    private float prevY1;
    private float prevX2;
    private float prevY2;

    public RotationDetector(OnRotationListener listener) {
        this.listener = listener;
        this.primaryPointer = -1;
        this.secondaryPointer = -1;
    }

    // Angle change between the line (startX1, startY1)-(startX2, startY2) and the line (endX1, endY1)-(endX2, endY2)
    private float computeAngle(float startX1, float startY1, float startX2, float startY2, float endX1, float endY1, float endX2, float endY2) {
        // atan2 of the vector from (x2, y2) to (x1, y1) gives each line's direction in degrees,
        // from -180 to 180. The result is also stored in rotation.
        return this.normalizeDelta((float)Math.toDegrees((float)Math.atan2(startY1 - startY2, startX1 - startX2)), (float)Math.toDegrees((float)Math.atan2(endY1 - endY2, endX1 - endX2)));
    }

    // Stores the difference of the two angles, wrapped into [-180, 180]
    private float normalizeDelta(float startAngle, float endAngle) {
        // Both angles lie in [-180, 180], so the raw difference lies in [-360, 360]. For a start
        // of 170 and an end of -170, the difference of -340 becomes 20.
        float delta = endAngle % 360.0F - startAngle % 360.0F;
        this.rotation = delta;
        if (delta < -180.0F) {
            this.rotation = delta + 360.0F;
        } else if (delta > 180.0F) {
            this.rotation = delta - 360.0F;
        }

        return this.rotation;
    }

    public float getRotation() {
        return this.rotation;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.prevX2 = event.getX();
                this.prevY2 = event.getY();
                this.primaryPointer = event.findPointerIndex(event.getPointerId(0));
                // A new gesture begins at zero, and started makes the next move only record
                // positions.
                this.rotation = 0.0F;
                this.started = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                this.prevX1 = event.getX();
                this.prevY1 = event.getY();
                // Index of the finger that just went down, which is used as the second finger.
                this.secondaryPointer = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                this.rotation = 0.0F;
                this.started = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // The count check keeps getX from being called with an index the event no longer
                // has.
                if (this.primaryPointer != -1 && this.secondaryPointer != -1 && event.getPointerCount() > this.secondaryPointer) {
                    float primaryX = event.getX(this.primaryPointer);
                    float primaryY = event.getY(this.primaryPointer);
                    float secondaryX = event.getX(this.secondaryPointer);
                    float secondaryY = event.getY(this.secondaryPointer);
                    if (this.started) {
                        // The first move after a finger goes down has no valid previous pair, so
                        // it reports zero instead of an angle.
                        this.rotation = 0.0F;
                        this.started = false;
                    } else {
                        // Compares the previous pair with the current pair, with the second finger
                        // first in each, so the result is the turn since the last move. Because
                        // screen y points down, a positive value is a clockwise turn.
                        this.computeAngle(this.prevX1, this.prevY1, this.prevX2, this.prevY2, secondaryX, secondaryY, primaryX, primaryY);
                    }

                    if (this.listener != null) {
                        this.listener.onRotation(this);
                    }

                    // Saved after the listener call, so each move measures only the turn since the
                    // move before it.
                    this.prevX1 = secondaryX;
                    this.prevY1 = secondaryY;
                    this.prevX2 = primaryX;
                    this.prevY2 = primaryY;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Clearing either index stops rotation reports until both fingers are tracked
                // again.
                this.primaryPointer = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                this.secondaryPointer = -1;
                break;
        }

        // Every event is reported as consumed, whatever its action.
        return true;
    }
}
