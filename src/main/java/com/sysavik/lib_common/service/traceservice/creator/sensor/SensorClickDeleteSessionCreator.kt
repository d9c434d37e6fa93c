/*
 * Builds the delete-session payload, holding the accessor id and the processing state. A null map
 * still yields both keys, each with a null value.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//删除会话
class SensorClickDeleteSessionCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        // No session id is included; only the state text is passed along.
        result["process_state"] = map?.get(TraceEventField.processState)
        return result
    }
}
