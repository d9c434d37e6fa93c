/*
 * Carries one noble member's room entry: nickname, avatar and noble type, drawables set on the
 * instance, and a state that holds one of the four companion constants.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction

import android.graphics.drawable.Drawable

class NobleMemberEnterResource : CommonRoomResource() {
    /**
     * Starts at STATE_IDLE; the constant comments read prepare as not yet queued, standby as
     * queued, and anim as dequeued and playing.
     */
    var state:Int = STATE_IDLE
    var nickname: String? = null

    var avatar: String? = null

    var nobleType: String? = null

    var avatarDrawable: Drawable? = null //头像动画

    var nobleLevelIcon: Drawable? = null //头像右上角的贵族标识

    var bubbleDrawable: Drawable? = null

    companion object {
        val STATE_IDLE = 0 //空闲，无事件
        val STATE_PREPARE = 1 //准备中，未入队
        val STATE_STANDBY = 2 //待机中，已入队
        val STATE_ANIM = 3 //动画中，已出队，正在播放动画
    }
}
