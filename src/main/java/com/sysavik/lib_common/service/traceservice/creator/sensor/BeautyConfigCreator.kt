/*
 * Builds the trace object for a beauty configuration event. getObject copies the accessor id and
 * type, then handleJson expands the bundle_name field into extra top-level keys, reading it as a
 * JSON object of strings.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class BeautyConfigCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    /**
     * A null string adds nothing. Otherwise each parsed entry is written into map, so a JSON key
     * such as "type" overwrites the value set earlier.
     */
    private fun handleJson(json: String?, map: MutableMap<String, Any?>) {
        if (json == null) return
        val jsonMap: HashMap<String, String> = GsonUtils.fromJson(
            json,
            object : TypeToken<HashMap<String?, String?>?>() {}.type
        )
        for ((key, value) in jsonMap) {
            map[key] = value
        }
    }

    override fun getObject(map: Map<TraceEventField, String?>?): Map<String, Any?> {
        val objectMap = mutableMapOf<String, Any?>()
        objectMap["accessor_id"] = map?.get(TraceEventField.accessorId)
        objectMap["type"] = map?.get(TraceEventField.type)
        handleJson(map?.get(TraceEventField.bundle_name), objectMap)
        return objectMap
    }
}
