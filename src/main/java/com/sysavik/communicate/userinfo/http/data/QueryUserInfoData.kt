/*
 * Holds one user entry from the user-info query reply. Every field may be null, and both Moshi and
 * Gson can read it.
 */
package com.sysavik.communicate.userinfo.http.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QueryUserInfoData(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("userId")
    val userId: String?
)
