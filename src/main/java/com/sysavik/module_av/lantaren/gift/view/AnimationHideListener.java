/*
 * Listens to a bubble's fade-out animation. When it ends without a cancel, it clears the view's
 * current bubble, sets the container to GONE and tells the callback the slot is idle. A cancel
 * only sets a flag that skips all of this cleanup.
 */
package com.sysavik.module_av.lantaren.gift.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimationHideListener extends AnimatorListenerAdapter {
    boolean cancelled;
    final LantaRenGiftBubbleView bubbleView;

    AnimationHideListener(LantaRenGiftBubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cancelled) return;
        bubbleView.currentBubble = null;
        bubbleView.mGiftBubbleContainer.setVisibility(View.GONE);
        bubbleView.callBack.onHidden();
    }
}
