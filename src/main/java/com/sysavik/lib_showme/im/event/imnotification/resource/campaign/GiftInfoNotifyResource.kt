/*
 * Gson-mapped room notification about a sent gift, carrying an id and the gift's details on top of
 * the common room fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

/**
 * 送礼信息通知
 */
class GiftInfoNotifyResource : CommonRoomResource() {
    @SerializedName("id")
    var id: Int? =0
    @SerializedName("gift")
    var gift: GiftSendInfoEntity? =null
}
