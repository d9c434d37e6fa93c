/*
 * Routes InfoUpdate push messages: the singleton registers with MessageCenter under that group's
 * name, looks up each message's sub-type by enum name, parses the JSON into that sub-type's
 * eventClass and passes the result to its handler; unknown or missing sub-types are ignored.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

object InfoUpdateHandler : MessageCenter.MessageListener {
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.InfoUpdate.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            if (type?.subType == null) return
            val subType = InfoUpdateSubType::class.findEnumByName(type.subType) ?: return
            val event = JsonUtil.fromJson(messageJson, subType.eventClass)
            subType.handler(event)
        } catch (e: Exception) {
            // Debug builds rethrow parse or handler failures, while release builds only print the
            // stack trace.
            if (!DebugUtil.isRelease()) throw e
            e.printStackTrace()
        }
    }
}
