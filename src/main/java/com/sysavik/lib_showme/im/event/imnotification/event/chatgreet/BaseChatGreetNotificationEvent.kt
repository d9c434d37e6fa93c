/*
 * Binds every chat-greet event to the ChatGreet notification group, so each subclass supplies only
 * its subtype, user, resource and sub-resource to the common base.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

abstract class BaseChatGreetNotificationEvent<R,S> (subType: ChatGreetSubType?, user: IMUserEntity?,resource:R?, subResource: S?): AbstractNotificationEvent<ChatGreetSubType,R,S>(
    PushNotificationGroupType.ChatGreet,
    subType,
    user,
    resource,
    subResource

)
