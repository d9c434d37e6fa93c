/*
 * Builds an app-start payload of accessor id, accessor nickname and a Chinese yes/no first-start
 * flag.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAppStartCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("accessor_nickname", map.get(TraceEventField.accessorNickname));
        // Only a case-insensitive "true" yields "是". Null, "1" or "yes" all yield "否".
        result.put("is_first", Boolean.parseBoolean(map.get(TraceEventField.first)) ? "是" : "否");
        return result;
    }
}
