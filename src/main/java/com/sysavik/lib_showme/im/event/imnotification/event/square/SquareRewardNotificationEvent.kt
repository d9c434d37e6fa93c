/*
 * Defines the square reward notification, which pairs the Reward sub type with a
 * SquareRewardResource as its sub resource and leaves the resource untyped.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "SquareRewardNotificationEvent"
/**
 * <p>
 * Title: SquareRewardNotificationEvent
 * </p>
 */
@Keep
class SquareRewardNotificationEvent(
    user: IMUserEntity, resource: Any?, subResource:
        SquareRewardResource
) : BaseSquareNotificationEvent<Any?, SquareRewardResource>(
    SquareSubType.Reward,
    user, resource, subResource
)
