/*
 * Builds the trace object for a URL check, pairing the checked URL with the top activity, top
 * fragment and top stack fragment fields.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class CheckUrlCreator : TraceCreatorAbstract<Map<String, Any?>?>() {

    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        // The output key is "url" although it is read from the checkUrl field; a null map leaves
        // all four values null.
        objectMap["url"] = map?.get(TraceEventField.checkUrl)
        objectMap["top_activity"] = map?.get(TraceEventField.topActivity)
        objectMap["top_fragment"] = map?.get(TraceEventField.topFragment)
        objectMap["top_stack_fragment"] = map?.get(TraceEventField.topStackFragment)
        return objectMap
    }
}
