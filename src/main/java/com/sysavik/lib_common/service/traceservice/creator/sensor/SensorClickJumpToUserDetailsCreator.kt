/*
 * Builds the payload for jumping to a user's detail page, containing only accessor_id.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * Description:跳转用户详情
 */
class SensorClickJumpToUserDetailsCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        // The target user is not recorded; the value is null if the map or field is absent.
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        return result
    }
}
