/*
 * Ignores its input and returns a new, empty, mutable HashMap on each call, so callers may add
 * entries without affecting other calls.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerDefaultCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        return new HashMap<>();
    }
}
