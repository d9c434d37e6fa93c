/*
 * Builds the add-friend click payload with accessor_id and source_from. Both keys are always
 * present and are null when the map or field is missing.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//添加好友
class SensorClickAddFriendCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        // The source field is reported under the name source_from.
        result["source_from"] = map?.get(TraceEventField.source)
        return result
    }
}
