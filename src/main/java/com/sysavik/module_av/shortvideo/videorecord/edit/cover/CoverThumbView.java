/*
 * Slider strip for picking a cover position. The thumb is one ninth of the view wide, the area on
 * both sides of it is dimmed by a translucent mask, and a border is stroked inside it. Touches
 * that start inside the thumb drag it. Each move and the final release report the thumb's left
 * edge as a fraction of the width to the ChooseListener, with stop true only on release or cancel.
 * setPercent places the thumb from code.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sysavik.lib_common.view.widget.SliderView;

public class CoverThumbView extends SliderView {

    private int borderColor = Color.parseColor("#FFE239");
    private int borderWidth = 4;
    private int maskColor = Color.parseColor("#A0000000");
    private int thumbCount = 9;

    private RectF thumbRect;
    private float thumbWidth;

    private Paint borderPaint;
    private Paint maskPaint;

    private boolean dragging;

    private ChooseListener chooseListener;

    public CoverThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CoverThumbView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    private void moveThumbTo(float percent) {
        // Gives the center of a thumb whose left edge sits at percent of the width, matching the
        // fraction reported on touch; e.g. width 900, thumb 100, percent 0.25 gives 275, so the
        // left edge is at 225.
        float centerX = percent * getWidth() + thumbWidth / 2f;
        clampToView(centerX, thumbRect);
    }

    @Override
    protected void initRects() {
        // integer division, as the thumb width is a whole fraction of the view width
        thumbWidth = getWidth() / thumbCount;
        thumbRect = new RectF(0, 0, thumbWidth, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, thumbRect.left, getHeight(), maskPaint);
        canvas.drawRect(thumbRect.right, 0, getWidth(), getHeight(), maskPaint);

        // Integer division gives 2; the stroke is centered on the rectangle's edges, so insetting
        // by half keeps the whole border inside the thumb.
        float strokeOffset = borderWidth / 2;
        canvas.drawRect(
                thumbRect.left + strokeOffset, strokeOffset,
                thumbRect.right - strokeOffset, getHeight() - strokeOffset,
                borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands inside the thumb; moves after a press
                // elsewhere are ignored.
                dragging = isTouchInRect(x, thumbRect);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    clampToView(x, thumbRect);
                    if (chooseListener != null) {
                        chooseListener.onPercentChanged(thumbRect.left / getWidth(), false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (chooseListener != null) {
                        chooseListener.onPercentChanged(thumbRect.left / getWidth(), true);
                    }
                    dragging = false;
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the move and up events of each
        // gesture.
        return true;
    }

    public void setChooseListener(ChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setPercent(final float percent) {
        // Posted so that moveThumbTo runs on a later message-loop turn and reads the view's width
        // then, not during this call.
        post(() -> moveThumbTo(percent));
    }

    public interface ChooseListener {
        void onPercentChanged(float percent, boolean stop);
    }
}
