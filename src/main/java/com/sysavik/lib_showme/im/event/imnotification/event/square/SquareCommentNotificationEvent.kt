/*
 * Defines the square comment notification, which pairs the Comment sub type with a
 * SquareCommentResource as its sub resource and leaves the resource untyped.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "SquareCommentNotificationEvent"
/**
 * <p>
 * Title: SquareCommentNotificationEvent
 * </p>
 */
@Keep
class SquareCommentNotificationEvent(
    user: IMUserEntity, resource: Any?, subResource:
    SquareCommentResource
) : BaseSquareNotificationEvent<Any?, SquareCommentResource>(
    SquareSubType.Comment,
    user, resource, subResource
)
