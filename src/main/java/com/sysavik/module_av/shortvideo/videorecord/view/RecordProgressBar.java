/*
 * Draws a recording progress bar as horizontal bands across the view's full height. It draws a
 * grey-by-default background, an optional cursor at the minimum time, a fill up to the current
 * progress, and a cursor at each marked segment boundary. Every position is progress time scaled
 * against maxTime. Callers push progress with setProgress, call markSegment when a take ends, and
 * call removeSegment to roll back the last take. segments keeps those boundary times in the order
 * they were marked.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysavik.showme.av.R;

import java.util.LinkedList;

/**
 * 录制进度条
 */
public class RecordProgressBar extends View {

    private Paint paint;
    /**
     * Used as the divisor for every x position in onDraw, so setMax expects a positive value.
     */
    private long maxTime = 1000;
    private long minTime = 0;
    private long progressTime = 0;
    private int backColor;
    private int progressColor;
    private int cursorColor;
    private int cursorWidth;
    /**
     * Boundary times in marking order; removeSegment treats the last one as the end of the
     * previous take.
     */
    LinkedList<Long> segments = new LinkedList<>();

    public RecordProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RecordProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RecordProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        backColor = Color.GRAY;
        progressColor = Color.YELLOW;
        cursorColor = Color.WHITE;
        cursorWidth = 0;


        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressBar);
            backColor = styledAttributes.getColor(R.styleable.RecordProgressBar_backColor, Color.GRAY);
            progressColor = styledAttributes.getColor(R.styleable.RecordProgressBar_progressColor, Color.YELLOW);
            cursorColor = styledAttributes.getColor(R.styleable.RecordProgressBar_cursorColor, Color.WHITE);
            cursorWidth = styledAttributes.getDimensionPixelSize(R.styleable.RecordProgressBar_cursorWidth, 0);
            styledAttributes.recycle();
        }

        setBackgroundColor(Color.TRANSPARENT);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setMax(long max) {
        maxTime = max;
    }

    public void setMin(long min) {
        minTime = min;
    }

    public void setProgress(long progress) {
        // Clamped to maxTime so the fill never runs past the right edge.
        progressTime = Math.min(progress, maxTime);
        invalidate();
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        invalidate();
    }

    public void markSegment() {
        segments.add(progressTime);
        invalidate();
    }

    /**
     * Example: with segments [3000, 7000] and progress 9000, the 7000 boundary is dropped and
     * progress returns to 3000. With a single segment, or none, progress goes back to 0.
     */
    public void removeSegment() {
        int size = segments.size();
        if (size == 0) {
            progressTime = 0;
        } else if (size == 1) {
            segments.removeLast();
            progressTime = 0;
        } else {
            segments.removeLast();
            progressTime = segments.getLast();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int y = getHeight() / 2;
        // With the stroke as thick as the view and y at half height, each line covers the whole
        // height as a band.
        paint.setStrokeWidth(getHeight());
        paint.setColor(backColor);

        canvas.drawLine(0, y, getWidth(), y, paint);

        if (minTime > 0) {
            paint.setColor(cursorColor);
            // Example: width 1000, minTime 3000, maxTime 15000 gives x1 = 200, so the minimum
            // cursor spans pixels 200 to 200 + cursorWidth. The arithmetic is done in long before
            // the cast.
            int x1 = (int) (getWidth() * minTime / maxTime);
            int x2 = x1 + cursorWidth;
            canvas.drawLine(x1, y, x2, y, paint);
        }

        paint.setColor(progressColor);
        // Long division truncates, so the fill end snaps to a whole pixel.
        canvas.drawLine(0, y, getWidth() * progressTime / maxTime, y, paint);

        paint.setColor(cursorColor);
        // Boundary cursors are drawn last so they stay visible on top of the fill.
        for (Long s : segments) {
            int x1 = (int) (getWidth() * s / maxTime);
            int x2 = x1 + cursorWidth;
            canvas.drawLine(x1, y, x2, y, paint);
        }
    }
}
