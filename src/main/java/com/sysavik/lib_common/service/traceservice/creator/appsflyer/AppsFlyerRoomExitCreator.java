/*
 * Builds a room-exit payload with the anchor id, the anchor nickname and the duration parsed to an
 * Integer.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerRoomExitCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        result.put("anchor_id", map.get(TraceEventField.anchorId));
        result.put("anchor_nickname", map.get(TraceEventField.anchorNickname));
        // Duration defaults to 1 when absent. "120" becomes 120, while an empty or non-numeric
        // string throws NumberFormatException out of getObject.
        result.put("duration", Integer.parseInt(map.get(TraceEventField.duration) == null ? "1" : map.get(TraceEventField.duration)));
        return result;
    }
}
