/*
 * Builds the live-room watch event payload, which carries only the accessor_id taken from the
 * optional field map.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//直播间观看事件
class LiveWatchCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        // The key is present even when the map is null; only its value becomes null.
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        return result
    }
}
