/*
 * Keeps a list of live home items and converts each one that has a live show into an analytics
 * exposure record. getAllItem copies items into a new list. getExposure creates the list in
 * tranceExposureBean on first call, appends a record per live item and returns that list. The
 * record fields come from UserProfileCache for the viewer and from the item and its liveShowEntity
 * for anchor, room and component.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SensorDataExposure
import com.sysavik.lib_common.bean.response.home.Item

import com.sysavik.lib_showme.service.profile.UserProfileCache

open class LiveItemListTab(type: Int) : HomeTabChildItem(type) {
    var items: List<Item>? = ArrayList()

    override fun getAllItem(): List<Item> {
        val list: MutableList<Item> = ArrayList()
        if (items != null) {
            list.addAll(items!!)
        }
        return list
    }

    /**
     * Records accumulate across calls because the list is reused, never cleared here; with items
     * null, the list is returned unchanged.
     */
    override fun getExposure(showcaseId: String?, showcaseName: String?): List<SensorDataExposure?>? {
        if (tranceExposureBean == null) {
            tranceExposureBean = ArrayList()
        }
        if (items != null)
            for (item in items!!) {
                item.liveShowEntity?.let {
                    // entries are only added when the exposure list is mutable
                    val exposureList = tranceExposureBean as? MutableList<SensorDataExposure>
                    if (null !=
                        exposureList
                    ) {
                        val bean = SensorDataExposure()
                        bean.accessor_id = UserProfileCache.getInstance().getUserId2()
                        bean.accessor_nickname = UserProfileCache.getInstance().getNickname()
                        bean.anchor_id = it.user.userId
                        bean.anchor_nickname = it.user.nickname
                        bean.anchor_region = it.regionType
                        bean.region_subcategory = item.roomType
                        bean.live_code = it.liveCode
                        // room_id is filled from the anchor's user id, the same value as
                        // anchor_id.
                        bean.room_id = it.user.userId
                        bean.live_title = it.title
                        // Null when the item has no parentComponent; when it has one, the block
                        // below writes the same name again and also sets banner_type.
                        bean.component_name = item.parentComponent?.name
                        bean.component_id = item.parentComponentId
                        bean.showcase_id = showcaseId
                        bean.showcase_name = showcaseName
                        bean.showCaseLiveId = it.showCaseLiveId
                        bean.itemId = it.itemId
                        item.parentComponent?.let {
                            bean.component_name = it.name
                            // Translates the component type into a fixed label; the two recommend
                            // types map to the same label, and unknown types give null.
                            bean.banner_type = when (it.type) {
                                "double_column" -> ("双列组件")
                                "single_column" -> ("单列组件")
                                "banner" -> ("轮播图组件")
                                "live_broadcast" -> ("正在直播组件")
                                "video_recommend" -> ("短视频组件")
                                "fixed_recommend" -> ("动态推荐组件")
                                "dynamic_recommend" -> ("动态推荐组件")
                                else -> null
                            }
                        }
                        exposureList.add(bean)
                    }
                }
            }
        return tranceExposureBean
    }
}
