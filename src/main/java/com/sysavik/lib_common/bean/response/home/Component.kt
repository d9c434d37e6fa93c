/*
 * Describes one home-page component, read from JSON by a Moshi-generated adapter that uses the
 * declared defaults when a key is absent. Its childCase list holds HomeTabChildData, whose
 * components hold Component again, so the two types nest to any depth; items is a var so the list
 * can be replaced after parsing.
 */
package com.sysavik.lib_common.bean.response.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Component(
    @Json(name = "aggregateId") val aggregateId: String? = "",
    @Json(name = "aggregateLocation") val aggregateLocation: Int? = 0,
    @Json(name = "aggregateWindow") val aggregateWindow: Int? = 0,
    @Json(name = "aggregateImage") val aggregateImage: String? = "",
    @Json(name = "coverContents") val coverContents: List<String>? = ArrayList(),
    @Json(name = "childCase") val childCase: List<HomeTabChildData>? = ArrayList(),
    @Json(name = "roomType") val roomType: String?,
    @Json(name = "id") val id: String? = "",
    @Json(name = "items") var items: MutableList<Item>? = mutableListOf(),
    @Json(name = "name") val name: String? = "",
    @Json(name = "oneAddTwoLayout") val oneAddTwoLayout: Int? = 0,
    @Json(name = "title") val title: String? = "",
    @Json(name = "type") val type: String? = "",//类型-(banner:轮播图组件,fixed_recommend:固定推荐,dynamic_recommend:动态推荐)
    @Json(name = "weight") val weight: Int? = 0
) : Serializable {
    /**
     * Matches type exactly against known codes and returns a Chinese display label; a null or
     * unrecognised type returns null, so callers must handle that.
     */
    fun getComponentTypeText(): String? {
        return when (type) {
            "dynamic_recommend" -> "动态推荐组件"
            "fixed_recommend" -> "动态推荐组件"
            "banner" -> "轮播图组件"
            "single_column" -> "单列组件"
            "double_column" -> "双列组件"
            "video_recommend" -> "短视频组件"
            "live_broadcast" -> "正在直播组件"
            else -> null
        }
    }
}
