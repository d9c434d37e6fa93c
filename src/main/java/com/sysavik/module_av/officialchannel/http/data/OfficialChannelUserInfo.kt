/*
 * One user row for an official channel, with rank and value; growthType and growthLevel are
 * nullable but default to 0.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import base.BaseBean

@Keep
data class OfficialChannelUserInfo(
    val image: String = "",
    val level: Int = 0,
    val liveState: Int = 0,
    val name: String = "",
    val rank: Int = 0,
    val userId: String = "",
    val value: Double = 0.0,
    val growthType: Int? = 0,
    val growthLevel: Int? = 0
): BaseBean
