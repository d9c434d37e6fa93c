/*
 * Asks the user-info service for the relationship with the dialog's target user and puts a
 * non-empty image into the dialog's avatarUrl state.
 */
package com.sysavik.module_av.multilink.dialog

import com.sysavik.lib_common.service.userinfo.IUserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 查询与对方用户的关系，图片非空时更新头像状态
 */
class RelationshipImageLoader(
    private val userInfoService: IUserInfo,
    private val dialog: InviteAudienceUpMicWaitRespDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing builder or toUserId falls back to an empty id, which is still passed on.
        val userId = dialog.getBuilder()?.toUserId ?: ""
        // A null relationship or image, or an empty image, leaves avatarUrl unchanged.
        userInfoService.getRelationship(userId)?.image
            ?.takeIf { it.isNotEmpty() }
            ?.let { dialog.avatarUrl.value = it }
    }
}
