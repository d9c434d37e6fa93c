package com.sysavik.module_av.weltevo

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** showme://get_room_id: answers with the IM group of the room open now (none while no room is open). */
class GetRoomIdEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        LiveRoomManager.instance.groupId?.let { context.dispatch(it) }
    }

    override fun route(): String = "showme://get_room_id"
}
