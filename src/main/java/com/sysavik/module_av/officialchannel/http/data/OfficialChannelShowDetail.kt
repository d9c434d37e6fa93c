/*
 * Describes one official-channel show entry: anchor, live codes, time range and states; every
 * field has a default, so it can be built with no arguments.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import base.BaseBean
import com.google.gson.annotations.JsonAdapter
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter

/**
 * followed, lastItemState and nextItemState are var, so callers can change them after it is built.
 */
@Keep
data class OfficialChannelShowDetail(
    val anchorId: String = "",
    val avatarPicUrl: String = "",
    @JsonAdapter(LanguageTypeAdapter::class)
    val descriptions: String = "",
    val endTime: Long = 0L,
    var followed: Int = 0,
    val performanceId: Int = 0,
    val liveCode: String = "",
    val liveState: Int = 0,
    val nickname: String = "",
    val officialId: String = "",
    val officialLiveCode: String = "",
    val startTime: Long = 0L,
    val state: Int = 10,
    var lastItemState: Int = 10,
    var nextItemState: Int = 10

) : BaseBean
