/*
 * Shows an image through one shared Matrix once initMatrix has run: fitImage resets it to a
 * centred fit whenever the drawable or the view size changes, and the pinch and drag listeners add
 * scale and translation on top. Before initMatrix, touches are handled as in a plain image view.
 */
package com.sysavik.lib_common.view.widget.photoview.matrix;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn through an image matrix: the picture is fitted to the view, pinch zooms it,
 * a drag moves it, and a single tap is delivered as a click.
 */
public class MatrixPhotoView extends AppCompatImageView {

    /**
     * Holds the accumulated transform; every gesture posts onto it, and fitImage drops any zoom or
     * drag by starting again from setScale.
     */
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public MatrixPhotoView(Context context) {
        super(context);
    }

    public MatrixPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Switches the view to matrix drawing and sets up the zoom, drag and tap gestures. */
    public void initMatrix() {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers in place while
                // the image grows or shrinks.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        fitImage();
    }

    /** Centres the drawable in the view at the largest scale that shows it whole. */
    private void fitImage() {
        Drawable d = getDrawable();
        // Returns until matrix mode is on, a drawable with an intrinsic size is set and the view
        // has been laid out.
        if (getScaleType() != ScaleType.MATRIX || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // For a 1000x500 view and a 200x200 image, scale = min(5, 2.5) = 2.5, so the image becomes
        // 500x500 and is shifted 250 right and 0 down.
        float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the gesture stream coming, so clicks reach listeners only
        // through onSingleTapConfirmed.
        return true;
    }
}
