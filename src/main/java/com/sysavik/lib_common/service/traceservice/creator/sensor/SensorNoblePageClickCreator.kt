/*
 * Turns trace event fields into a property map of accessor id and source, each with a fallback
 * field.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class SensorNoblePageClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(traceEventInfo: Map<TraceEventField, String>?): Map<String, Any?> {
        // The first field wins; the second, such as accessor_id after accessorId, is read only
        // when the first is absent.
        return mapOf(
            "accessor_id" to (traceEventInfo?.get(TraceEventField.accessorId) ?: traceEventInfo?.get(TraceEventField.accessor_id)),
            "source_from" to (traceEventInfo?.get(TraceEventField.source) ?: traceEventInfo?.get(TraceEventField.source_from))
        )
    }
}
