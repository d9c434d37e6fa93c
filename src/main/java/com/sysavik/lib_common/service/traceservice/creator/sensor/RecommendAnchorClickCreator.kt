/*
 * Builds the payload for a click on a recommended anchor. It copies the viewer's id and nickname
 * and the anchor's id and nickname from the optional field map.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * 点击推荐主播事件
 */
class RecommendAnchorClickCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        // All four keys are written on every call, and any field missing from the map, or a null
        // map, yields a null value rather than an absent key.
        result["accessor_id"] = map?.get(TraceEventField.accessorId)
        result["accessor_nickname"] = map?.get(TraceEventField.accessorNickname)
        result["anchor_id"] = map?.get(TraceEventField.anchorId)
        result["anchor_nickname"] = map?.get(TraceEventField.anchorNickname)
        return result
    }
}
