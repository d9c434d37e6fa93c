/*
 * Mutable record for one skin wall card; every property defaults to an empty string or zero.
 */
package com.sysavik.lib_common.bean.response.skin

class SkinWallCardResponseInfo(
    var name: String = "",
    var skinImage: String = "",
    var id: Int = 0,
    var skinId: String = "",
    var userId: String = "",
    var location: String = "",
    var createTime: String = "",
) {
}
