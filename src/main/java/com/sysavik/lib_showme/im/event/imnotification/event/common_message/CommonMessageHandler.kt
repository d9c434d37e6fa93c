/*
 * Dispatches CommonMessage-group messages. It reads the subtype name, finds the matching
 * CommomMessageSubType, deserializes the JSON into that subtype's event class and invokes its
 * handler. Messages with no subtype, or with an unknown one, are dropped.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

object CommonMessageHandler: MessageCenter.MessageListener {

    /**
     * Kotlin runs this on the object's first access, so the object registers only once something
     * references CommonMessageHandler.
     */
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.CommonMessage.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            val subType = type?.subType ?: return
            val commomMessageSubType = CommomMessageSubType::class.findEnumByName(subType) ?: return
            val commomMessageNotificationEvent = JsonUtil.fromJson(
                messageJson,
                commomMessageSubType.eventClass)
            commomMessageSubType.handler.invoke(commomMessageNotificationEvent)
        } catch (e:Exception){
            // Debug builds print and swallow failures, including errors thrown by handlers; other
            // builds rethrow them to the caller.
            if(DebugUtil.isDebug()){
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }
}
