/*
 * Holds flags for the screen rotate guide and the room action guide, each read with a default of
 * true until it is marked shown.
 */
package com.sysavik.module_av.mlvb.ui.guide

import com.sysavik.lib_common.util.SpUtil

object RoomGuidePrefs {
    
    // 是否需要显示屏幕旋转指引
    @JvmStatic
    fun shouldShowScreenRotateGuide(): Boolean {
        return SpUtil.getBoolean("NEED_SHOW_SCREEN_ROTATE_GUIDE", true)
    }
    
    @JvmStatic
    fun markScreenRotateGuideShown() {
        SpUtil.putBoolean("NEED_SHOW_SCREEN_ROTATE_GUIDE", false)
    }

    @JvmStatic
    fun shouldShowRoomActionGuide(): Boolean {
        return SpUtil.getBoolean("NEED_SHOW_ROOM_ACTION_GUIDE", true)
    }

    @JvmStatic
    fun markRoomActionGuideShown() {
        SpUtil.putBoolean("NEED_SHOW_ROOM_ACTION_GUIDE", false)
    }

    @JvmStatic
    fun resetRoomActionGuide() {
        // Removing the key rather than storing true makes shouldShowRoomActionGuide fall back to
        // its default and makes isRoomActionGuidePending return true again.
        SpUtil.remove("NEED_SHOW_ROOM_ACTION_GUIDE")
    }

    // 尚未保存过该键时视为待显示
    fun isRoomActionGuidePending(): Boolean {
        // Differs from shouldShowRoomActionGuide: once marked shown the key exists with false, so
        // this returns false. It is not @JvmStatic, so Java reaches it through INSTANCE.
        return !SpUtil.contains("NEED_SHOW_ROOM_ACTION_GUIDE")
    }
}
