/*
 * Defines the square like notification, which pairs the Like sub type with a plain
 * BaseSquareResource as its sub resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Being private to this file, this TAG does not clash with the TAG constants in the other event
 * files.
 */
private const val TAG = "SquareLikeNotificationEvent"
/**
 * <p>
 * Title: SquarePraiseNotificationEvent
 * </p>
 */
@Keep
class SquarePraiseNotificationEvent(user: IMUserEntity, resource: Any?, subResource: BaseSquareResource) : BaseSquareNotificationEvent<Any?, BaseSquareResource>(
    SquareSubType.Like,
    user, resource, subResource
)
