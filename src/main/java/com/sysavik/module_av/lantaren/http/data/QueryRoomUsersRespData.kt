/*
 * Holds one user entry from a room-users query; every field is nullable with a null default, so a
 * missing value reads as null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class QueryRoomUsersRespData(
    // 进房时间
    var createTime: String? = null,
    var dailyPartyEleCoin: Long? = null,
    // 用户头像
    var headImage:String? = null,
    // 顺序
    var seq: Int? = null,
    // 用户id
    var userId: String? = null,
    // 用户等级
    var userLevel: Int? = null,
    // 用户名称
    var userName: String? = null,
    // 角色类型
    var userType: Int? = null,
)
