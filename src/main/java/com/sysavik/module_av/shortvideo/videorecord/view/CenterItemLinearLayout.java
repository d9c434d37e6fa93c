/*
 * Horizontal strip of children in which a tapped or chosen child slides to the layout's horizontal
 * middle. Every position rests on one value, the first child's left margin. centerFirstChild sets
 * that margin once on the first layout, and scrollToChild animates it so the chosen child's
 * midpoint lands at half the layout width. Taps become child indices by walking child widths from
 * that margin, and the item listener hears of each selection before the slide starts.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import log.Logger;

public class CenterItemLinearLayout extends LinearLayout {
    /**
     * False while a slide runs; a selection made then still reaches the listener but does not move
     * the strip.
     */
    private boolean idle = true;
    /**
     * Set by the first centerFirstChild call, after which later layouts leave the margin alone.
     */
    private boolean centered;
    OnItemClickListener itemClickListener;

    public CenterItemLinearLayout(Context context) {
        super(context);
        initGesture(context);
    }

    private void scrollToChild(int selectIndex) {
        // -1 means the tap hit no child, so even the listener is skipped.
        if (selectIndex == -1) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getChildAt(selectIndex), selectIndex);
        }
        // The target margin is half the layout width minus the children before the selection and
        // half of the selected one. Example: width 400 and children 100, 80, 120 with index 2 give
        // 100 + 80 + 60 = 240, so the margin goes to 200 - 240 = -40 and child 2's midpoint sits
        // at x 200.
        int totalWidth = 0;
        for (int i = 0; i < selectIndex; i++) {
            View v = getChildAt(i);
            if (v != null) {
                totalWidth += v.getWidth();
            }
        }
        View v = getChildAt(selectIndex);
        if (v != null) {
            totalWidth += v.getWidth() / 2;
        }
        final View firstChild = getChildAt(0);
        if (firstChild != null && idle) {
            final LayoutParams params = (LayoutParams) firstChild.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(params.leftMargin, getWidth() / 2 - totalWidth);
            animator.setDuration(100);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    idle = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    idle = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // Each frame truncates to whole pixels and reassigns the params so the layout
                    // is redone with the new margin.
                    params.leftMargin = value.intValue();
                    firstChild.setLayoutParams(params);
                }
            });
            animator.start();
        }
    }


    /**
     * Children are taken to sit back to back from the first child's left margin. With margin -40
     * and widths 100, 80, 120 the spans are [-40,60), [60,140), [140,260), so x 150 returns 2 and
     * x 300 returns -1.
     */
    private int childIndexAt(int x) {
        View firstChild = getChildAt(0);
        int offsetLength = 0;
        if (firstChild != null) {
            LayoutParams firstParams = (LayoutParams) firstChild.getLayoutParams();
            offsetLength = firstParams.leftMargin;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                int right = offsetLength + child.getWidth();
                if (offsetLength <= x && x < right) {
                    return i;
                } else {
                    offsetLength = right;
                }
            }
        }
        return -1;
    }

    private void initGesture(Context context) {
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            //用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发
            @Override
            public boolean onDown(MotionEvent e) {
                Logger.log("onDown");
                // True here lets the touch listener claim the gesture, so the later up event
                // reaches the detector.
                return true;
            }

            //单击确认
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Logger.log("onSingleTapUp");
                scrollToChild(childIndexAt((int) e.getX()));
                return super.onSingleTapUp(e);
            }

        });


        // With long press off, a finger held still for a long time still ends in onSingleTapUp.
        detector.setIsLongpressEnabled(false);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }


    public void centerFirstChild() {
        if (!centered) {
            View firstChild = getChildAt(0);
            if (firstChild != null) {
                int viewWidth = firstChild.getWidth();
                LinearLayout.LayoutParams params = (LayoutParams) firstChild.getLayoutParams();
                // Half the free width, e.g. layout 400 and child 100 give 150.
                params.leftMargin = (getWidth() - viewWidth) / 2;
                firstChild.setLayoutParams(params);
            }
            // Set even when there is no child, so this acts at most once per view.
            centered = true;
        }
    }

    public void setCheckChildAt(final int position) {
        // Runs 50 ms later on the view's message queue; an index past the last child gives the
        // listener a null view.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToChild(position);
            }
        }, 50);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centerFirstChild();
    }


    public CenterItemLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    public CenterItemLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
