/*
 * Builds the payload for starting a friend request from a list item, with accessor, target and
 * processing state. All three keys are written even when the map is null, holding null values.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//开始添加好友
class SensorClickFriendRequestItemCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        result["target_id"] = map?.get(TraceEventField.targetId)
        // The same three keys are produced as in the delete-friend creator.
        result["process_state"] = map?.get(TraceEventField.processState)
        return result
    }
}
