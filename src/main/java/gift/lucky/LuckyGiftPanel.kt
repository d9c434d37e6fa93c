/*
 * Queues lucky-gift prizes per gift id and plays them one at a time on the gift list's item views.
 * addLuckyPrize appends a prize to the gift's LuckyGiftState and calls playLuckyGift, which
 * dequeues the next prize and styles the lottery view by prize level. Levels 3 and 4 move straight
 * on, while other levels animate first. For each prize it posts coin-view screen positions and a
 * "LuckyGiftDown" state on EventBus. Each finished prize calls playLuckyGift again until the queue
 * is empty, and then the gift's state and its adapter holderMap entry are dropped; clear() tears
 * down every queue and animator at once.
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
import rxbus.EventBus
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.giftlist.GiftListV2View
import app.gift.lucky.state.LuckyGiftState
import app.gift.lucky.state.LuckyGiftState.LuckyPrize

class LuckyGiftPanel(val view: GiftListV2View) {
    companion object

    /**
     * One state per gift id, holding that gift's prize queue and its running AnimatorSet; entries
     * exist only while prizes are pending or playing.
     */
    private val luckyStates = mutableMapOf<String, LuckyGiftState>()

    /**
     * Resolves the view with resId inside the gift's list item in the current fragment and returns
     * its screen position; if the fragment or view is missing, the array stays zeroed and (0, 0)
     * is returned.
     */
    private fun getViewLocation(@IdRes resId: Int, giftId: String): PointF {
        val currentFragment = view.getCurrentFragment()
        val holder = currentFragment?.getGiftAdapter()?.findViewByGift(resId, giftId)
        val location = IntArray(2)
        holder?.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    /**
     * Pulses the iv_lucky_anim overlay of the gift item up to 1.2x and back, fading it in, shows
     * it only while the set runs and hides it again at the end; returns silently if the view
     * cannot be found.
     */
    private fun playScaleAnimation(giftId: String) {
        val currentFragment = view.getCurrentFragment()
        val holder =
            currentFragment?.getGiftAdapter()?.findViewByGift(R.id.iv_lucky_anim, giftId)
                ?: return
        var animatorSet: AnimatorSet? = AnimatorSet()
        val scaleAnimatorX =
            ObjectAnimator.ofFloat(holder, "scaleX", 1f, 1.2f, 1f)
        val scaleAnimatorY =
            ObjectAnimator.ofFloat(holder, "scaleY", 1f, 1.2f, 1f)
        val alphaAnimator =
            ObjectAnimator.ofFloat(holder, "alpha", 0f, 1f, 1f, 1f)
        scaleAnimatorX.duration = 300
        scaleAnimatorY.duration = 300
        // The listener cancels and nulls the set itself on end so the local reference no longer
        // holds the listener or animators.
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                holder.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet?.removeAllListeners()
                animatorSet?.cancel()
                animatorSet = null
                holder.clearAnimation()
                holder.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet?.play(scaleAnimatorX)?.with(scaleAnimatorY)?.with(alphaAnimator)
        animatorSet?.start()
    }

    /**
     * Plays exactly one prize from the gift's queue; playback is gated only by
     * giftState.isPlaying, and the next prize is started from the end listener or, for levels 3
     * and 4, directly below.
     */
    private fun playLuckyGift(giftId: String) {
        val giftState = luckyStates[giftId] ?: return
        if (giftState.isPlaying) {
            return
        }

        // Takes the next queued prize off the list
        val prizeLevel = giftState.prizes.removeFirstOrNull()
        // An empty queue ends the sequence: the gift's state and its cached item holder are
        // discarded, so a later addLuckyPrize starts from a fresh LuckyGiftState.
        if (prizeLevel == null) {
            luckyStates.remove(giftId)
            val currentFragment = view.getCurrentFragment()
            currentFragment?.getGiftAdapter()?.holderMap?.remove(giftId)
            return
        }
        val currentFragment = view.getCurrentFragment()
        val holder =
            currentFragment?.getGiftAdapter()?.findViewByGift(R.id.ll_sendgift_lottery, giftId)
                ?: return
        val animatorSet = AnimatorSet()
        giftState.animatorSet = animatorSet
        val scaleAnimatorX =
            ObjectAnimator.ofFloat(holder, "scaleX", 1f, 1.2f, 1f)
        val scaleAnimatorY =
            ObjectAnimator.ofFloat(holder, "scaleY", 1f, 1.2f, 1f)
        scaleAnimatorX.duration = 300
        scaleAnimatorY.duration = 300
        // Levels outside 1 to 4 keep whatever background the view already had.
        when (prizeLevel.prizeLevel) {
            1 -> holder.setBackgroundResource(R.drawable.icon_lucky_gift_one)
            2 -> holder.setBackgroundResource(R.drawable.icon_lucky_gift_two)
            3 -> holder.setBackgroundResource(R.drawable.icon_lucky_gift_three)
            4 -> holder.setBackgroundResource(R.drawable.icon_lucky_gift_four)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                holder.visibility = View.VISIBLE
                // Child layout is fixed by position: index 2 is the amount text (amount 50 shows
                // "+50"), and indexes 0 and 1 are the icons for coinType 0 and for any other
                // coinType.
                if (holder is LinearLayout) {
                    val textView = holder.getChildAt(2) as? TextView
                    textView?.text = "+${prizeLevel.amount}"
                    if (prizeLevel.coinType == 0) {
                        val img = holder.getChildAt(0) as? ImageView
                        img?.visibility = View.VISIBLE
                        val imgg = holder.getChildAt(1) as? ImageView
                        imgg?.visibility = View.GONE
                    } else {
                        val img = holder.getChildAt(0) as? ImageView
                        img?.visibility = View.GONE
                        val imgg = holder.getChildAt(1) as? ImageView
                        imgg?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                giftState.animatorSet?.removeAllListeners()
                giftState.animatorSet?.cancel()
                giftState.animatorSet = null
                holder.clearAnimation()
                holder.translationY = 0f
                // Hides the lottery view looked up again through the current fragment rather than
                // the captured holder.
                view.getCurrentFragment()?.getGiftAdapter()?.findViewByGift(R.id.ll_sendgift_lottery, giftId)?.visibility = View.GONE
                // Reads the map again instead of using giftState; with two queued prizes the first
                // end posts "1" (one left) and the second posts "2", after which playLuckyGift
                // finds the queue empty and removes the state.
                val currentPrize = luckyStates[giftId]
                // "1" while more prizes are queued for this gift, "2" otherwise
                val downState = if (currentPrize != null && currentPrize.prizes.size > 0) {
                    "1"
                } else {
                    "2"
                }
                EventBus.getInstance().post(GiftDialogInteraction("LuckyGiftDown").setData(downState))
                // Chains to the next prize; this is what keeps the queue draining for animated
                // levels.
                playLuckyGift(giftId)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Levels 3 and 4 skip the local animation and never fire the end listener, so the queue
        // advances right after the position report below.
        if (prizeLevel.prizeLevel == 3 || prizeLevel.prizeLevel == 4) {
            // Same teardown as the end listener, run immediately so the view is left hidden and
            // reset.
            giftState.animatorSet?.removeAllListeners()
            giftState.animatorSet?.cancel()
            giftState.animatorSet = null
            holder.clearAnimation()
            holder.translationY = 0f
            view.getCurrentFragment()?.getGiftAdapter()?.findViewByGift(R.id.ll_sendgift_lottery, giftId)?.visibility = View.GONE
        } else {
            // The overlay pulse and the lottery view's scale run side by side; only the lottery
            // set's end advances the queue.
            playScaleAnimation(giftId)
            animatorSet.play(scaleAnimatorX)
                .with(scaleAnimatorY)
            animatorSet.start()
        }
        // Position report is posted for every prize, before the queue advances for levels 3 and 4.
        reportLuckyGift(giftId, prizeLevel.prizeLevel, prizeLevel.amount)
        if (prizeLevel.prizeLevel == 3 || prizeLevel.prizeLevel == 4) {
            // Unlike the end listener, this checks the local giftState, which is still the mapped
            // entry because nothing removed it in between.
            val downState = if (giftState.prizes.size > 0) "1" else "2"
            EventBus.getInstance().post(GiftDialogInteraction("LuckyGiftDown").setData(downState))
            // Recurses synchronously, so a run of consecutive level 3 or 4 prizes is drained
            // within this one call.
            playLuckyGift(giftId)
        }
    }

    private fun reportLuckyGift(giftId: String, prizeLevel: Int, amount: Int) {
        // Five coin views are located per report; each falls back to (0, 0) when not found.
        val iv_elecoin_one = getViewLocation(R.id.iv_elecoin_one, giftId)
        val iv_elecoin_two = getViewLocation(R.id.iv_elecoin_two, giftId)
        val iv_elecoin_three = getViewLocation(R.id.iv_elecoin_three, giftId)
        val iv_elecoin_four = getViewLocation(R.id.iv_elecoin_four, giftId)
        val iv_elecoin_five = getViewLocation(R.id.iv_elecoin_five, giftId)

        // Bundles the five positions with the prize level and amount into one "LuckyGiftPos"
        // event.
        EventBus.getInstance().post(
            GiftDialogInteraction("LuckyGiftPos").setData(
                GiftDialogInteraction.LuckyGiftPosInfo(
                    iv_elecoin_one,
                    iv_elecoin_two,
                    iv_elecoin_three,
                    iv_elecoin_four,
                    iv_elecoin_five,
                    prizeLevel,
                    amount
                )
            )
        )
    }

    /**
     * Cancels running animators before dropping state; their listeners are removed first because
     * cancel also fires the end listener, which would advance the queue.
     */
    fun clear() {
        for (i in luckyStates.entries) {
            i.value.animatorSet?.removeAllListeners()
            i.value.animatorSet?.cancel()
            i.value.animatorSet = null
        }
        luckyStates.clear()

        val currentFragment = view.getCurrentFragment()
        // Drops every cached item holder as well, matching the per-gift removal done when a queue
        // empties.
        currentFragment?.getGiftAdapter()?.holderMap?.clear()
    }

    /**
     * A null giftId is ignored; otherwise the prize is appended to that gift's queue, creating the
     * state on first use, and playback is attempted at once.
     */
    fun addLuckyPrize(giftId: String?, amount: Int, coinType:Int, prizeLevel: Int) {
        giftId ?: return
        var giftState = luckyStates[giftId]
        if (giftState == null) {
            giftState = LuckyGiftState()
            luckyStates[giftId] = giftState
        }
        val giftStates = giftState.prizes
        val prize1 = LuckyPrize()
        prize1.amount = amount
        prize1.coinType = coinType
        prize1.prizeLevel = prizeLevel
        giftStates.add(prize1)
        playLuckyGift(giftId)
    }

}
