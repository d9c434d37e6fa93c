/*
 * Turns ViewPager2 page changes into forward or backward steps of a logical position and wraps the
 * pager around at its ends. onPageScrolled records the drag direction. onPageSelected moves the
 * logical position one step in that direction and reports it once per newly selected page.
 * onPageScrollStateChanged supplies the drag and settle state that both depend on, and on reaching
 * idle it jumps between the first and last pages.
 */
package com.sysavik.lib_common.view.widget;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Desc: 循环滚动监听, 拖动时根据偏移判断滑动方向,
 * 只在 settling 状态触发 ${onPageSelected} 时累加或递减逻辑位置并回调,
 * 空闲时若停在首页或末页则跳到另一端
 */
@Deprecated
public class ViewPager2LoopChangeCallback extends ViewPager2.OnPageChangeCallback {


    private ViewPager2 viewPager;

    public interface OnLoopPageChangeListener {
        void onLoopPageChanged(boolean isForward, int pos);
    }

    private int currentPosition;


    private OnLoopPageChangeListener loopListener;

    private int scrollState;

    private int lastOffsetPixels;

    private int lastReportedPosition;

    private int logicalPosition;

    private boolean isForward;

    private boolean isDragging;

    public ViewPager2LoopChangeCallback() {
    }

    public ViewPager2LoopChangeCallback(ViewPager2 viewPager, OnLoopPageChangeListener loopListener) {
        this.viewPager = viewPager;
        this.loopListener = loopListener;
    }


    /**
     * Returns 0 when no pager or adapter is attached, as with the no-argument constructor, which
     * makes the idle handling return early.
     */
    private int getPageCount() {
        if (viewPager != null && viewPager.getAdapter() != null)
            return viewPager.getAdapter().getItemCount();
        return 0;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // isDragging is set here and then read by onPageScrolled to decide the direction.
        isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
        scrollState = state;
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            if (getPageCount() < 2) {
                return;
            }
            if (logicalPosition <= getPageCount() - 1 && logicalPosition >= 0) {
                // Example with 3 pages: a forward swipe from page 1 to page 2 raises
                // logicalPosition to 2. At idle both values are 2, so the pager animates to page 0
                // and both positions become 0.
                if (currentPosition == getPageCount() - 1 && logicalPosition == getPageCount() - 1) {
                    viewPager.setCurrentItem(0, true);
                    currentPosition = 0;
                } else if (currentPosition == 0 && logicalPosition == 0) {
                    viewPager.setCurrentItem(getPageCount() - 1, true);
                    currentPosition = getPageCount() - 1;
                }
                logicalPosition = currentPosition;
            }


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (isDragging) {
            // Growing pixel offsets mean the drag heads to the next page, and shrinking offsets to
            // the previous one. Equal offsets keep the last direction.
            if (lastOffsetPixels > positionOffsetPixels) {
                isForward = false;
            } else if (lastOffsetPixels < positionOffsetPixels) {
                isForward = true;
            }
        }
        lastOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        currentPosition = position;
        if (scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
            // lastReportedPosition stops one page from being reported twice. isForward is then
            // cleared, so a later settle with no new drag counts as a backward step.
            if (loopListener != null && lastReportedPosition != position) {
                if (isForward) logicalPosition++;
                if (!isForward) logicalPosition--;
                loopListener.onLoopPageChanged(isForward, logicalPosition);
                lastReportedPosition = position;
            }
            isForward = false;
        }
    }

}
