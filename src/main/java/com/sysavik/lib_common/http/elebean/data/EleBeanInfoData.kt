/*
 * A Moshi-generated adapter maps the eleBean balance and status JSON fields into this account
 * snapshot.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 查询eleBean 账户信息
 */
@JsonClass(generateAdapter = true)
@Keep
data class EleBeanInfoData(
    /**
     * 账户余额
     */
    @Json(name = "eleBeanBalance")
    val eleBeanBalance: Long = 0,
    /**
     * 账户状态
     */
    @Json(name = "status")
    val elebeanAccountStatus: Int = 0
) {
    /**
     * Any status other than 1, including the default 0, counts as frozen.
     */
    inline val isAccountFrozen: Boolean
        get() = elebeanAccountStatus != 1
}
