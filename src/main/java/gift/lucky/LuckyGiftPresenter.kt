/*
 * Queues lucky-gift prizes per gift id and plays them one after another on the matching item views
 * of the package list. addPrize appends a prize to the gift's queue in giftStates and calls
 * applyPrize. applyPrize takes the head prize, animates its banner and posts bus events, and the
 * banner's animation end calls applyPrize again, so the queue drains as a chain. Level 3 and 4
 * prizes skip the banner and move to the next prize at once. When a gift's queue is found empty,
 * its state is dropped and the end listener is told; clear cancels every stored animator and
 * forgets all queues.
 */
package gift.lucky

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.packagelist.PackageListV2View
import rxbus.EventBus
import app.gift.lucky.state.LuckyGiftState

class LuckyGiftPresenter(val view: PackageListV2View) {
    /**
     * Holds the prize queue and the running banner animator for each gift id. An entry lives from
     * the first addPrize until applyPrize finds its queue empty or clear runs.
     */
    private val giftStates = mutableMapOf<String, LuckyGiftState>()

    /**
     * Returns the top-left screen position of the view with this id inside the gift's item. If the
     * adapter or the view is not found, the point stays at (0, 0).
     */
    private fun getViewPosition(@IdRes id: Int, giftId: String): PointF {
        val position = PointF()
        view.getAdapter()?.findItemView(giftId, id)?.let { targetView ->
            IntArray(2).let { location ->
                targetView.getLocationOnScreen(location)
                position.x = location[0].toFloat()
                position.y = location[1].toFloat()
            }
        }
        return position
    }

