/*
 * Builds the delete-friend payload with the acting user, the target user and the processing state.
 * Each key is present on every call, and its value is null when the optional map or field lacks
 * data.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//删除好友
class SensorClickDeleteFriendCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        result["target_id"] = map?.get(TraceEventField.targetId)
        // The state is copied as the caller's string without interpretation.
        result["process_state"] = map?.get(TraceEventField.processState)
        return result
    }
}
