package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import jaltanix.MessageCenter
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.findEnumByName
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import base.BaseBean
import app.json.JsonUtil

/**
 * The listener registers itself in init, so it receives AudioRoom group messages only after this
 * object is first touched.
 */
internal object LantaRenHandler : MessageCenter.MessageListener {
    init {
        MessageCenter.getInstance()
            .registerListener(PushNotificationGroupType.AudioRoom.name, this)
    }

    override fun onMessage(type: MessageTypeDTO?, messageJson: String?) {
        try {
            // Messages without a subtype, or with one that no LantaRenSubType matches, are
            // ignored.
            val subType = type?.subType ?: return
            val roomStageSubType = LantaRenSubType::class.findEnumByName(subType) ?: return
            // The subtype decides both the class the JSON is parsed into and the handler it is
            // passed to.
            val roomStageEvent = JsonUtil.fromJson(messageJson, roomStageSubType.eventClass)
            roomStageSubType.handler.invoke(roomStageEvent)
        } catch (e: Exception) {
            // Debug builds rethrow the failure to surface it, while other builds only print it.
            if (DebugUtil.isDebug()) {
                throw e
            } else {
                e.printStackTrace()
            }
        }
    }
}
