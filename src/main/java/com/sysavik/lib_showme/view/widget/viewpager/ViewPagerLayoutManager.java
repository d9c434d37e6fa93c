/*
 * Turns a LinearLayoutManager into a pager that shows one page at a time. A PagerSnapHelper snaps
 * each fling to a single child. Scroll-state changes and child attach/detach events become
 * callbacks on an OnViewPagerListener. onAttachedToWindow connects the snap helper and the attach
 * listener to the RecyclerView, so no paging callbacks fire before it runs. The scrollBy overrides
 * record the last scroll delta, which the detach callback reads to tell direction.
 * onScrollStateChanged drives a small settle-state machine that decides whether a page selection
 * is sent on idle and whether a detach counts as a page release.
 */
package com.sysavik.lib_showme.view.widget.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import log.Logger;

import pager.OnViewPagerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {


    /**
     * Values for settleState; they are only compared with each other, so their numbers matter only
     * in being distinct.
     */
    private static int STATE_NONE = 0; //初始状态
    private static int STATE_PAGE_CHANGED = 1;//松手后惯性滚动时页面已改变
    private static int STATE_PAGE_UNCHANGED = 2; //松手后惯性滚动时页面未改变
    private static int STATE_DRAG_FROM_SETTLING = 3; //惯性滚动中直接进入拖动

    private PagerSnapHelper snapHelper;
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Previous scroll state, kept so each transition can be classified; it starts at 0, the value
     * of SCROLL_STATE_IDLE.
     */
    private int lastScrollState;
    /**
     * Signed size of the most recent scroll step; the detach callback reads zero or positive as
     * moving forward.
     */
    private int scrollDelta;
    /**
     * Snapped page position when the latest drag began, or -1 if no snap view was found at that
     * moment.
     */
    private int dragStartPosition;
    private int selectedPosition = -1;/*保证pageSelected回调不重复*/
    private int detachedPosition = -1;/*保证pageRelease回调不重复*/
    private int settleState = STATE_NONE;/*滚动状态机，决定是否分发页面选中与离开*/

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    private void dispatchPageSelected(int position) {
        Logger.log("列表滑动select" + getChildCount() + "=" + selectedPosition + "=" + position);
        // Fires only when exactly one child is laid out, meaning the snap has settled on a single
        // page, and only once per position. The second argument flags the last adapter item: with
        // 10 items, position 9 passes true.
        if (listener != null && getChildCount() == 1 && selectedPosition != position) {
            selectedPosition = position;
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    /**
     * 监听子View的attach/detach，分发页面初始化与离开
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The first child attaching alone is treated as the initial page. Its position is
            // recorded so dispatchPageSelected will not announce it again, then init complete is
            // reported.
            if (listener != null && getChildCount() == 1) {
                selectedPosition = getPosition(view);
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            int position = getPosition(view);
            // The same position is not released twice in a row, and nothing is released while
            // settleState marks a settle that returned to the same page. The direction flag is
            // true when the last scroll delta was zero or positive.
            if (listener != null && detachedPosition != position && settleState != STATE_PAGE_UNCHANGED) {
                detachedPosition = position;
                if (scrollDelta >= 0) {
                    listener.onPageRelease(true, position);
                } else {
                    listener.onPageRelease(false, position);
                }
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        /*清除已有的 OnFlingListener*/
        snapHelper.attachToRecyclerView(null);
        // The fling listener must be cleared before reattaching, because attachToRecyclerView
        // throws IllegalStateException when one is already set, as on a second attach.
        view.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Remove before add, so attaching again does not register the listener twice and double
        // every callback.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page under the snap point at the moment of the change; getPosition turns a missing snap
        // view into -1.
        int position = getPosition(snapHelper.findSnapView(this));
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                Logger.log("state IDLE  position" + position);
                Logger.log("state IDLE  position" + (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) + (settleState != STATE_PAGE_UNCHANGED) + settleState);

                // Selection is sent only when a settle finishes, and not when the settle was
                // marked as staying on the same page; dispatchPageSelected still requires a single
                // child.
                if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING && settleState != STATE_PAGE_UNCHANGED) {
                    dispatchPageSelected(position);
                }
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                Logger.log("state DRAG  position" + position);
                dragStartPosition = position;
                //由惯性滚动直接进入拖动
                if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    settleState = STATE_DRAG_FROM_SETTLING;
                    // When a drag interrupts a settle at position 0, selection is posted 500 ms
                    // later on the RecyclerView's handler with the captured position, and the
                    // child count is checked again then.
                    if (position == 0) {//第一项延迟分发选中
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dispatchPageSelected(position);
                            }
                        }, 500);
                    }
                } else {
                    settleState = STATE_NONE;
                }


                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Logger.log("state SETTLING  position" + position);
                // DRAGGING then SETTLING is a release fling, so the state resets. A settle that
                // starts from IDLE compares the snap page with the last drag start: start 3 and
                // now 4 gives PAGE_CHANGED, while 3 and 3 gives PAGE_UNCHANGED, which blocks both
                // release and selection.
                if (lastScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    settleState = STATE_NONE;
                } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    settleState = dragStartPosition != position ? STATE_PAGE_CHANGED : STATE_PAGE_UNCHANGED;
                }

                break;
            default:
                break;
        }
        // Stored after the switch so every case above sees the previous state.
        lastScrollState = state;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;//记录滑动方向，供detach回调判断
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same direction record, used when the orientation is horizontal.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // canScroll is declared below and starts as true; the superclass adds the check that the
        // orientation is vertical.
        return canScroll && super.canScrollVertically();
    }

    @Override
    public int getPosition(View view) {
        // Guards callers that pass findSnapView's result, which is null when there are no
        // children.
        if (view != null) {
            return super.getPosition(view); //当view为null时返回-1
        } else {
            return -1;
        }
    }

    private boolean canScroll = true;

}
