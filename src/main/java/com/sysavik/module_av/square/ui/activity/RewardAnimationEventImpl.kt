/*
 * Wraps a reward animation as a PostRewardItem with a fixed priority of 1 and the animation's URL
 * for fullscreen playback.
 */
package com.sysavik.module_av.square.ui.activity

import com.sysavik.lib_common.util.getCurrentTimeSeconds
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimation
import com.sysavik.module_av.square.ui.widget.PostRewardItem

class RewardAnimationEventImpl internal constructor(
    override val animation: PostRewardAnimation,
) : PostRewardItem {
    override fun getPriority() = 1
    /**
     * Throws NullPointerException when the animation's url is null.
     */
    override fun getFullscreenAnimationUrl() = animation.url!!

    override fun getEventCreateTime()=getCurrentTimeSeconds()
}
