/*
 * A queued animation event that carries the reward animation to play.
 */
package com.sysavik.module_av.square.ui.widget

import app.im.comment.AnimateEvent
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimation

interface PostRewardItem : AnimateEvent {
    val animation:PostRewardAnimation
}
