/*
 * Shared base for chat notification events that fixes the push group to Chat and forwards subtype,
 * user, resource and sub-resource to AbstractNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Subtype and user may be null; each subclass picks the resource type R and sub-resource type S.
 */
abstract class BaseInfoUpdateNotificationEvent<R, S>(
    subType: ChatSubType?,
    user: IMUserEntity?,
    resource: R,
    subResource: S
) : AbstractNotificationEvent<ChatSubType, R, S>(
    PushNotificationGroupType.Chat,
    subType,
    user,
    resource,
    subResource
)
