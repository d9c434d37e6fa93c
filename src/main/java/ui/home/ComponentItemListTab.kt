/*
 * Holds a component's list of home items and builds analytics exposure records for those that
 * carry a live show. getAllItem returns a fresh copy of items. getExposure appends one record per
 * live item to the list held in tranceExposureBean, creating that list on first use, and returns
 * it. Each record joins the viewer from UserProfileCache with the anchor, room and component
 * fields of its item.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SensorDataExposure
import com.sysavik.lib_common.bean.response.home.Item

import com.sysavik.lib_showme.service.profile.UserProfileCache

open class ComponentItemListTab(type: Int) : HomeTabChildItem(type) {
    var items: List<Item>? = ArrayList()

    override fun getAllItem(): List<Item> {
        val list: MutableList<Item> = ArrayList()
        if (items != null) {
            list.addAll(items!!)
        }
        return list
    }

    /**
     * Each call appends to the same list, so records from earlier calls stay in it; items without
     * liveShowEntity add nothing, so three items of which one is live add one record.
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
                        bean.accessor_id = UserProfileCache.getInstance().userId2
                        bean.accessor_nickname = UserProfileCache.getInstance().nickname
                        bean.anchor_id = it.user.userId
                        bean.anchor_nickname = it.user.nickname
                        bean.anchor_region = it.regionType
                        bean.region_subcategory = item.roomType
                        bean.live_code = it.liveCode
                        // room_id reuses the anchor's user id.
                        bean.room_id = it.user.userId
                        bean.live_title = it.title
                        bean.component_id = item.parentComponentId
                        bean.showcase_id = showcaseId
                        bean.showcase_name = showcaseName
                        bean.showCaseLiveId = it.showCaseLiveId
                        bean.itemId = it.itemId
                        // component_name and banner_type are set only when the item has a
                        // parentComponent; otherwise they keep the values SensorDataExposure
                        // starts with.
                        item.parentComponent?.let {
                            bean.component_name = it.name


                            // Maps the component type to a fixed label; fixed_recommend and
                            // dynamic_recommend share one label, and any other type sets
                            // banner_type to null.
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
