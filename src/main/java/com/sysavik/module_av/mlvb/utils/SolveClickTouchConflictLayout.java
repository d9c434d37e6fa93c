/*
 * RelativeLayout that leaves taps to its children but takes over the gesture once the finger moves
 * past the system touch slop, then reports swipes on finger-up. onInterceptTouchEvent stores the
 * down point and starts intercepting on a large enough move. After that, onTouchEvent receives the
 * rest of the gesture. On ACTION_UP it compares the up point with the stored down point and calls
 * the OnSlideListener for each axis that moved more than 40dp.
 */
package com.sysavik.module_av.mlvb.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.hyphenate.util.DensityUtil;

public class SolveClickTouchConflictLayout extends RelativeLayout {

    private float downX;
    private float downY;
    float upX = 0;
    float upY = 0;
    /**
     * True while the current gesture has moved past the touch slop; reset on every down and up.
     */
    private boolean isDragging;
    private OnSlideListener mSetOnSlideListener;

    public SolveClickTouchConflictLayout(Context context) {
        this(context,null);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * 获取到设置的回调监听
     */
    public OnSlideListener getOnSlideListener(){
        return mSetOnSlideListener;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone reaching the slop is enough to count as a drag.
                if (Math.abs(downX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop() || Math.abs(downY - ev.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which then receives
        // ACTION_CANCEL.
        return isDragging;
    }

   @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event ensures later move and up events reach this method when
                // no child consumed the down.
                return true;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                // Example: if 40dp is 120px, a down at x=300 and an up at x=100 give 200 > 120, so
                // onSlideLeft fires.
                if(downX - upX >  DensityUtil.dip2px(getContext(),40)){
                    if (mSetOnSlideListener != null) {
                        mSetOnSlideListener.onSlideLeft();
                    }
                }
                if(downX - upX <  -DensityUtil.dip2px(getContext(),40)){
                    if (mSetOnSlideListener != null) {
                        mSetOnSlideListener.onSlideRight();
                    }
                }
                // The horizontal and vertical checks are independent, so a long diagonal swipe can
                // fire two callbacks for one gesture.
                if (downY - upY > DensityUtil.dip2px(getContext(),40)) {
                    if (mSetOnSlideListener != null) {
                        mSetOnSlideListener.onSlideUp();
                    }
                }
                if (downY - upY < -DensityUtil.dip2px(getContext(),40)) {
                    if (mSetOnSlideListener != null) {
                        mSetOnSlideListener.onSlideDown();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置手势滑动接口回调
     */
    public void setmSetOnSlideListener(OnSlideListener setOnSlideListener){
        this.mSetOnSlideListener = setOnSlideListener;
    }

    /**
     * Callbacks for swipes longer than 40dp, one per direction, all delivered on finger-up.
     */
    public interface OnSlideListener{
        void onSlideUp();
        void onSlideDown();
        void onSlideRight();
        void onSlideLeft();
    }
}
