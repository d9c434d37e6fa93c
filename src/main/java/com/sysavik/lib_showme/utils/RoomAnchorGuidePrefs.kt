/*
 * Stores whether the in-room anchor level guide should still be shown, as one preference flag that
 * reads true until clearRoomAnchorLevelGuide sets it to false.
 */
package com.sysavik.lib_showme.utils

import com.sysavik.lib_common.util.PrefUtils

/**
 * 房间内主播等级引导页的「是否应显示」状态。
 */
object RoomAnchorGuidePrefs {

    private const val PREF_KEY_SHOW_ROOM_ANCHOR_LEVEL_GUIDE = "need_show_room_anchor_level_guide"

    @JvmStatic
    fun shouldShowRoomAnchorLevelGuide(): Boolean =
        PrefUtils.getBoolean(PREF_KEY_SHOW_ROOM_ANCHOR_LEVEL_GUIDE, true)

    @JvmStatic
    fun clearRoomAnchorLevelGuide() {
        PrefUtils.putBoolean(PREF_KEY_SHOW_ROOM_ANCHOR_LEVEL_GUIDE, false)
    }
}
