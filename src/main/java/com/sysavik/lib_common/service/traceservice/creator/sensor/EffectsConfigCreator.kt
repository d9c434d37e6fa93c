/*
 * Builds the trace object for an effects configuration from the accessor id, type and bundle name.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class EffectsConfigCreator : TraceCreatorAbstract<Map<String, Any?>>() {
    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["type"] = map?.get(TraceEventField.type)
        // Unlike BeautyConfigCreator, this copies bundle_name as one raw string instead of parsing
        // it into separate keys.
        objectMap["bundle_name"] = map?.get(TraceEventField.bundle_name)
        return objectMap
    }
}
