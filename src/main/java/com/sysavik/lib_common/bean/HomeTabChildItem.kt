/*
 * Base type for home tab list entries, where the type code selects how an entry is shown.
 * Subclasses override getAllItem, getVideoItem and getExposure to supply their content. The
 * defaults here give empty lists and null, and the showcase fields and exposure list start out
 * null.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.bean.response.home.Item

open class HomeTabChildItem(val type: Int) {

    // 前后台约定的type：0:标题
    // 1：单行，以此类推
    // 4：banner 5:国家列表 6:子窗口title
    // 10:更多vjs，11到底
    var showcaseName: String? = null
    var showcaseId: String? = null

    /**
     * Each call returns a new empty list, so callers get no shared state from the default.
     */
    open fun getAllItem(): List<Item> {
        return arrayListOf()
    }

    open fun getVideoItem(): List<VideoInfo> {
        return arrayListOf()
    }

    var tranceExposureBean: MutableList<SensorDataExposure>? = null

    open fun getExposure(
        showcaseId: String?,
        showcaseName: String?
    ): List<SensorDataExposure?>? {
        // The default gives null, not an empty list, so callers must handle null; it ignores both
        // parameters.
        return null
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_SINGLE_LINE = 1
        const val TYPE_DOUBLE_LINE = 2
        const val TYPE_TRIPLE_LINE = 3
        const val TYPE_BANNER = 4
        const val TYPE_COUNTRY = 5
        const val TYPE_SUB_WINDOW_TITLE = 6
        const val TYPE_VIDEO = 9
        const val TYPE_MORE_VJS = 10
        const val TYPE_NO_MORE = 11

        /**
         * This value sits between the triple-line and video codes, and no constant is declared for
         * 7.
         */
        const val TYPE_LIVE_LINE = 8
    }
}
