/*
 * Guild edit payload: avatar and summary, each paired with a nullable Int id.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class GuildEditInfo(@Json(name = "associationId") var associationId:String?,
                    @Json(name = "avatar") var avatar:String?,
                    @Json(name = "avatarId") var avatarId:Int?,
                    @Json(name = "summary") var summary:String?,
                    @Json(name = "summaryId") var summaryId:Int?,
) {
}
