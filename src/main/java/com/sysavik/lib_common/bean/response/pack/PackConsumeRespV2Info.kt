/*
 * Holds the result of consuming a pack item: the quantity sent, the updated item, the package
 * version and an event.
 */
package com.sysavik.lib_common.bean.response.pack

import com.google.gson.annotations.JsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.bean.typeadapter.JsonObject2StringTypeAdapter

/**
 * item has no default, so the generated adapter rejects input without it; event also carries a
 * Gson JsonAdapter annotation.
 */
@JsonClass(generateAdapter = true)
data class PackConsumeRespV2Info(
    //发送数量
    var sendQuantity: Int = 0,
    @Json(name = "item") var item: PackageInfoEntity,
    @Json(name = "packageVersion") var packageVersion: Long = 0,
    @Json(name = "event") @JsonAdapter(JsonObject2StringTypeAdapter::class) var event: String? = null,
)
