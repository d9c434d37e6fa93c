package com.sysavik.lib_common.bean.response.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.VideoInfo
import java.io.Serializable

/**
 * 视频项数据
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "action") val action: String? = "",
    @Json(name = "cover") val cover: String? = "",
    @Json(name = "createTime") val createTime: String? = "",
    @Json(name = "enCover") val enCover: String? = "",
    @Json(name = "id") val id: String? = "",
    @Json(name = "target") val target: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "valid") val valid: Boolean? = false,
    @Json(name = "weight") val weight: Int? = 0,
    @Json(name = "pendant") val pendant: String? = null,
    @Json(name = "likes") val likes: Int? = 0,
    @Json(name = "nickname") val nickname: String? = "",
    var coverContents: MutableList<String>? = mutableListOf(),
    var parentComponentId: String? = null,
    var roomType: String? = null,
    var parentComponent: Component? = null,
    var liveShowEntity: LiveShowEntity? = null,
    var videoInfo: VideoInfo? = null,
) : Serializable
