/*
 * Turns trace event fields into a property map of accessor id and enter source.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * 系统分享
 */
class SensorSendSystemShareCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    override fun getObject(map: Map<TraceEventField, String>?): Map<String, Any?> {
        // Keys here are camelCase, not snake_case; a null map gives both keys null values.
        return mapOf(
            "accessorId" to map?.get(TraceEventField.accessorId),
            "enterSource" to map?.get(TraceEventField.enterSource)
        )
    }
}
