/*
 * Turns trace event fields into a property map, copying the accessor id and source under
 * snake_case keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class SensorNobleActivateNowCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(traceEventInfo: Map<TraceEventField, String>?): Map<String, Any?> {
        // A null input still yields both keys, each mapped to null.
        return mapOf(
            "accessor_id" to traceEventInfo?.get(TraceEventField.accessorId),
            "source_from" to traceEventInfo?.get(TraceEventField.source)
        )
    }
}
