/*
 * Turns trace event fields into a property map of accessor id, accessor nickname and channel under
 * snake_case keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * 动态分享
 */
class ShareNewsCreator : TraceCreatorAbstract<Map<String, Any?>>() {
    override fun getObject(map: Map<TraceEventField, String>?): Map<String, Any?> {
        // A null map still yields all three keys, each mapped to null.
        return mapOf(
            "accessor_id" to map?.get(TraceEventField.accessorId),
            "accessor_nickname" to map?.get(TraceEventField.accessorNickname),
            "channel" to map?.get(TraceEventField.channel)
        )
    }
}
