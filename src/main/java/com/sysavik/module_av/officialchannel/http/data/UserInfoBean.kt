/*
 * One user's profile and ranking fields; every field has a default, so the class can be built with
 * no arguments.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val image : String = "",
    val level : Int = 0,
    val liveState : Int = 0,
    val name : String = "",
    val rank : Int = 0,
    val userId : String = "",
    val value : Double = 0.0
)
