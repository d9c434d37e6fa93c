/*
 * Builds the payload for entering a private chat page, recording who opened it, the target user
 * and the entry source. The three keys are always written and may hold null.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//进入好友私信页
class SensorClickChatPageCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        result["target_id"] = map?.get(TraceEventField.targetId)
        // The source field is stored as source_from, matching the key used by the add-friend
        // creator.
        result["source_from"] = map?.get(TraceEventField.source)
        return result
    }
}
