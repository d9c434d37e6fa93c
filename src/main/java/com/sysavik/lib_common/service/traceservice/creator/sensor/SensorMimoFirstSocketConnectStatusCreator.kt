/*
 * Builds the report for the status of the first socket connection. It copies the response code,
 * message, connection status and IP address as strings, and any value is null when its field or
 * the map is missing.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/**
 * Description:首次连接socket状态数据上报
 */
class SensorMimoFirstSocketConnectStatusCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    override fun getObject(map: MutableMap<TraceEventField, String>?): MutableMap<String, Any?> {
        val result = mutableMapOf<String,Any?>()
        result["res_code"] = map?.get(TraceEventField.resCode)
        // The message comes from the httpMsg field and is stored under the shorter key "msg".
        result["msg"] = map?.get(TraceEventField.httpMsg)
        result["socket_connect_status"] = map?.get(TraceEventField.socketConnectStatus)
        // The address text is forwarded without validation.
        result["ip_address"] = map?.get(TraceEventField.ipAddress)
        return result
    }
}
