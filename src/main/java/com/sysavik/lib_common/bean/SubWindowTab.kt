/*
 * Describes one sub-window tab by title, cover, id and child items; every field has a default.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.bean.response.home.ImageCover

data class SubWindowTab(
    var title: String = "",
    var cover: ImageCover? = null,
    var id: String = "",
    var hasLiveList: Boolean = false,
    var list: List<HomeTabChildItem> = mutableListOf()
)
