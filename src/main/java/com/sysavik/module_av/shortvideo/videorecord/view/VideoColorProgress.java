/*
 * A timeline slider for video editing with a draggable playhead thumb (startThumbRect) over either
 * coloured mark ranges or a time-effect indicator. Time and x convert linearly over the width
 * minus thumbWidth. In normal mode, addMark opens a range at currentTime and locks touch until
 * endLastMark closes it, and removeLastMark undoes a mark and reports the restored time through
 * onUndo. In effect mode, effects 2 and 3 show a bitmap thumb (endThumbRect) that can be dragged;
 * releasing it reports a new start time through onEffectRangeChanged. Effect 1 tints the whole
 * track. The rects exist only after initRects runs.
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

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.MarkInfo;
import com.sysavik.lib_common.view.widget.SliderView;
import com.sysavik.showme.av.R;

import java.util.LinkedList;

/**
 * 视频编辑 特效进度条
 * 1. 移动开始时间
 * 2. 增加颜色区域（效果区域）
 * 3. 移动效果开始时间
 */
public class VideoColorProgress extends SliderView {

    private RectF startThumbRect;
    private RectF endThumbRect;
    private RectF progressRect;
    private RectF markRect;

    private Bitmap effectBitmap;
    private Rect bitmapSrcRect;

    private LinkedList<MarkInfo> markInfoList = new LinkedList<>();
    private Paint paint;

    /**
     * These defaults apply only without XML attributes; with attributes, the fallback values in
     * initAttributes are used instead. Without attributes, thumbCursorWidth and colorHeight stay
     * 0.
     */
    private float thumbWidth = 40;
    private float thumbCursorWidth;
    private float thumbTimeWidth = 60;
    private int thumbCursorColor = Color.YELLOW;
    private float colorHeight;

    private long currentTime;
    /**
     * Divisor in timeToX and xToTime; setDuration does not reposition either thumb.
     */
    private long duration = 2000;

    private boolean effectMode;
    private int timeEffect;
    private long timeEffectStartTime;
    /**
     * Set between addMark and endLastMark, so the playhead cannot be dragged while a mark is open.
     */
    private boolean touchLocked;
    /**
     * Selects which thumb ACTION_MOVE and the release handling apply to for the current gesture.
     */
    private boolean draggingStartThumb = true;
    private boolean dragging = false;

    public interface ProgressListener {
        void onTimeChanged(long currentTime);

        void onDragStart();

        void onUndo(long currentTime);

        void onEffectRangeChanged(long startTime, int timeEffect);
    }

    /**
     * A no-op default, so callbacks can be invoked before any listener is set.
     */
    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onTimeChanged(long currentTime) {

        }

        @Override
        public void onDragStart() {

        }

        @Override
        public void onUndo(long currentTime) {

        }

