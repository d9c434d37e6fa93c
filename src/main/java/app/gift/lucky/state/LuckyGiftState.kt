package app.gift.lucky.state

import android.animation.AnimatorSet

/**
 * Lucky-gift cash-back prizes queued for one gift in the gift panel, and the animation showing
 * the current one; the next prize plays once that animation is cleared.
 */
class LuckyGiftState {
    val prizes: MutableList<LuckyPrize> = mutableListOf()
    var animatorSet: AnimatorSet? = null

    val isPlaying: Boolean
        get() = animatorSet != null

    class LuckyPrize {
        var amount: Int = 0
        var coinType: Int = 0
        var prizeLevel: Int = 0
    }
}
