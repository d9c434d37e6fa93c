/*
 * Holds a title, a subtitle, a hasMore flag and a nullable list of home items, with no logic of
 * its own.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.response.home.Item

open class PagedTabChildItem(type: Int) : HomeTabChildItem(type) {
    var title: String? = ""
    var subtitle: String? = ""
    var hasMore: Boolean = false
    var items: List<Item>? = ArrayList()
}
