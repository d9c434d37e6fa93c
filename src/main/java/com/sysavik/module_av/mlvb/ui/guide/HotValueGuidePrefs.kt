/*
 * Holds one flag for the anchor hot-value guide, which stays true until markHotValueGuideShown
 * stores false.
 */
package com.sysavik.module_av.mlvb.ui.guide

import com.sysavik.lib_common.util.SpUtil

object HotValueGuidePrefs {
    @JvmStatic
    fun shouldShowHotValueGuide(): Boolean {
        // The key is lower case; changing its spelling would make every user see the guide again.
        return SpUtil.getBoolean("need_show_room_anchor_hot_value_guide", true)
    }

    @JvmStatic
    fun markHotValueGuideShown() {
        SpUtil.putBoolean("need_show_room_anchor_hot_value_guide", false)
    }
}
