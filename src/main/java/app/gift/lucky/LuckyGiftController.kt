/*
 * Queues lucky-gift prizes per gift id and plays them one at a time on the matching item views of
 * a PackageListView. addPrize adds a prize to that gift's LuckyGiftState queue and calls
 * animateGiftPrize. animateGiftPrize takes the next prize, styles the lottery view by level, runs
 * or skips a scale animation and posts the coin positions on the EventBus. Each finished animation
 * posts a LuckyGiftDown event and calls animateGiftPrize again, so the chain runs until the queue
 * is empty; the entry is then removed and the end listener is notified. cancelAll stops every
 * running set without firing these callbacks.
 */
package app.gift.lucky

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.gift.lucky.state.LuckyGiftState
import rxbus.EventBus
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.gift.PackageListView
import com.sysavik.lib_showme.interaction.GiftDialogInteraction

class LuckyGiftController(val view: PackageListView) {

    /**
     * Per-gift-id state; an entry exists from the first addPrize for that id until
     * animateGiftPrize finds its queue empty or cancelAll clears the map.
     */
    private val animators = mutableMapOf<String, LuckyGiftState>()

    fun cancelAll() {
        for ((_, state) in animators) {
            // Listeners are removed first because cancelling a running AnimatorSet calls
            // onAnimationEnd, which would post LuckyGiftDown and start the next prize.
            state.animatorSet?.removeAllListeners()
            state.animatorSet?.cancel()
            state.animatorSet = null
        }
        animators.clear()
    }

    /**
     * Returns the view's top-left corner in screen coordinates, or (0, 0) when the adapter has no
     * view for this gift and id.
     */
    private fun getViewPosition(@IdRes resId: Int, giftId: String): PointF {
        val point = PointF()
        val itemView = view.adapter.findItemView(giftId, resId)
        if (itemView != null) {
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            point.x = location[0].toFloat()
            point.y = location[1].toFloat()
        }
        return point
    }

