/*
 * Trim-range slider that draws left and right thumbs, frame lines between them, shaded gutters and
 * a small progress marker, and turns their positions into times. The mapping is linear: time =
 * maxTime × (x − slideWidth) ÷ (width − 2 × slideWidth), so the track is the view width less one
 * thumb width at each end. A down touch picks the left thumb, right thumb or marker, moves drag
 * it, and each step is reported through CutterListener. Moving either thumb also pulls the marker
 * to that thumb's inner edge, and move bounds come from the current rects, minTime and maxTime.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sysavik.lib_common.view.widget.SliderView;
import com.sysavik.showme.av.R;

import cutter.CutterListener;
import cutter.TimeRange;
import log.Logger;

public class CutterRangView extends SliderView implements TimeRange {
    private int leftThumbRes = R.drawable.cutter_thumb_left;
    private int rightThumbRes = R.drawable.cutter_thumb_right;
    private Bitmap leftThumb;
    private Bitmap rightThumb;
    private RectF leftRect;
    private RectF rightRect;
    private RectF progressRect;
    private Rect thumbBounds;
    private float lineWidth = 4;
    private float slideWidth = 30;
    private float sliderHeight = 0;
    private float verticalInset;
    private float cornerRadius = 16;
    private int lineColor = Color.YELLOW;
    private int shadowColor = Color.GRAY;
    private int progressColor = Color.RED;
    boolean dragging = false;
    /**
     * 0 left thumb, 1 right thumb, 2 marker, -1 none; the same codes go to the listener as the
     * slider index.
     */
    private int activeSlider = -1;
    private Paint paint;
    private CutterListener cutterListener;
    private float lastTouchX;
    /**
     * Milliseconds: maxTime spans the full track and minTime is the shortest range the thumbs may
     * enclose.
     */
    private long minTime = 5000;
    private long maxTime = 15000;
    private long progressTime = 0;

    public CutterRangView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    @Override
    protected void initRects() {
        // A slider height of 0, by default or from the attribute, means thumbs fill the full view
        // height.
        if (sliderHeight == 0) {
            sliderHeight = getHeight();
        }
        // e.g. height 100 and slider height 80 give an inset of 10, so thumbs span y 10 to 90.
        verticalInset = (getHeight() - sliderHeight) / 2;
        leftRect = new RectF(0, 0, slideWidth, getHeight());
        leftRect.inset(0, verticalInset);
        rightRect = new RectF(getWidth() - slideWidth, 0, getWidth(), getHeight());
        rightRect.inset(0, verticalInset);
        // The marker starts against the left thumb's inner edge and is cornerRadius wide.
        progressRect = new RectF(leftRect.right, 0, leftRect.right + cornerRadius, getHeight());
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CutterRangView);
            leftThumbRes = array.getResourceId(R.styleable.CutterRangView_cutLeftSlider, leftThumbRes);
            rightThumbRes = array.getResourceId(R.styleable.CutterRangView_cutRightSlider, rightThumbRes);
            // Dimensions are read as whole pixels; the float defaults are pixels too.
            lineWidth = array.getDimensionPixelSize(R.styleable.CutterRangView_cutLineWidth, (int) lineWidth);
            slideWidth = array.getDimensionPixelSize(R.styleable.CutterRangView_cutSlideWidth, (int) slideWidth);
            sliderHeight = array.getDimensionPixelSize(R.styleable.CutterRangView_cutSlideHeight, (int) sliderHeight);
            lineColor = array.getColor(R.styleable.CutterRangView_cutLineColor, lineColor);
            shadowColor = array.getColor(R.styleable.CutterRangView_cutShadowColor, shadowColor);
            progressColor = array.getColor(R.styleable.CutterRangView_cutProgressSliderColor, progressColor);
            array.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);

        leftThumb = BitmapFactory.decodeResource(getResources(), leftThumbRes);
        rightThumb = BitmapFactory.decodeResource(getResources(), rightThumbRes);
        // Both thumb bitmaps are drawn using the left one's size as the source rect.
        thumbBounds = new Rect(0, 0, leftThumb.getWidth(), leftThumb.getHeight());
    }

    @Override
    public long getEndTime() {
        // Before layout the rects are not built, so the full window is reported.
        if (getWidth() == 0) return maxTime;
        // e.g. width 700 and slideWidth 30 give a 640 px track; a right-thumb left edge at 670
        // gives 15000 × 640 ÷ 640 = 15000 with maxTime 15000.
        return (long) (maxTime * (rightRect.left - slideWidth) / getSliderMaxSpace());
    }


    @Override
    public long getProgressTime() {
        return progressTime;
    }

    private long computeProgressTime() {
        // Uses the marker's midpoint: edges 342 and 358 average 350, giving 15000 × 320 ÷ 640 =
        // 7500 on that track.
        return (long) (maxTime * ((progressRect.left + progressRect.right) / 2 - slideWidth) / getSliderMaxSpace());
    }

    public float getSlideWidth() {
        return slideWidth;
    }

    public long getStartTime() {
        if (getWidth() == 0) return 0;
        return (long) (maxTime * (leftRect.right - slideWidth) / getSliderMaxSpace());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画线
        paint.setColor(lineColor);
        // Half the stroke is added so the whole line lies inside the thumb band instead of
        // straddling its edge.
        float accurateLineWidth = paint.getStrokeWidth() / 2;
        float tYAcc = verticalInset + accurateLineWidth;
        float bYAcc = getHeight() - tYAcc;
        canvas.drawLine(leftRect.right, tYAcc, rightRect.left, tYAcc, paint);
        canvas.drawLine(leftRect.right, bYAcc, rightRect.left, bYAcc, paint);

        //画阴影

        paint.setColor(shadowColor);
        // The shade runs from the right thumb's left edge to the inner end of the track and has
        // zero width while the thumb's right edge is at or past that end.
        float rightShadowLeft = rightRect.right < getWidth() - slideWidth ?
                rightRect.left : getWidth() - slideWidth;
        canvas.drawRect(rightShadowLeft, leftRect.top, getWidth() - slideWidth, leftRect.bottom, paint);

        float leftShadowRight = leftRect.left > slideWidth ? leftRect.right : slideWidth;
        canvas.drawRect(slideWidth, rightRect.top, leftShadowRight, rightRect.bottom, paint);

        //画滑块
        paint.setColor(Color.YELLOW);
        canvas.drawBitmap(leftThumb, thumbBounds, leftRect, paint);
        canvas.drawBitmap(rightThumb, thumbBounds, rightRect, paint);

        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, cornerRadius / 2, cornerRadius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float touchX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Order sets priority where rects overlap: left thumb, right thumb, then marker.
                if (isTouchInRect(touchX, leftRect)) {
                    activeSlider = 0;
                    dragging = true;
                } else if (isTouchInRect(touchX, rightRect)) {
                    activeSlider = 1;
                    dragging = true;
                } else if (isTouchInRect(touchX, progressRect)) {
                    activeSlider = 2;
                    dragging = true;
                } else {
                    activeSlider = -1;
                    dragging = false;
                }
                if (dragging && cutterListener != null) {
                    cutterListener.onCutStart();
                    handled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Events at an unchanged x are dropped, so listeners hear only real movement.
                if (dragging && lastTouchX != touchX) {
                    lastTouchX = touchX;
                    handled = false;
                    switch (activeSlider) {
                        case 0:
                            moveLeftSlider(touchX);
                            break;
                        case 1:
                            moveRightSlider(touchX);
                            break;
                        case 2:
                            moveProgressRect(touchX);
                            break;
                    }
                    if (cutterListener != null) {
                        // A thumb move also moves the marker, so index 2 is reported before the
                        // thumb's own index.
                        if (activeSlider == 0 || activeSlider == 1)
                            cutterListener.onCutChanged(this, 2);
                        cutterListener.onCutChanged(this, activeSlider);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) if (cutterListener != null) {
                    cutterListener.onCutFinish();
                }
                dragging = false;
                activeSlider = -1;
                handled = false;

                break;
        }
        // While dragging the gesture is claimed so move and up events keep arriving; otherwise the
        // base class decides.
        if (dragging || super.onTouchEvent(event)) {
            return true;
        }
        return handled;

    }

    private void moveLeftSlider(float touchX) {
        // On the 640 px track with the right thumb at 670 this is 670 − 640 − 30 = 0, and with
        // minTime 5000 the second value is 670 − 213.3 = 456.7.
        float maxX = rightRect.left - getSliderMaxSpace() - slideWidth;
        float minLength = rightRect.left - getSliderMinSpace();
        moveRect(touchX, leftRect, maxX, minLength);
        Logger.log("leftRect" + leftRect.toString());
        // The marker follows to half a corner radius inside the left thumb.
        moveProgressRect(leftRect.right + cornerRadius / 2);
    }

    private float getSliderMaxSpace() {
        return getWidth() - slideWidth * 2;
    }

    private float getSliderMinSpace() {
        // e.g. 640 × 5000 ÷ 15000 ≈ 213.3 px for the shortest range.
        return getSliderMaxSpace() * minTime / maxTime;
    }

    private void moveProgressRect(float left) {
        moveRect(left, progressRect, leftRect.right, rightRect.left);
        Logger.log("progressRect" + progressRect.toString());
        progressTime = computeProgressTime();
    }

    private void moveRightSlider(float touchX) {
        // With leftRect.right at 30 these are 30 + 640 + 30 = 700, the view width, and 30 + 213.3
        // = 243.3.
        float maxX = leftRect.right + getSliderMaxSpace() + slideWidth;
        float minX = leftRect.right + getSliderMinSpace();
        moveRect(touchX, rightRect, minX, maxX);
        Logger.log("rightRect" + rightRect.toString());
        moveProgressRect(rightRect.left - cornerRadius / 2);
    }

    public void setCutterListener(CutterListener cutterListener) {
        this.cutterListener = cutterListener;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
        this.invalidate();
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
        this.invalidate();
    }

    public void setProgressTime(long progressTime) {
        // Inverse of the time mapping: 7500 ms gives 30 + 640 × 7500 ÷ 15000 = 350; the stored
        // time is the value passed in, not one read back from the marker.
        float left = slideWidth + getSliderMaxSpace() * progressTime / maxTime;
        moveRect(left, progressRect, leftRect.right, rightRect.left);
        this.progressTime = progressTime;
    }

    public void setSlideWidth(float slideWidth) {
        this.slideWidth = slideWidth;
        invalidate();
    }


    public CutterRangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CutterRangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
