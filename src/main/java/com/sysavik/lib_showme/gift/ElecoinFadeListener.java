package com.sysavik.lib_showme.gift;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Elecoin overlay animation listener.
 * Hides the elecoin overlay image when its animation finishes or is cancelled.
 *
 * <p>
 * Elecoin 悬浮特效动画监听器。
 * 当动画结束或被取消时，隐藏 Elecoin 悬浮特效视图。
 */
class ElecoinFadeListener implements Animator.AnimatorListener {
    final ElecoinBounceListener bounceListener;

    /**
     * The overlay is hidden on both end and cancel, so it never stays visible after an interrupted
     * animation.
     */
    ElecoinFadeListener(ElecoinBounceListener bounceListener) {
        this.bounceListener = bounceListener;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        bounceListener.floatAnim.sendBar.mElecoinIconAnim.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        bounceListener.floatAnim.sendBar.mElecoinIconAnim.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }
}
