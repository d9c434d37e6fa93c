package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep

/**
 * <p>
 * Title: SquareCommentResource
 * </p>
 */
@Keep
data class SquareCommentResource(
    val commentId: String? = null,
    val comment: String? = null,
    val targetCommentId: String? = null,
    val targetComment: String? = null,
    val targetUserId: String? = null,
    val targetNickname: String? = null,
    val targetAvatar: String? = null
) : BaseSquareResource()
