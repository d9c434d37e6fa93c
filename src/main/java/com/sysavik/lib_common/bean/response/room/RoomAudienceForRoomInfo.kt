/*
 * Moshi-parsed audience entry; toRoomAudience copies it field by field into a new
 * AudienceUserEntity.
 */
package com.sysavik.lib_common.bean.response.room

import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.AudienceUserEntity
import com.sysavik.lib_common.bean.SkinInfo

@JsonClass(generateAdapter = true)
data class RoomAudienceForRoomInfo(
    val avatar: String?,
    val headSkin: SkinInfo?,
    val userId: String?,
    val level: Int = 0,
    val nickName: String?

) {
    fun toRoomAudience(): AudienceUserEntity {
        val entity = AudienceUserEntity()
        entity.avatar = avatar
        // A null headSkin leaves skins null; otherwise skins is a one-element list holding it.
        entity.skins = headSkin?.let { listOf(it) }
        entity.userId = userId
        entity.level = level
        entity.nickname = nickName
        return entity
    }
}
