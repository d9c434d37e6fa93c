/*
 * Holds a carousel's list of home items and turns one chosen item into an analytics exposure
 * record. getAllItem hands out a fresh copy of the list. buildExposure reads a single position and
 * combines the viewer from UserProfileCache with that item's live show, room and component data.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SensorDataExposure
import com.sysavik.lib_common.bean.response.home.Item

import com.sysavik.lib_showme.service.profile.UserProfileCache

open class BannerTabItem(type: Int) : HomeTabChildItem(type) {
    var alpha = 0f
    var items: List<Item>? = ArrayList()

    /**
     * Copies into a new list, so callers get an empty list instead of null and can change the
     * result without touching items.
     */
    override fun getAllItem(): List<Item> {
        val list: MutableList<Item> = ArrayList()
        if (items != null) {
            list.addAll(items!!)
        }
        return list
    }

    /**
     * Returns null when items is null, when the position is past the end (size 3 and position 3
     * gives null), or when that item has no liveShowEntity; a returned record always carries the
     * fixed carousel label as banner_type.
     */
    fun buildExposure(position: Int, showcaseId: String?, showcaseName: String?): SensorDataExposure? {
        val items = this.items
        if (items != null) {
            if (items.size <= position) return null
            items.get(position).liveShowEntity?.let {
                val bean = SensorDataExposure()
                bean.accessor_id = UserProfileCache.getInstance().userId2
                bean.accessor_nickname = UserProfileCache.getInstance().nickname
                bean.anchor_id = it.user.userId
                bean.anchor_nickname = it.user.nickname
                bean.anchor_region = it.regionType
                bean.region_subcategory = items.get(position).roomType
                bean.live_code = it.liveCode
                bean.room_id = it.user.userId
                bean.live_title = it.title
                bean.component_name = items.get(position).parentComponent?.name
                bean.component_id = items.get(position).parentComponentId
                bean.showcase_id = showcaseId
                bean.showcase_name = showcaseName
                bean.banner_type = "轮播图组件"
                items.get(position).parentComponent?.let {
                    bean.component_name = it.name
                }
                return bean
            }
        }
        return null
    }
}
