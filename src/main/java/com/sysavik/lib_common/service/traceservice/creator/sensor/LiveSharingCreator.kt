/*
 * Builds the live-room share event payload from an optional field map. It always produces the keys
 * accessor_id, sharing_channel and af_description, each holding null when the map or the field is
 * missing.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

//直播间分享事件
class LiveSharingCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        result["sharing_channel"] = map?.get(TraceEventField.channel)
        // This key is filled from the same channel field as sharing_channel, so the two entries
        // always hold identical values.
        result["af_description"] = map?.get(TraceEventField.channel)
        return result
    }
}
