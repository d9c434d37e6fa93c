package com.sysavik.module_main.follow.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.squareup.moshi.Json

/**
 * 关注直播列表result
 */
@Stable
@Keep
data class FollowsResultDTO (
    @Json(name = "avatar")
    var avatar: String? = null,
    @Json(name = "followTime")
    var followTime: String? = null,
    @Json(name = "nickname")
    var nickname: String? = null,
    @Json(name = "onLiveShow")
    var onLiveShow: Boolean? = false,
    var onPartyShow: Boolean? = false,
    @Json(name = "recentlyLiveTimeStamp")
    var recentlyLiveTimeStamp: Long? = null,
    @Json(name = "userId")
    var userId: String? = null,
    @Json(name = "specialNum")
    var specialNum: String? = null,
)
