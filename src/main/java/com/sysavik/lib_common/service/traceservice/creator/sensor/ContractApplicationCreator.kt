/*
 * Builds the trace object for a contract application, copying the accessor id, accessor nickname
 * and anchor association id under snake_case keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class ContractApplicationCreator : TraceCreatorAbstract<Map<String, Any?>?>() {

    /**
     * Keys are always written; a missing field or a null map gives a null value.
     */
    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["accessor_nickname"] = map?.get(TraceEventField.accessorNickname)
        objectMap["anchor_association_id"] = map?.get(TraceEventField.anchorAssociationId)

        return objectMap
    }
}
