/*
 * Builds a one-entry payload holding the event duration as an Integer.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAppEndCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        // A missing duration defaults to "1". A non-numeric value makes parseInt throw
        // NumberFormatException, which nothing here catches. Example: "45" gives 45.
        result.put("duration", Integer.parseInt(map.get(TraceEventField.duration) == null ? "1" : map.get(TraceEventField.duration)));
        return result;
    }
}
