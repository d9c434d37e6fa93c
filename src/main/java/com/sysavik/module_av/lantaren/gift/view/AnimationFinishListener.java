/*
 * Listens to a bubble's slide-in animation and, when it ends without a cancel, reports the view's
 * current bubble to the view's callback. A cancel only sets a flag, and the flag suppresses that
 * report.
 */
package com.sysavik.module_av.lantaren.gift.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationFinishListener extends AnimatorListenerAdapter {
    final LantaRenGiftBubbleView bubbleView;
    boolean cancelled;

    AnimationFinishListener(LantaRenGiftBubbleView bubbleView) {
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
        bubbleView.callBack.onAnimationFinished(bubbleView.currentBubble);
    }
}
