/*
 * Declares a Response whose payload is a list of SyviNexWearingResponseItem, and maps one item
 * onto a new SkinInfo.
 */
package com.sysavik.lib_common.bean.response.dress_up

import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.bean.SkinInfo

/**
 * The data type of Response is a list of SyviNexWearingResponseItem.
 */
class SyviNexWearingResponse : Response<List<SyviNexWearingResponseItem>>()

fun SyviNexWearingResponseItem.toSkin(): SkinInfo {
    val skinInfo = SkinInfo()
    skinInfo.skinId = skinId
    skinInfo.position = position.toString()
    skinInfo.itremId = itremId
    skinInfo.imageUrl = imageUrl
    skinInfo.image = imageUrl
    /**
     * The item's wearStatus must be non-null, or !! throws NullPointerException.
     */
    skinInfo.wearStatus = wearStatus!!
    skinInfo.catalog = catalog
    skinInfo.location = location
    /**
     * Only the value 1 sets comment to true; any other value gives false.
     */
    skinInfo.setComment(isComment == 1)
    skinInfo.colour1 = colour1
    skinInfo.colour2 = colour2
    return skinInfo
}
