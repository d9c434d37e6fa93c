/*
 * Turns trace event fields into a property map, copying the accessor id and process state under
 * snake_case keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class SensorNobleDanmakuClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(traceEventInfo: Map<TraceEventField, String>?): Map<String, Any?> {
        // Absent fields or a null input keep the key with a null value.
        return mapOf(
            "accessor_id" to traceEventInfo?.get(TraceEventField.accessorId),
            "process_state" to traceEventInfo?.get(TraceEventField.processState)
        )
    }
}
