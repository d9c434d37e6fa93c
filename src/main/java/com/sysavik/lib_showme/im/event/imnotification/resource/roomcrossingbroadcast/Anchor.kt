/*
 * Holds the anchor's nickname and user id that Gson reads for a cross-room broadcast.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.SerializedName

data class Anchor(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
