/*
 * Turns trace event fields into a property map of five values (accessor id, anchor id, source,
 * revenue and process state) under snake_case keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class SensorSendNobleDanmakuCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(traceEventInfo: Map<TraceEventField, String>?): Map<String, Any?> {
        // Revenue stays the raw input string, not a number; a null input maps all five keys to
        // null.
        return mapOf(
            "accessor_id" to traceEventInfo?.get(TraceEventField.accessorId),
            "anchor_id" to traceEventInfo?.get(TraceEventField.anchorId),
            "source_from" to traceEventInfo?.get(TraceEventField.source),
            "revenue" to traceEventInfo?.get(TraceEventField.revenue),
            "process_state" to traceEventInfo?.get(TraceEventField.processState)
        )
    }
}
