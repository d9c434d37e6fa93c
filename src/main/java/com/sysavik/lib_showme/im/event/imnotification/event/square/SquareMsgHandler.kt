/*
 * Turns square push messages into typed events: the message's sub type name selects a
 * SquareSubType, whose event class guides JSON parsing and whose handler receives the parsed bean.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

/**
 * Parses square push messages into the event class of their sub type and passes them to its handler.
 */
object SquareMsgHandler : MessageCenter.MessageListener {

    /**
     * Runs on first access to this object, so nothing is registered with MessageCenter until some
     * code references SquareMsgHandler.
     */
    init {
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.SquareStaticResource.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            val subTypeName = type?.subType ?: return
            // A missing or unknown sub type name ends processing without calling any handler.
            val eventSubType = SquareSubType::class.findEnumByName(subTypeName) ?: return
            val bean = JsonUtil.fromJson(messageJson, eventSubType.eventClass)
            eventSubType.handler.invoke(bean)
        } catch (e: Exception) {
            // Failures are rethrown outside release builds and only printed in release builds.
            if (!DebugUtil.isRelease()) {
                throw e
            }
            e.printStackTrace()
        }
    }
}
