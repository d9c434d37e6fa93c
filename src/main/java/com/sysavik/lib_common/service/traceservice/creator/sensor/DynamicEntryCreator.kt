/*
 * Builds the trace object for a dynamic entry from the accessor id and nickname; each key is
 * present even when map is null, and then holds null.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class DynamicEntryCreator : TraceCreatorAbstract<Map<String, Any?>>() {


    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()

        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["accessor_nickname"] = map?.get(TraceEventField.accessorNickname)

        return objectMap
    }
}
