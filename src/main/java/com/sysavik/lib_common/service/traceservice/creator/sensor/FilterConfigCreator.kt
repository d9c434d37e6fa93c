/*
 * Builds the trace object for a filter configuration from the accessor id, type and bundle name;
 * bundle_name is copied unparsed, and a null map yields three keys with null values.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class FilterConfigCreator : TraceCreatorAbstract<Map<String, Any?>>() {
    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["type"] = map?.get(TraceEventField.type)
        objectMap["bundle_name"] = map?.get(TraceEventField.bundle_name)
        return objectMap
    }
}
