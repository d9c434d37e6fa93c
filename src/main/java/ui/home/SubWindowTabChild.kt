/*
 * Keeps a nullable list of sub-window tabs and a selected index starting at 0; title and childRows
 * are private.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SubWindowTab

open class SubWindowTabChild(type: Int) : HomeTabChildItem(type) {

    var selectedIndex: Int = 0

    var subWindowTabs: List<SubWindowTab>? = emptyList()

    private var title: String = ""

    private var childRows: List<List<HomeTabChildItem>> = emptyList()

}
