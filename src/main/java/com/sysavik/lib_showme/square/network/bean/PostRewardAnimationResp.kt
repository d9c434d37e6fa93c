/*
 * Wraps a list of reward animations, which may be null.
 */
package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep

@Keep
data class PostRewardAnimationResp(
    val animations: List<PostRewardAnimation>? = null
)
