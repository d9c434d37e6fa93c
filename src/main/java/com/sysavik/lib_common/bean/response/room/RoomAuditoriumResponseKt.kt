/*
 * Converts an audience entry into a BasicUserEntity with four copied fields.
 */
package com.sysavik.lib_common.bean.response.room

import com.sysavik.lib_common.bean.BasicUserEntity

/**
 * 转换为用户信息
 */
fun RoomAudienceInfo.toUserEntity() : BasicUserEntity {
    return BasicUserEntity().apply {
        // The label reads the audience's userId rather than the entity's own.
        userId = this@toUserEntity.userId
        avatar = headImage
        level = userLevel
        nickname = userName
    }
}
