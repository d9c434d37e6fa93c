/*
 * Builds a login payload whose only entry, method, is copied from the componentType field and is
 * null when that field is missing. A new HashMap is returned on each call.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUserLoginCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();
        result.put("method", map.get(TraceEventField.componentType));
        return result;
    }
}
