/*
 * Moshi-serializable report record carrying uid, taskId and pkType with a mutable actionNums
 * count; Keep stops shrinkers from removing it.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FaceUOcrReportBean(
    @Json(name = "uid")
    val uid: String?,
    @Json(name = "taskId")
    val taskId: String?,
    @Json(name = "pkType")
    val pkType: Int?,
    @Json(name = "actionNums")
    var actionNums: Int
) {
}
