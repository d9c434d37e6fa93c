/*
 * Holds the gift, package and prop version numbers, each defaulting to zero.
 */
package com.sysavik.lib_common.bean.response.pack

import com.squareup.moshi.Json

data class PackageVersionRespInfo(
    @Json(name = "giftVersion") var giftVersion: Int = 0,
    @Json(name = "pkgVersion") var pkgVersion: Int = 0,
    @Json(name = "propVersion") var propVersion: Int = 0
)
