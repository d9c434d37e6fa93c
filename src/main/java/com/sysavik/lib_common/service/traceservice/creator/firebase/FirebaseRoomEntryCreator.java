/*
 * Builds a room-entry payload that pairs the accessor's id and nickname with the anchor's id and
 * nickname, all copied as Strings.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRoomEntryCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();
        // Each key is written even when its field is absent, so the payload always has four
        // entries, some possibly null.
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("accessor_nickname", map.get(TraceEventField.accessorNickname));
        result.put("anchor_id", map.get(TraceEventField.anchorId));
        result.put("anchor_nickname", map.get(TraceEventField.anchorNickname));
        return result;
    }
}