    private fun playLuckyAnim(giftId: String) {
        val itemView = view.adapter.findItemView(giftId, R.id.iv_lucky_anim)
        if (itemView != null) {
            // Nullable var so the end listener can drop its own reference once the run is over.
            var animatorSet: AnimatorSet? = AnimatorSet()
            val animatorX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1.2f, 1f)
            val animatorY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1.2f, 1f)
            // Alpha fades in over the first third of its run and then holds; it has no explicit
            // duration, so it uses the animator default.
            val animatorAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 0f, 1f, 1f, 1f)
            animatorX.duration = 300
            animatorY.duration = 300
            animatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    itemView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    animatorSet?.removeAllListeners()
                    animatorSet?.cancel()
                    animatorSet = null
                    itemView.clearAnimation()
                    itemView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // All three animators start together as one set.
            animatorSet?.play(animatorX)?.with(animatorY)?.with(animatorAlpha)
            animatorSet?.start()
        }
    }

    private fun animateGiftPrize(giftId: String) {
        // A gift with no entry has nothing queued, so calls made after the queue drained or after
        // cancelAll stop here.
        val state = animators[giftId] ?: return
        if (state.isPlaying) return

        // Prizes are taken in insertion order; an empty queue ends the chain for this gift.
        val prize = state.prizes.removeFirstOrNull()
        if (prize == null) {
            animators.remove(giftId)
            animationEndListener?.onFinish()
            return
        }

        val itemView = view.adapter?.findItemView(giftId, R.id.ll_send_pack_gift_lottery) ?: return
        val animatorSet = AnimatorSet()
        state.animatorSet = animatorSet
        val animatorX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1.2f, 1f)
        val animatorY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1.2f, 1f)
        animatorX.duration = 300
        animatorY.duration = 300

        // Levels outside 1–4 keep whatever background the view already has.
        when (prize.prizeLevel) {
            1 -> itemView.setBackgroundResource(R.drawable.icon_lucky_gift_one)
            2 -> itemView.setBackgroundResource(R.drawable.icon_lucky_gift_two)
            3 -> itemView.setBackgroundResource(R.drawable.icon_lucky_gift_three)
            4 -> itemView.setBackgroundResource(R.drawable.icon_lucky_gift_four)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                itemView.visibility = View.VISIBLE
                val linearLayout = itemView as? LinearLayout
                linearLayout?.apply {
                    (getChildAt(2) as? TextView)?.text = "+${prize.amount}"
                    // Child 2 shows the amount, so amount 50 gives "+50"; coinType 0 shows child
                    // 0, and any other value shows child 1.
                    if (prize.coinType == 0) {
                        (getChildAt(0) as? ImageView)?.visibility = View.VISIBLE
                        (getChildAt(1) as? ImageView)?.visibility = View.GONE
                    } else {
                        (getChildAt(0) as? ImageView)?.visibility = View.GONE
                        (getChildAt(1) as? ImageView)?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                state.animatorSet?.removeAllListeners()
                state.animatorSet?.cancel()
                state.animatorSet = null
                itemView.clearAnimation()
                itemView.translationY = 0f
                view.adapter?.findItemView(giftId, R.id.ll_send_pack_gift_lottery)?.visibility = View.GONE
                // Reads the live map, so with two prizes queued the first end posts "1" and the
                // second posts "2"; a map cleared by cancelAll also gives "2".
                if ((animators[giftId]?.prizes?.size ?: 0) > 0) {
                    EventBus.getInstance().post(GiftDialogInteraction("LuckyGiftDown").setData("1"))
                } else {
                    EventBus.getInstance().post(GiftDialogInteraction("LuckyGiftDown").setData("2"))
                }
                // Re-entering moves on to the next prize, or removes the entry and notifies the
                // listener if none remain.
                animateGiftPrize(giftId)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Levels 3 and 4 skip the scale animation and hide the lottery view right away
        if (prize.prizeLevel == 3 || prize.prizeLevel == 4) {
            // The set is never started here, so onAnimationEnd never runs; the chain advances
            // right after the position report below.
            state.animatorSet?.removeAllListeners()
            state.animatorSet?.cancel()
            state.animatorSet = null
            itemView.clearAnimation()
            itemView.translationY = 0f
            view.adapter?.findItemView(giftId, R.id.ll_send_pack_gift_lottery)?.visibility = View.GONE
        } else {
            playLuckyAnim(giftId)
            animatorSet.play(animatorX).with(animatorY)
            animatorSet.start()
        }
        // Every prize is reported, after its animation starts or, for levels 3 and 4, after the
        // view is hidden.
        reportLuckyGiftPos(giftId, prize.prizeLevel, prize.amount)
        if (prize.prizeLevel == 3 || prize.prizeLevel == 4) {
            animateGiftPrize(giftId)
        }
    }

    private fun reportLuckyGiftPos(giftId: String, prizeLevel: Int, amount: Int) {
        EventBus.getInstance().post(GiftDialogInteraction("LuckyGiftPos").setData(
                GiftDialogInteraction.LuckyGiftPosInfo(
                        getViewPosition(R.id.iv_elecoin_one, giftId),
                        getViewPosition(R.id.iv_elecoin_two, giftId),
                        getViewPosition(R.id.iv_elecoin_three, giftId),
                        getViewPosition(R.id.iv_elecoin_four, giftId),
                        getViewPosition(R.id.iv_elecoin_five, giftId),
                        prizeLevel,
                        amount
                )
        ))
    }

    interface AnimationEndListener {
        fun onFinish()
    }

    /**
     * Single optional listener; it is notified once per drained gift entry, since the entry is
     * removed before onFinish runs.
     */
    private var animationEndListener: AnimationEndListener? = null

    /**
     * A null giftId is ignored; the state is created on first use, and the new prize is queued
     * before trying to play.
     */
    fun addPrize(giftId: String?, amount: Int, coinType: Int, prizeLevel: Int) {
        giftId ?: return
        var state = animators[giftId]
        if (state == null) {
            state = LuckyGiftState()
            animators[giftId] = state
        }
        state.prizes.add(LuckyGiftState.LuckyPrize().apply {
            this.amount = amount
            this.coinType = coinType
            this.prizeLevel = prizeLevel
        })
        animateGiftPrize(giftId)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setAnimationEndListener(animationEndListener: AnimationEndListener) {
        this.animationEndListener = animationEndListener
    }

    companion object
}
