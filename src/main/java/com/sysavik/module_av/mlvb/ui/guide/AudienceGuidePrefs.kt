/*
 * Keeps two one-shot guide flags in SpUtil storage, one for the audience functions guide and one
 * for the streamer income guide. Each reads true until its mark method stores false, and nothing
 * here sets it back.
 */
package com.sysavik.module_av.mlvb.ui.guide

import com.sysavik.lib_common.util.SpUtil

object AudienceGuidePrefs {
    @JvmStatic
    fun shouldShowAudienceFunctionsGuide(): Boolean {
        return SpUtil.getBoolean("NEED_SHOW_ROOM_AUDIENCE_FUNCTIONS_GUIDE", true)
    }

    @JvmStatic
    fun markAudienceFunctionsGuideShown() {
        SpUtil.putBoolean("NEED_SHOW_ROOM_AUDIENCE_FUNCTIONS_GUIDE", false)
    }

    @JvmStatic
    fun shouldShowStreamerIncomeGuide(): Boolean {
        return SpUtil.getBoolean("NEED_SHOW_ROOM_STREAMER_INCOME_GUIDE", true)
    }

    @JvmStatic
    fun markStreamerIncomeGuideShown() {
        SpUtil.putBoolean("NEED_SHOW_ROOM_STREAMER_INCOME_GUIDE", false)
    }
}
