/*
 * Holds the noble fields read from JSON. isOpenedNoble is true only when expireTime is set and
 * later than the current server time.
 */
package com.sysavik.user.mine.metab.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.sysavik.lib_common.util.ServerTimeUtil

@Keep
data class QueryGetNobleByUserIdRespData(
    @Json(name = "expireTime") var expireTime: Long? = null,
    @Json(name = "level") var level: Int? = null,
    @Json(name = "nobleType") var nobleType: String? = null,
) {
    fun isOpenedNoble(): Boolean {
        return expireTime != null && expireTime!! > ServerTimeUtil.getInstance().serverTime
    }
}
