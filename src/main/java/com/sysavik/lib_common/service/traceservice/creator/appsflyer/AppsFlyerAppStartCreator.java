/*
 * Builds a one-entry payload that flags whether this is a first start, as a Chinese yes/no label.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAppStartCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();
        // parseBoolean is true only for "true", ignoring case, so null or any other text maps to
        // "否" (no).
        result.put("is_first", Boolean.parseBoolean(map.get(TraceEventField.first)) ? "是" : "否");
        return result;
    }
}
