/*
 * Plays reward animations on a floating view in priority order, with earlier events first among
 * equal priorities, and hides the view's shadow once nothing is left to play.
 */
package com.sysavik.module_av.square.ui.widget

import com.sysavik.module_av.mlvb.base.FloatViewQueueController
import app.messagequeue.MessageQueue

class PostRewardAnimationQueue(floatView:PostRewardFloatAnimateView):FloatViewQueueController<PostRewardItem,PostRewardFloatAnimateView>(floatView) {
    /**
     * Returns a positive value when candidate2 has the higher priority, e.g. priorities 3 and 5
     * give 2; equal priorities compare by eventCreateTime, cut to Int.
     */
    private fun compareByPriority(
        candidate1: PostRewardItem,
        candidate2: PostRewardItem
    ): Int =
        if (candidate2.priority == candidate1.priority) {
            (candidate1.eventCreateTime - candidate2.eventCreateTime).toInt()
        } else {
            candidate2.priority - candidate1.priority
        }

    override fun createQueue(): MessageQueue<PostRewardItem> =
        MessageQueue.MessageQueueFactory.createPriority(
            { candidate1, candidate2 ->
                compareByPriority(candidate1, candidate2)
            }, null, null)

    override fun init() {

    }

    /**
     * The base class reports whether an item was played; if none was, the shadow is hidden later
     * rather than at once.
     */
    override fun playNext(): Boolean {
        val played = super.playNext()
        if (!played){
            view.hideShadowLater()
        }
        return played
    }
}
