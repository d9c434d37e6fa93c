/*
 * Limits the follow guide to once per local day by storing when it was last shown, in epoch
 * milliseconds.
 */
package com.sysavik.module_av.mlvb.ui.guide

import android.text.format.DateUtils
import com.sysavik.lib_common.util.SpUtil

object FollowGuidePrefs {
    @JvmStatic
    fun isFollowGuideShownToday(): Boolean {
        // An unset key reads 0L, which isToday treats as not today.
        return DateUtils.isToday(SpUtil.getLong("LAST_SHOW_FOLLOW_GUIDE_TIME", 0L))
    }

    @JvmStatic
    fun markFollowGuideShown() {
        SpUtil.putLong("LAST_SHOW_FOLLOW_GUIDE_TIME", System.currentTimeMillis())
    }
}
