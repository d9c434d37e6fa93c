/*
 * Builds the trace object for a live guild click from the accessor id and the source_from field;
 * both keys are always present, holding null when map is null or lacks them.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class LiveGuildClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {

        val objectMap = mutableMapOf<String, Any?>()

        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["source_from"] = map?.get(TraceEventField.source_from)

        return objectMap
    }
}
