package com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

/**
 * Receives StreamChannelChange group messages, picks the subtype by name, parses the JSON into
 * that subtype's event class and passes the parsed event to the subtype's handler.
 */
object StreamChannelChangeHandler : MessageCenter.MessageListener {

    /**
     * Registration runs once, when the object is first referenced, so no messages arrive before
     * some code touches it.
     */
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.StreamChannelChange.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            if (type == null || type.subType == null) return

            val subType = StreamChannelChangeSubType::class.findEnumByName(type.subType) ?: return
            val event = JsonUtil.fromJson(messageJson, subType.eventClass)
            subType.handler.invoke(event)
        } catch (e: Exception) {
            // Debug builds print the error and drop it, while other builds rethrow it to the
            // caller of onMessage.
            if (DebugUtil.isDebug()) e.printStackTrace()
            else throw e
        }
    }
}
