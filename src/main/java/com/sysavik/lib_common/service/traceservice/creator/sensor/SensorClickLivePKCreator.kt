/*
 * Builds the payload for clicking to join a live PK, recording the anchor's id and nickname.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * Description: 点击直播PK（加入PK）
 */
class SensorClickLivePKCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        // No accessor_id is written here, unlike most other click creators; both keys may hold
        // null.
        result["anchor_id"] = map?.get(TraceEventField.anchorId)
        result["anchor_nickname"] = map?.get(TraceEventField.anchorNickname)
        return result
    }
}
