/*
 * Stores the given flag as the "has_shown_topic_reward_tips" boolean preference when invoked as a
 * function.
 */
package com.sysavik.module_av.square.ui.widget

import com.sysavik.lib_common.util.PrefUtils

internal object TopicRewardTipsSetter : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        PrefUtils.putBoolean("has_shown_topic_reward_tips", value)
    }
}
