/*
 * Builds the trace object for an anchor association button click from the accessor id, anchor
 * association id and click location.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class AnchorAssociationButtonClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    /**
     * Every key is written even when map is null or lacks a field; that key's value is then null.
     */
    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["anchor_association_id"] = map?.get(TraceEventField.anchorAssociationId)
        objectMap["click_location"] = map?.get(TraceEventField.clickLocation)
        return objectMap
    }
}