        @Override
        public void onEffectRangeChanged(long startTime, int timeEffect) {

        }
    };

    public VideoColorProgress(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public VideoColorProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VideoColorProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VideoColorProgress);
            thumbCursorColor = styledAttributes.getColor(R.styleable.VideoColorProgress_thumbCursorColor, Color.YELLOW);
            thumbCursorWidth = styledAttributes.getDimensionPixelSize(R.styleable.VideoColorProgress_thumbCursorWidth, 6);
            thumbWidth = styledAttributes.getDimensionPixelSize(R.styleable.VideoColorProgress_thumbWidth, 20);
            thumbTimeWidth = styledAttributes.getDimensionPixelSize(R.styleable.VideoColorProgress_thumbTimeWidth, 20);
            colorHeight = styledAttributes.getDimensionPixelSize(R.styleable.VideoColorProgress_colorHeight, 60);
            styledAttributes.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setMarkInfoList(LinkedList<MarkInfo> list) {
        // The list is kept by reference, so addMark and the undo methods change the caller's list
        // too.
        markInfoList = list;
        invalidate();
    }

    /**
     * Restores an effect with a known start time. Only effects 2 and 3 load a bitmap and place the
     * end thumb; updateEffectRect writes into endThumbRect, which initRects creates.
     */
    public void applyTimeEffect(int effect, long startTime) {
        timeEffect = effect;
        timeEffectStartTime = startTime;
        if (effect == 2) {
            effectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.effect_time_agin);
            updateEffectRect();
        } else if (effect == 3) {
            effectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.effect_time_slow);
            updateEffectRect();
        }
        invalidate();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public LinkedList<MarkInfo> getMarkInfoList() {
        return markInfoList;
    }

    public int getTimeEffect() {
        return timeEffect;
    }

    public long getTimeEffectStartTime() {
        return timeEffectStartTime;
    }

    @Override
    protected void initRects() {
        startThumbRect = new RectF(0, 0, thumbWidth, getHeight());
        progressRect = new RectF();
        endThumbRect = new RectF(0, 0, thumbTimeWidth, getHeight());
        // Centres the colour band vertically; for example, height 100 and colorHeight 60 give
        // margin 20 and a band from 20 to 80.
        float margin = (getHeight() - colorHeight) / 2;
        markRect = new RectF(0, margin, 0, getHeight() - margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (effectMode) {
            if (effectBitmap != null) {
                paint.setColor(Color.RED);
                canvas.drawBitmap(effectBitmap, bitmapSrcRect, endThumbRect, paint);
            }
            // Effect 1 has no thumb and tints the track between the half-thumb insets at both
            // ends.
            if (timeEffect == 1) {
                paint.setColor(Color.parseColor("#A6FC61DA"));
                canvas.drawRect(thumbWidth / 2, markRect.top, getWidth() - thumbWidth / 2, markRect.bottom, paint);
            }
        } else {
            for (MarkInfo info : markInfoList) {
                paint.setColor(info.color);

                markRect.left = timeToX(info.startTimeMs);
                // An open mark still has an end that maps to x 0, so it is drawn up to currentTime
                // and grows with the playhead.
                markRect.right = timeToX(timeToX(info.endTimeMs) == 0 ? currentTime : info.endTimeMs);
                // Shifted by half a thumb so range edges line up with the thumb's centre rather
                // than its left edge.
                markRect.left += thumbWidth / 2;
                markRect.right += thumbWidth / 2;
                // When the playhead is behind a mark's start, the edges come out reversed and are
                // swapped so the rectangle is drawn.
                if (markRect.left > markRect.right) {
                    float tmp = markRect.right;
                    markRect.right = markRect.left;
                    markRect.left = tmp;
                }
                canvas.drawRect(markRect, paint);
            }
        }

        progressRect.set(startThumbRect);
        // Narrows the thumb to a centred cursor; for example, thumbWidth 20 and cursor width 6
        // inset 7 px per side, and a corner radius of 3 makes it pill-shaped.
        progressRect.inset((thumbWidth - thumbCursorWidth) / 2, 0);
        float cornerRadii = (thumbCursorWidth / 2);
        paint.setColor(thumbCursorColor);
        canvas.drawRoundRect(progressRect, cornerRadii, cornerRadii, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a mark is open, events are consumed but otherwise ignored.
        if (touchLocked)
            return true;

        float x = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start thumb is tested first, so it takes priority where the two rects
                // overlap.
                if (isTouchInRect(x, startThumbRect)) {
                    progressListener.onDragStart();
                    draggingStartThumb = true;
                    moveStartThumb(x);
                    dragging = true;
                } else if (isTouchInRect(x, endThumbRect) && (effectBitmap != null) && effectMode) {
                    moveEndThumb(x);
                    draggingStartThumb = false;
                    dragging = true;
                } else {
                    dragging = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (draggingStartThumb) {
                        moveStartThumb(x);
                    } else {
                        moveEndThumb(x);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragging && !draggingStartThumb) {
                    // Subtracting half a thumb undoes the offset added in updateEffectRect.
                    // Example: width 1020 and thumbWidth 20 give a progress width of 1000; with
                    // duration 2000, a left edge of 510 maps to 500 px, which is 1000 ms.
                    timeEffectStartTime = xToTime(endThumbRect.left - thumbWidth / 2);
                    progressListener.onEffectRangeChanged(timeEffectStartTime, timeEffect);
                }
                dragging = false;
                break;
        }

        return true;
    }

    // only for marking effect
    public void addMark(int color, int motion) {
        // The mark starts at the playhead and has no end until endLastMark runs.
        touchLocked = true;
        MarkInfo info = new MarkInfo();
        info.startTimeMs = currentTime;
        info.color = color;
        info.motion = motion;
        markInfoList.add(info);
    }

    // closes the last mark at the current time
    public void endLastMark() {
        touchLocked = false;
        // getLast throws on an empty list, so this must follow an addMark.
        MarkInfo info = markInfoList.getLast();
        if (info != null) {
            info.endTimeMs = currentTime;
        }
    }

    // undo the last mark
    public void removeLastMark() {
        // With one mark, time returns to that mark's start. Otherwise it moves to the end of the
        // mark that is now last; for example, removing the second of [0–1500] and [1500–3000]
        // gives 1500.
        if (markInfoList.size() > 0) {
            if (markInfoList.size() == 1) {
                currentTime = markInfoList.getLast().startTimeMs;
                markInfoList.removeLast();
            } else {
                markInfoList.removeLast();
                currentTime = markInfoList.getLast().endTimeMs;
            }

            if (progressListener != null) {
                progressListener.onUndo(currentTime);
            }
        }
    }

    public void setTimeEffect(int effect) {
        timeEffect = effect;
        effectBitmap = null;
        // Every new effect starts at mid-duration; for example, duration 2000 gives 1000 ms.
        // Effects 0 and 1 leave the bitmap null.
        timeEffectStartTime = duration / 2;
        if (effect == 0 || effect == 1) {

        } else if (effect == 2) {
            effectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.effect_time_agin);
            updateEffectRect();
        } else if (effect == 3) {
            effectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.effect_time_slow);
            updateEffectRect();
        }
    }

    private void updateEffectRect() {
        if (effectBitmap != null) {
            bitmapSrcRect = new Rect(0, 0, effectBitmap.getWidth(), effectBitmap.getHeight());
            // Placed half a thumb right of the time position, matching the subtraction done on
            // release.
            endThumbRect.left = timeToX(timeEffectStartTime) + thumbWidth / 2;
            endThumbRect.right = endThumbRect.left + thumbTimeWidth;
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        // Positioning is posted to the view's message queue rather than applied immediately.
        postUpdateStartThumb();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEffectMode(boolean effectMode) {
        this.effectMode = effectMode;
        invalidate();
    }

    public void setProgressListener(ProgressListener usingProgressListener) {
        this.progressListener = usingProgressListener;
    }

    private void updateStartThumb() {
        // No clamping is done, so a time beyond duration places the thumb past the track.
        startThumbRect.left = timeToX(currentTime);
        startThumbRect.right = timeToX(currentTime) + thumbWidth;
        invalidate();
    }

    private void moveStartThumb(float x) {
        moveRect(x, startThumbRect, 0, getWidth());
        notifyTimeChanged();
    }

    private void moveEndThumb(float x) {
        // The end thumb is bounded by the half-thumb insets, while the start thumb may use the
        // full width.
        moveRect(x, endThumbRect, thumbWidth / 2, getWidth() - thumbWidth / 2);
    }

    private void notifyTimeChanged() {
        // Read from the thumb's left edge, the inverse of updateStartThumb.
        currentTime = xToTime(startThumbRect.left);
        if (progressListener != null) {
            progressListener.onTimeChanged(currentTime);
        }
    }

    private float timeToX(long timeMs) {
        return timeMs * getProgressWidth() / duration;
    }

    private long xToTime(float x) {
        // The cast truncates toward zero, so a round trip through timeToX can lose up to a
        // millisecond.
        return (long) (duration * x / getProgressWidth());
    }

    private float getProgressWidth() {
        // Subtracting thumbWidth keeps a thumb at full duration inside the view; its left edge
        // lands at width minus thumbWidth.
        return (getWidth() - thumbWidth);
    }

    private void postUpdateStartThumb() {
        post(() -> updateStartThumb());
    }
}
