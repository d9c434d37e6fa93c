/*
 * Turns a vertical LinearLayoutManager into a pager that moves one page at a time. A
 * PagerSnapHelper snaps each scroll to one child, and onScrollStateChanged follows RecyclerView's
 * DRAGGING, SETTLING and IDLE callbacks to decide whether a settle landed on a new page. The
 * previous state is kept in scrollState and the page where the drag began is kept in dragPosition.
 * When a settle ends on a page other than the current one, notifyPageSelected reports it to the
 * StateChangeListener along with a flag that marks the last item. onAttachedToWindow must run
 * before any scroll callbacks, because it wires up the snap helper and stores the RecyclerView
 * that the delayed post uses.
 */
package com.sysavik.module_av.shortvideo.play.view.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import log.Logger;

import callback2.StateChangeListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Finds the child nearest the snap point, and its adapter position is read as the current page
     * at every scroll-state change.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Holds the last offset passed to scrollVerticallyBy or scrollHorizontallyBy.
     */
    private int lastScrollDelta;
    /**
     * Holds the snapped page at the moment the last drag began, so that SETTLING can tell a page
     * change from a snap back.
     */
    private int dragPosition;
    /**
     * Holds the last page reported to the listener. It starts at 0, so a first settle onto
     * position 0 is filtered out by notifyPageSelected.
     */
    private int currentPosition;
    // Kind of the scroll that is in progress, decided while dragging / settling
    private static int STATE_DRAGGING;
    /**
     * STATE_DRAGGING keeps the int default 0, so the four pending-action codes are 0 to 3. Only
     * STATE_SETTLE_SAME is tested later, at IDLE.
     */
    private static int STATE_SETTLE_NEXT = 1;
    private static int STATE_SETTLE_SAME = 2;
    private static int STATE_DRAG_TO_EDGE = 3;

    /**
     * Holds the RecyclerView state from the previous callback. IDLE is 0, so it starts as IDLE. It
     * is assigned at the end of onScrollStateChanged.
     */
    private int scrollState;
    private int pendingAction;
    private StateChangeListener pageListener;
    private RecyclerView recyclerView;

    /**
     * Reports a page only when exactly one child is laid out and the page differs from
     * currentPosition, so a page still sharing the screen with a neighbour is skipped. The second
     * argument is true for the last adapter item: with 10 items, position 9 gives true.
     */
    private void notifyPageSelected(int position) {
        Logger.info("列表滑动select" + getChildCount() + "=" + currentPosition + "=" + position);

        if (pageListener != null && getChildCount() == 1 && currentPosition != position) {
            currentPosition = position;
            pageListener.onStateChanged(position, currentPosition == getItemCount() - 1);
        }
    }


    /**
     * Registered on the RecyclerView in onAttachedToWindow. Both callbacks are empty, so attaching
     * or detaching children changes nothing here.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {

                }
            };

    private boolean scrollEnabled = true;

    public void setOnViewPagerListener(StateChangeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the orientation must allow it; scrollEnabled starts true, so
        // scrolling is on by default.
        return scrollEnabled && super.canScrollVertically();
    }

    /**
     * Returns -1 for a null view, so the result of findSnapView, which can be null when there are
     * no children, can be passed straight in.
     */
    @Override
    public int getPosition(View view) {
        if (view != null) {
            return super.getPosition(view);
        }
        return -1;
    }


    /**
     * attachToRecyclerView throws if the view already has an OnFlingListener, so the helper is
     * detached and the fling listener cleared before attaching again. Removing attachListener
     * before adding it keeps a single copy across re-attaches.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(null);
        view.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    /**
     * 速度不会一下子变成0，滑动到下一页的时候，先SETTLING 再变成IDLE，也就是源码中说的SETTLING是在从拖拽到释放状态到动画结束中间的状态
     */
    @Override
    public void onScrollStateChanged(int state) {
        // Gives the page under the snap point, or -1 when no children exist.
        int position = getPosition(snapHelper.findSnapView(this));

        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Logger.info("state DRAG  position" + position);
                dragPosition = position;
                // A new drag started while a settle was still running. When the snapped page is 0,
                // notifyPageSelected is called 500 ms later, and it still applies its child-count
                // and duplicate checks.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if(position==0){
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyPageSelected(position);
                            }
                        },500);
                    }
                    pendingAction = STATE_DRAG_TO_EDGE;
                } else {
                    pendingAction = STATE_DRAGGING;
                }

                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Logger.info("state SETTLING  position" + position);
                // Settling straight after a drag keeps STATE_DRAGGING. A settle that starts from
                // IDLE, with no drag in between, is classed as SETTLE_NEXT when the snapped page
                // differs from dragPosition, for example 3 against 2, and as SETTLE_SAME
                // otherwise.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    pendingAction = STATE_DRAGGING;
                } else {
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragPosition != position) {
                            pendingAction = STATE_SETTLE_NEXT;
                        } else {
                            pendingAction = STATE_SETTLE_SAME;
                        }
                    }
                }

                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                Logger.info("state IDLE  position" + position);
                Logger.info("state IDLE  position" + (scrollState == RecyclerView.SCROLL_STATE_SETTLING) + (pendingAction == STATE_SETTLE_SAME ? false : true) + pendingAction);
                // Only a settle that ends here can report a page. A drag released without settling
                // goes from DRAGGING to IDLE and reports nothing. A settle marked SAME is skipped,
                // and every other code goes on to notifyPageSelected.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (pendingAction == STATE_SETTLE_SAME) {
                        // settled back on the same page: nothing to report
                    }else{
                        notifyPageSelected(position);
                    }
                }
                break;
            default:
                break;
        }


        // Stored last, so every branch above compares against the previous state.
        scrollState = state;
    }

    /**
     * Records the requested offset before delegating. The value returned is the distance
     * LinearLayoutManager actually scrolled.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * LinearLayoutManager(Context) sets up a vertical, non-reversed layout, so this pager scrolls
     * vertically.
     */
    protected ViewPagerLayoutManager() {
        super(null);
    }

}
