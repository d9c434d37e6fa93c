/*
 * Defines the notification event whose resource is a DoddleGiftAnim; when no sub-type is given it
 * defaults to GiftNotificationEventSubType.DrawInfo, and every argument is forwarded to
 * AbstractDoddleGiftNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.doddle

import com.sysavik.lib_showme.im.event.imnotification.type.GiftNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class DoddleGiftAnimationNotificationEvent(
    groupType: PushNotificationGroupType?,
    subType: GiftNotificationEventSubType = GiftNotificationEventSubType.DrawInfo,
    user: IMUserEntity?,
    resource: DoddleGiftAnim,
    subResource: Any?
) : AbstractDoddleGiftNotificationEvent<DoddleGiftAnim>(groupType, subType, user, resource, subResource)
