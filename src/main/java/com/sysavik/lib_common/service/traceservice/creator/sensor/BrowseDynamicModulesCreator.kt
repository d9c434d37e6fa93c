/*
 * Builds the trace object for browsing a dynamic module from five event fields: accessor id and
 * nickname, dynamic id, category and area, each under a fixed snake_case key.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class BrowseDynamicModulesCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    /**
     * Every key is written even when its value is null, including when map itself is null.
     */
    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["accessor_nickname"] = map?.get(TraceEventField.accessorNickname)
        objectMap["dynamic_id"] = map?.get(TraceEventField.dynamicId)
        objectMap["category"] = map?.get(TraceEventField.category)
        objectMap["area"] = map?.get(TraceEventField.area)

        return objectMap
    }
}
