/*
 * Frame pairing a CoverView thumbnail strip with a CutterRangView overlay, both found by type
 * among inflated children. setDurations decides how much of the video the slider window covers;
 * when the total exceeds the maximum the strip gets more than nine cells and scrolls. The scroll
 * offset becomes a time shift that is added to every time this view reports, so callers get times
 * in the whole video. setDurations needs both children bound first.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cutter.CutterListener;
import cutter.TimeRange;
import log.Logger;

public class CutterView extends FrameLayout implements TimeRange {
    private CutterRangView rangeView;
    private CoverView coverView;
    private CutterListener cutListener;
    private int sliderLeftMargin = 28;
    private int sliderWidth = 24;
    private int coverCellWidth = 72;
    /**
     * May be fractional: the number of cells is its ceiling, and the fraction is the last cell's
     * width.
     */
    private float coverCount = 9;
    private int cellsPerCover = 9;
    private boolean hasScrolled;
    /**
     * Sum of every horizontal scroll delta since binding, in pixels.
     */
    private float scrollOffset = 0;
    /**
     * Milliseconds spanned by the slider track; equals totalDuration when the clip is shorter than
     * the maximum.
     */
    private long visibleDuration = 15000;
    private long minDuration = 5000;
    private long totalDuration = 15000;

    public CutterView(@NonNull Context context) {
        super(context);
    }

    private boolean isOverLimit() {
        return totalDuration > visibleDuration;
    }

    private long getScrollTime() {
        // Offset over the scrollable width times the hidden duration. Example: 18 cells of 72 px
        // with margin 52 make 1400 px; a 752 px view leaves 648, so offset 324 with total 30000
        // and visible 15000 gives 7500 ms.
        return (long) ((totalDuration - visibleDuration) * (scrollOffset * 1.0f / (coverView.getCoverMargin() * 2 + coverCellWidth * coverCount - getWidth())));
    }

    private long offsetTime(long time) {
        return getScrollTime() + time;
    }

    private void updateLayout() {
        coverCellWidth = coverView.getCoverWidth();
        sliderWidth = (int) rangeView.getSlideWidth();
        LayoutParams rangLp = (LayoutParams) rangeView.getLayoutParams();
        sliderLeftMargin = rangLp.leftMargin;
        // Nine cells plus both thumbs: 9 × 72 + 2 × 24 = 696, and the strip adds the margin on
        // each side for 752.
        rangLp.width = sliderWidth * 2 + cellsPerCover * coverCellWidth;
        LayoutParams coverLP = (LayoutParams) coverView.getLayoutParams();
        int totalWidth = sliderLeftMargin * 2 + rangLp.width;
        coverLP.width = totalWidth;
        // Cover margin is 28 + 24 = 52 here; 13.5 covers ask for 14 cells with the last at half
        // width.
        coverView.setCovers((int) Math.ceil(coverCount), coverCount - (int) (coverCount), sliderLeftMargin + sliderWidth, coverCellWidth);
    }


    public void replaceCover(int index, Bitmap bmp) {
        coverView.replaceCover(index, bmp);

    }

    @Override
    public long getEndTime() {
        return offsetTime(rangeView.getEndTime());
    }

    @Override
    public long getProgressTime() {
        return offsetTime(rangeView.getProgressTime());
    }

    public long getStartTime() {
        return offsetTime(rangeView.getStartTime());
    }

    private void bindChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CutterRangView) {
                rangeView = (CutterRangView) child;
            }
            if (child instanceof CoverView) {
                coverView = (CoverView) child;
            }
        }

        // Each callback is forwarded with this view as the TimeRange, so receivers read
        // scroll-adjusted times.
        rangeView.setCutterListener(new CutterListener() {
            @Override
            public void onCutChanged(TimeRange view, int sliderIndex) {
                if (cutListener != null) {
                    cutListener.onCutChanged(CutterView.this, sliderIndex);
                }
            }

            @Override
            public void onCutFinish() {
                if (cutListener != null) {
                    cutListener.onCutFinish();
                }
            }

            @Override
            public void onCutStart() {
                if (cutListener != null) {
                    cutListener.onCutStart();
                }
            }
        });

        coverView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when the strip can scroll: dragging starts a cut, rest ends one, settling
                // is ignored.
                if (cutListener != null && isOverLimit()) {
                    Logger.log("onScrollStateChanged" + newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            cutListener.onCutFinish();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            cutListener.onCutStart();
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dx;
                // The first callback only sets the flag; later ones report all three indices
                // because scrolling shifts every time at once.
                if (cutListener != null && isOverLimit() && hasScrolled) {
                    cutListener.onCutChanged(CutterView.this, 0);
                    cutListener.onCutChanged(CutterView.this, 1);
                    cutListener.onCutChanged(CutterView.this, 2);
                }
                if (!hasScrolled) {
                    hasScrolled = true;
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindChildren();
    }

    /**
     * Sets the durations and lays out the covers.
     *
     * @return cells count
     */
    public int setDurations(long totalDuration, long minDuration, long maxDuration) {
        this.totalDuration = totalDuration;
        this.minDuration = minDuration;

        // A clip shorter than the maximum fills nine cells; a longer one scales the count, e.g.
        // 22500 over 15000 gives 13.5 cells and returns 14.
        if (totalDuration < maxDuration) {
            visibleDuration = totalDuration;
            coverCount = cellsPerCover;
        } else {
            visibleDuration = maxDuration;
            coverCount = totalDuration * 1.0f / maxDuration * cellsPerCover;
        }

        rangeView.setMinTime(minDuration);
        rangeView.setMaxTime(visibleDuration);
        updateLayout();
        return (int) Math.ceil(coverCount);
    }

    public void setCutListener(CutterListener cutListener) {
        this.cutListener = cutListener;
    }

    public void setProgressTime(long progressTime) {
        // Turns whole-video time into window time, e.g. 10000 with a 7500 scroll time passes 2500.
        long offsetTime = progressTime - getScrollTime();
        rangeView.setProgressTime(offsetTime);
    }

    public CutterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CutterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
