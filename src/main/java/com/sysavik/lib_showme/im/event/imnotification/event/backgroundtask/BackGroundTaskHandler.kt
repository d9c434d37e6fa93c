/*
 * Receives background-task push messages from the message center and picks the sub type named in
 * the message. It parses the JSON into that sub type's event class and passes the result to the
 * sub type's handler. Registration runs in the object's initializer, so it starts only when the
 * object is first accessed.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

object BackGroundTaskHandler : MessageCenter.MessageListener {

    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.BackgroundTask.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            // A missing type or sub type, or a name that matches no enum entry, drops the message
            // without error.
            val subTypeKey = type?.subType ?: return
            val subType = BackGroundTaskSubType::class.findEnumByName(subTypeKey) ?: return
            val event = JsonUtil.fromJson(messageJson, subType.eventClass)
            subType.handler.invoke(event)
        } catch (e: Exception) {
            if (DebugUtil.isDebug()) {
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }

}
