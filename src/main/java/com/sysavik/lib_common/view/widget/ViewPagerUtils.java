/*
 * Scrolls a ViewPager2 to a target page over a given duration by driving a fake drag from a
 * ValueAnimator instead of calling setCurrentItem. The start listener begins the fake drag, and
 * each animation frame drags by the change since the previous frame. The end listener then ends
 * the drag so the pager settles on a page.
 */
package com.sysavik.lib_common.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerUtils {

    /**
     * Not read by the animation; each update listener keeps its own previous offset.
     */
    private static int previousOffset;

    public static void animateToPage(ViewPager2 viewPager, int targetItem, long duration) {
        previousOffset = 0;
        int currentItem = viewPager.getCurrentItem();
        // The distance is the number of pages times the pager width. For example, going from page
        // 1 to page 3 on a 1080-pixel-wide pager gives 2160, and a target before the current page
        // gives a negative length.
        int dragLength = (targetItem - currentItem) * viewPager.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(0, dragLength);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int previousOffset;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentOffset = (int) valueAnimator.getAnimatedValue();
                int offsetDelta = currentOffset - previousOffset;
                // The delta is negated because fakeDragBy with a positive offset moves toward the
                // previous page, while a positive dragLength means the target lies ahead.
                viewPager.fakeDragBy(-offsetDelta);
                previousOffset = currentOffset;
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
