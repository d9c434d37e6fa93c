/*
 * Scrolls coloured text segments from right to left. It calls scrollTo on itself every 10ms and
 * draws the segments in onDraw at the scrolled offset. appendSegments queues text behind a spacer
 * and remeasures contentWidth, and start posts the run loop. Each run advances scrollPos by the
 * elapsed time; once it passes contentWidth the pass ends, the position resets and the callback
 * fires, and the loop keeps running. stop ends the loop at its next run and drops all segments.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * dec： 自定义跑马灯控件
 */
public class MarqueeTextView extends AppCompatTextView implements Runnable {

    private boolean stopped = false;

    /**
     * Scroll offset in pixels. Null means no pass is in progress, so the next run starts again
     * from -getWidth(), just beyond the right edge.
     */
    private Integer scrollPos;

    /**
     * Derived on first use as view width / scrollDuration; for example, 1000px over 2000ms is
     * 0.5px/ms. Setting it to 0 forces it to be computed again.
     */
    private float pixelsPerMs;
    private long lastFrameTime;
    private float pendingPixels;

    private List<MarqueeSegment> segments = new ArrayList<>();
    private float contentWidth = 0f;

    private Rect drawingRect = new Rect();
    private float drawX;

    private MarqueeCallback callback;

    private int scrollDuration = 2000;

    /**
     * Plain form of a tip whose styled form is the view's own text: set, the view scrolls its own
     * text, the width of this string is the distance of a pass and speed is pixels per frame.
     */
    private String valueText;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void measureSegments() {

        Paint textPaint = getPaint();

        float prevContentWidth = contentWidth;
        contentWidth = 0f;

        for (MarqueeSegment segment : segments) {

            // Width 0 means unmeasured; segments that were already measured keep their width, so
            // earlier spacers are not recomputed.
            if (segment.getWidth2() == 0) {

                float width;

                if (segment.isSpacer()) {

                    // While scrolling, the spacer fills the gap from the end of the old content to
                    // the view's right edge, so new text enters from beyond the edge. For example,
                    // width 600, scrollPos 200 and old contentWidth 500 give 300px. When old
                    // content still reaches past that edge, the spacer is one space wide.
                    if (scrollPos == null) {
                        width = textPaint.measureText(segment.getText());
                    } else {
                        width = ((getWidth() + scrollPos) - prevContentWidth);

                        if (width <= 0) {
                            width = textPaint.measureText(segment.getText());
                        }
                    }

                } else {
                    width = textPaint.measureText(segment.getText());
                }

                segment.setWidth(width);

            }

            contentWidth += segment.getWidth2();

        }

    }

    public void appendSegments(List<MarqueeSegment> segments) {
        // Each batch gets its own spacer in front so that it lines up after what is already
        // showing.
        this.segments.add(new MarqueeSegment());
        this.segments.addAll(segments);
        measureSegments();
    }

    public void start() {
        stopped = false;
        // Removing any pending run first keeps only one loop posted.
        removeCallbacks(this);
        post(this);
    }

    public void stop() {
        stopped = true;
        scrollPos = null;
        lastFrameTime = 0;
        segments.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        TextPaint textPaint = getPaint();
        drawX = 0;

        if (segments.isEmpty()) {
            return;
        }

        getDrawingRect(drawingRect);

        // 只在滚动位置与当前绘制区域一致时绘制
        if (scrollPos != null && drawingRect.left == scrollPos) {

            // Each segment is drawn with the view's own paint in its colour, placed right after
            // the previous one using its cached width.
            for (MarqueeSegment segment : segments) {

                textPaint.setColor(segment.getColor());

                canvas.drawText(segment.getText(), drawX, getBaseline(), textPaint);

                drawX += segment.getWidth2();

            }

        }

    }

    @Override
    public void run() {

        if (stopped) {
            return;
        }

        if (scrollPos == null) {
            scrollPos = -getWidth();
        }

        if (pixelsPerMs == 0) {
            pixelsPerMs = (getWidth() * 1f) / scrollDuration;
        }

        if (lastFrameTime == 0) {
            lastFrameTime = SystemClock.elapsedRealtime();
        }

        // Step is elapsed time times speed, truncated: 10ms at 0.5px/ms moves 5px. The fraction
        // of a pixel not yet moved carries over to the next frame.
        long now = SystemClock.elapsedRealtime();
        float exact = pixelsPerMs * (now - lastFrameTime) + pendingPixels;
        int step = valueText != null ? scrollDuration : (int) exact;
        pendingPixels = valueText != null ? 0f : exact - step;
        scrollPos = scrollPos + step;
        lastFrameTime = now;
        scrollTo(scrollPos, 0);

        // With contentWidth 0 no end is ever detected, so empty content keeps scrolling.
        if ((contentWidth > 0) && (scrollPos > contentWidth)) {

            scrollPos = null;
            lastFrameTime = 0;

            if (callback != null) {
                callback.onFinish();
            }

        }

        // The loop reposts itself even after a finished pass, so the next run starts a new pass
        // from -getWidth().
        postDelayed(this, 10);

    }

    public void setMarqueeCallBack(MarqueeCallback callback) {
        this.callback = callback;
    }

    public void setSpeed(int scrollDuration) {
        // Zeroed so that the next run derives pixelsPerMs again from the new duration.
        pixelsPerMs = 0;
        this.scrollDuration = scrollDuration;

    }

    public int getSpeed() {
        return scrollDuration;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        setSingleLine(true);
        // The width of the plain text becomes the end point of a pass. A later appendSegments
        // replaces it with the width of the segments.
        contentWidth = getPaint().measureText(valueText == null ? "" : valueText);
    }

    /**
     * Starts a pass with the text scrolled to x (0: it starts at the left edge).
     */
    public void setScrollLocation(int x) {
        scrollPos = x;
        start();
    }

    public static class MarqueeSegment {

        private String text;
        private int color;
        private boolean isSpacer;
        /**
         * Stays 0 until measureSegments fills it in.
         */
        private float width;

        public int getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public float getWidth2() {
            return width;
        }

        public boolean isSpacer() {
            return isSpacer;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public MarqueeSegment(String text, @ColorInt int color) {
            this.text = text;
            this.color = color;
        }

        private MarqueeSegment() {
            this.text = " ";
            this.isSpacer = true;
        }

    }


    public  interface MarqueeCallback {
        void onFinish();
    }

}
