/*
 * A home tab child item that holds a list of Items. It returns copies of all items and a
 * video-only subset of them. It also builds exposure-tracking records for each item that has video
 * info, and appends them to the inherited tranceExposureBean list.
 */
package ui.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SensorDataExposure
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_showme.service.profile.UserProfileCache

open class NineItemsData(type: Int) : HomeTabChildItem(type) {

    /**
     * May be set to null; every reader below treats null as an empty list.
     */
    var items: List<Item>? = mutableListOf()

    /**
     * Returns a new list, so callers cannot change items through the returned value.
     */
    override fun getAllItem(): List<Item> {
        val listItem = mutableListOf<Item>()
        items?.let { listItem.addAll(it) }
        return listItem
    }

    /**
     * Creates the list lazily and appends on every call without clearing it, so calling this twice
     * adds each item again. Items without videoInfo are skipped.
     */
    override fun getExposure(showcaseId: String?, showcaseName: String?): MutableList<SensorDataExposure>? {
        if (tranceExposureBean == null) tranceExposureBean = mutableListOf()
        items?.forEach { t ->
            t.videoInfo?.let {
                if (tranceExposureBean is MutableList<SensorDataExposure>) {
                    val itemBean = SensorDataExposure()
                    itemBean.accessor_id = UserProfileCache.getInstance().uid
                    itemBean.accessor_nickname = UserProfileCache.getInstance().nickName
                    itemBean.anchor_id = it.user.userId
                    itemBean.anchor_nickname = it.user.nickname
                    itemBean.region_subcategory = t.roomType
                    // The room id is filled with the anchor's user id.
                    itemBean.room_id = it.user.userId
                    itemBean.live_title = it.title
                    itemBean.component_name = t.parentComponent?.name
                    itemBean.component_id = t.parentComponentId
                    itemBean.anchor_region = it.user.regions?.anchor
                    itemBean.showcase_id = showcaseId
                    itemBean.showcase_name = showcaseName
                    // Every record gets this same fixed banner label.
                    itemBean.banner_type = "短视频组件"
                    (tranceExposureBean as MutableList<SensorDataExposure>).add(itemBean)
                }
            }
        }
        return tranceExposureBean
    }

    /**
     * Keeps, in their original order, only items whose action is "video" and that have videoInfo;
     * if items is null, the result is an empty list.
     */
    override fun getVideoItem(): List<VideoInfo> {
        val videoInfo = mutableListOf<VideoInfo>()
        items?.filter {
            it.action == "video" // 筛选出视频
        }?.forEach {
            it.videoInfo?.let { itVideoInfo ->
                videoInfo.add(itVideoInfo)
            }
        }
        return videoInfo
    }
}
