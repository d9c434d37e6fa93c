/*
 * Holds the nickname and user id of the user named in a cross-room broadcast.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
