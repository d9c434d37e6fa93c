/*
 * Receives ChatGreet-group messages from the message center and maps the message's subtype name to
 * a ChatGreetSubType. It then deserializes the JSON into that subtype's event class and passes the
 * result to that subtype's handler. A message with no subtype, or with a name that matches no
 * constant, is dropped without error.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

object ChatGreetHandler: MessageCenter.MessageListener {

    /**
     * Kotlin runs this on the object's first access, so registration waits until something
     * references ChatGreetHandler.
     */
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.ChatGreet.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            val subType = type?.subType ?: return
            val chatGreetSubType = ChatGreetSubType::class.findEnumByName(subType) ?: return
            val chatGreetNotificationEvent = JsonUtil.fromJson(
                messageJson,
                chatGreetSubType.eventClass)
            chatGreetSubType.handler.invoke(chatGreetNotificationEvent)
        } catch (e:Exception){
            if(DebugUtil.isDebug()){
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }
}