    /**
     * Fades in the lucky overlay of the gift item and pulses its scale 1 → 1.2 → 1 over 300 ms,
     * then hides it when the set ends. The alpha animator has no duration set, so it uses the
     * animator default.
     */
    private fun playPulseAnimation(giftId: String) {
        view.getAdapter()?.findItemView(giftId, R.id.iv_lucky_anim)?.let { targetView ->
            var set: AnimatorSet? = AnimatorSet()
            val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.2f, 1f)
            val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.2f, 1f)
            val alpha: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f, 1f, 1f)

            scaleX.duration = 300L
            scaleY.duration = 300L

            set?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}


                // Listeners are removed before cancel so that the cancel cannot call back into
                // this method.
                override fun onAnimationEnd(animation: Animator) {
                    set?.removeAllListeners()
                    set?.cancel()
                    set = null
                    targetView.clearAnimation()
                    targetView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                    targetView.visibility = View.VISIBLE
                }
            })
            set?.play(scaleX)?.with(scaleY)?.with(alpha)
            set?.start()
        }
    }

    // Takes the next queued prize of the gift and shows it; the animation end continues with the next one.
    private fun applyPrize(giftId: String) {
        val luckyGiftItem = giftStates[giftId] ?: return
        if (luckyGiftItem.isPlaying) {
            return
        }

        // Prizes come out in the order they were added. The prize is consumed here, before its
        // view is looked up.
        val luckyPrize = luckyGiftItem.prizes.removeFirstOrNull()
        // An empty queue ends the gift: its state is removed so the next addPrize starts a fresh
        // one, and the end listener, if set, is notified.
        if (luckyPrize == null) {
            giftStates.remove(giftId)
            endListener?.onFinished()
            return
        }

        // If the item view is not found, nothing is shown for this prize and no next prize is
        // started from this call.
        val layout = view.getAdapter()?.findItemView(giftId, R.id.ll_send_pack_gift_lottery)
        if (layout != null) {
            val animationSet = AnimatorSet()
            // Stored in the state so that the end callback and clear can cancel it.
            luckyGiftItem.animatorSet = animationSet
            val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 1.2f, 1f)
            val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 1.2f, 1f)
            scaleX.duration = 300L
            scaleY.duration = 300L

            // Levels outside 1 to 4 keep the layout's current background.
            when (luckyPrize.prizeLevel) {
                1 -> layout.setBackgroundResource(R.drawable.icon_lucky_gift_one)
                2 -> layout.setBackgroundResource(R.drawable.icon_lucky_gift_two)
                3 -> layout.setBackgroundResource(R.drawable.icon_lucky_gift_three)
                4 -> layout.setBackgroundResource(R.drawable.icon_lucky_gift_four)
            }

            animationSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    luckyGiftItem.animatorSet?.removeAllListeners()
                    luckyGiftItem.animatorSet?.cancel()
                    luckyGiftItem.animatorSet = null
                    layout.clearAnimation()
                    layout.translationY = 0f
                    view.getAdapter()?.findItemView(giftId, R.id.ll_send_pack_gift_lottery)
                        ?.visibility = View.GONE

                    // "1" tells receivers that more prizes of this gift are still queued, and "2"
                    // that this was the last one. For example, a queue of two level 1 prizes posts
                    // "1" after the first banner and "2" after the second.
                    if ((giftStates[giftId]?.prizes?.size
                            ?: 0) > 0
                    ) {
                        EventBus.getInstance()
                            .post(GiftDialogInteraction("LuckyGiftDown").setData("1"))
                    } else {
                        EventBus.getInstance()
                            .post(GiftDialogInteraction("LuckyGiftDown").setData("2"))
                    }
                    // Continues the chain with the next queued prize, or ends the gift when none
                    // is left.
                    applyPrize(giftId)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    layout.visibility = View.VISIBLE
                    // Children are read by position. Index 2 is the amount text, index 0 is shown
                    // for coinType 0, and index 1 is shown for any other coinType.
                    if (layout is LinearLayout) {
                        (layout.getChildAt(2) as? TextView)?.text =
                            "+${luckyPrize.amount}"

                        if (luckyPrize.coinType == 0) {
                            (layout.getChildAt(0) as? ImageView)?.visibility = View.VISIBLE
                            (layout.getChildAt(1) as? ImageView)?.visibility = View.GONE
                        } else {
                            (layout.getChildAt(0) as? ImageView)?.visibility = View.GONE
                            (layout.getChildAt(1) as? ImageView)?.visibility = View.VISIBLE
                        }
                    }
                }
            })

            // Level 3 and 4 prizes get no banner: the new set is dropped before it starts, the
            // banner is hidden, and no LuckyGiftDown event is posted for them.
            if (luckyPrize.prizeLevel == 3 || luckyPrize.prizeLevel == 4) {
                luckyGiftItem.animatorSet?.removeAllListeners()
                luckyGiftItem.animatorSet?.cancel()
                luckyGiftItem.animatorSet = null
                layout.clearAnimation()
                layout.translationY = 0f
                view.getAdapter()?.findItemView(giftId, R.id.ll_send_pack_gift_lottery)
                    ?.visibility = View.GONE
            } else {
                playPulseAnimation(giftId)
                animationSet.play(scaleX).with(scaleY)
                animationSet.start()
            }
            // Posted for every level, so the coin positions go out even when the banner is
            // skipped.
            sendPositionEvent(giftId, luckyPrize.prizeLevel, luckyPrize.amount)
            // Big prizes have no animation end to continue the chain, so the next prize is taken
            // straight away in this same call.
            if (luckyPrize.prizeLevel == 3 || luckyPrize.prizeLevel == 4) {
                applyPrize(giftId)
            }
        }
    }

    // Posts the screen positions of the five coin views of the gift item.
    private fun sendPositionEvent(giftId: String, prizeLevel: Int, amount: Int) {
        // Sends the five coin positions with the prize level and amount in one LuckyGiftPos event.
        // A coin view that is not found is sent as (0, 0).
        val eventBus = EventBus.getInstance()
        val interaction = GiftDialogInteraction("LuckyGiftPos").setData(
            GiftDialogInteraction.LuckyGiftPosInfo(
                getViewPosition(R.id.iv_elecoin_one, giftId),
                getViewPosition(R.id.iv_elecoin_two, giftId),
                getViewPosition(R.id.iv_elecoin_three, giftId),
                getViewPosition(R.id.iv_elecoin_four, giftId),
                getViewPosition(R.id.iv_elecoin_five, giftId),
                prizeLevel,
                amount
            )
        )
        eventBus.post(interaction)
    }

    /**
     * Listeners are removed before each cancel so that the end callback does not run. If it ran,
     * it would post LuckyGiftDown and start the next prize of a cleared gift.
     */
    fun clear() {
        giftStates.forEach { (_, state) ->
            state.animatorSet?.removeAllListeners()
            state.animatorSet?.cancel()
            state.animatorSet = null
        }
        giftStates.clear()
    }

    /**
     * Only one listener is held, and setAnimationEndListener replaces it. It is called each time a
     * gift's queue is found empty, so it can fire once per gift.
     */
    private var endListener: AnimationEndListener? = null

    /**
     * A null gift id is ignored. Each call appends the prize and then tries to play at once;
     * whether the prize starts now depends on the isPlaying check in applyPrize.
     */
    fun addPrize(giftId: String?, amount: Int, coinType: Int, prizeLevel: Int) {
        if (giftId == null) {
            return
        }
        var state = giftStates[giftId]
        if (state == null) {
            state = LuckyGiftState()
            giftStates[giftId] = state
        }
        val prize = LuckyGiftState.LuckyPrize()
        prize.amount = amount
        prize.coinType = coinType
        prize.prizeLevel = prizeLevel
        state.prizes.add(prize)
        applyPrize(giftId)
    }

    interface AnimationEndListener {
        fun onFinished()
    }

    fun setAnimationEndListener(animationEndListener: AnimationEndListener) {
        this.endListener = animationEndListener
    }

    companion object
}
