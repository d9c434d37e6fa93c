/*
 * Builds a room-exit payload with the accessor and anchor ids and nicknames, plus the duration
 * parsed to an Integer.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRoomExitCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("accessor_nickname", map.get(TraceEventField.accessorNickname));
        result.put("anchor_id", map.get(TraceEventField.anchorId));
        result.put("anchor_nickname", map.get(TraceEventField.anchorNickname));
        // A missing duration defaults to 1, and "300" gives 300. An empty or non-numeric value
        // throws NumberFormatException, because unlike the revenue parsing in other creators,
        // nothing catches it here.
        result.put("duration", Integer.parseInt(map.get(TraceEventField.duration) == null ? "1" : map.get(TraceEventField.duration)));
        return result;
    }
}
