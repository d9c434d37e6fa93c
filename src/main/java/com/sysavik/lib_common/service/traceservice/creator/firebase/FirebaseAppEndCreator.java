/*
 * Builds an app-end payload with the accessor id, the accessor nickname and the session duration
 * as an Integer.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAppEndCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("accessor_nickname", map.get(TraceEventField.accessorNickname));
        // Duration falls back to 1 when missing. A non-numeric string makes parseInt throw, since
        // nothing here catches it. The id and nickname may be null.
        result.put("duration", Integer.parseInt(map.get(TraceEventField.duration) == null ? "1" : map.get(TraceEventField.duration)));
        return result;
    }
}
