package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 自动打招呼通知
 */
@Keep
class ChatGreetP2PNotificationEvent(
    user: IMUserEntity?,
    resource: ResourceP2PChat?,
    subResource: Any
) : BaseChatGreetNotificationEvent<ResourceP2PChat?,Any?> (ChatGreetSubType.p2pChat, user,resource,subResource)
