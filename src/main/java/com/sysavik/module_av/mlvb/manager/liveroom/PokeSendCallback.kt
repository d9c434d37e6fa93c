/*
 * Wraps a poke send. After the caller's callback succeeds, the same poke is fed back into the live
 * room manager as a RoomInteraction/Poke message for its current group.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.blankj.utilcode.util.AppUtils
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO
import app.json.JsonUtil

class PokeSendCallback(
    private val callback: IMManager.ResultCallback,
    private val liveRoomManager: LiveRoomMgr,
    private val event: PokeNotificationEvent
) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any) {
        // The caller is notified first, with the original arguments; the local echo comes
        // afterwards.
        callback.onSuccess(*args)
        val messageTypeDTO = MessageTypeDTO(
            PushNotificationGroupType.RoomInteraction.name,
            RoomInteractionNotificationSubType.Poke.name,
            liveRoomManager.groupId,
            AppUtils.getAppVersionName()
        )
        // The event is passed as JSON, paired with a type DTO built from the group id and the
        // app's version name.
        liveRoomManager.onMessage(messageTypeDTO, JsonUtil.toJson(event))
    }

    override fun onError(code: Int, errInfo: String) {
        // Errors are passed through unchanged, and no local message is produced.
        callback.onError(code, errInfo)
    }
}
