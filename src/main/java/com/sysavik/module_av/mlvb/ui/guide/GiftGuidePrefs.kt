/*
 * Holds one flag for the room gift guide, which reads true until markGiftGuideShown stores false;
 * nothing here resets it.
 */
package com.sysavik.module_av.mlvb.ui.guide

import com.sysavik.lib_common.util.SpUtil

object GiftGuidePrefs {
    @JvmStatic
    fun shouldShowGiftGuide(): Boolean {
        return SpUtil.getBoolean("NEED_SHOW_ROOM_GIFT_GUIDE", true)
    }

    @JvmStatic
    fun markGiftGuideShown() {
        SpUtil.putBoolean("NEED_SHOW_ROOM_GIFT_GUIDE", false)
    }
}
