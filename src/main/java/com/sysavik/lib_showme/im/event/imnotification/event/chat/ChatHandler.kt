/*
 * Routes chat-group push messages from MessageCenter to typed events: the message's sub-type name
 * selects a ChatSubType entry, whose eventClass drives JSON parsing and whose handler receives the
 * parsed object.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chat

import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil
import jaltanix.MessageCenter

/**
 * Registration runs in init, so messages arrive only after this object is first accessed.
 */
object ChatHandler : MessageCenter.MessageListener {

    // Registers this object for messages of the chat notification group
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.Chat.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            val subType = type?.subType ?: return
            val subEventType = ChatSubType::class.findEnumByName(subType) ?: return
            val event = JsonUtil.fromJson(messageJson, subEventType.eventClass)
            subEventType.handler(event)
        } catch (e: Exception) {
            // Debug builds just print the failure; other builds rethrow it to the MessageCenter
            // caller.
            if (DebugUtil.isDebug()) e.printStackTrace() else throw e
        }
    }
}
