/*
 * Turns trace event fields into a property map holding only the accessor id under a snake_case
 * key.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class SensorNobleSeatClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(traceEventInfo: Map<TraceEventField, String>?): Map<String, Any?> {
        // The map is mutable but is returned as the read-only Map type.
        return mutableMapOf(
            "accessor_id" to traceEventInfo?.get(TraceEventField.accessorId)
        )
    }
}
