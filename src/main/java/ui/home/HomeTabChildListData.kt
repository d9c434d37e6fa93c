package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem

/**
 * Pairs a showcase id with the tab children shown under it.
 */
data class HomeTabChildListData(
    val showcaseId: String,
    val list: List<HomeTabChildItem>
) {
}
