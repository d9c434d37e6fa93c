package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 语聊房Emoji
 */
class LantaRenEmojiNotificationEvent(user: IMUserEntity?, resource: EmojiResource?, subResource: Any) :
    BaseLantaRenNotificationEvent<EmojiResource?, Any?>(
        LantaRenSubType.AudioRoomEmote, user, resource, subResource
    )
