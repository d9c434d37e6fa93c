/*
 * Defines the square reply notification, which pairs the Reply sub type with the same
 * SquareCommentResource that comment events use.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Being private to this file, this TAG does not clash with the same-named constants in the
 * package.
 */
private const val TAG = "SquareReplyNotificationEvent"
/**
 * Title: SquareReplyNotificationEvent
 */
@Keep
class SquareReplyNotificationEvent(
    user: IMUserEntity, resource: Any?, subResource:
    SquareCommentResource
) : BaseSquareNotificationEvent<Any?, SquareCommentResource>(
    SquareSubType.Reply,
    user, resource, subResource
)
