/*
 * Copies the anchor id and anchor nickname from the field map into a payload under snake_case
 * keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerRoomEntryCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();
        // Absent fields are stored as null values rather than skipped, so both keys are always
        // present in the result.
        result.put("anchor_id", map.get(TraceEventField.anchorId));
        result.put("anchor_nickname", map.get(TraceEventField.anchorNickname));
        return result;
    }
}
