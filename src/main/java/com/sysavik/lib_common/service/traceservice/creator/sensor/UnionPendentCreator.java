/*
 * Builds a small property map in which each accessor field is included only when its key is
 * present in the input, while banner_type is always written.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class UnionPendentCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        if (required.containsKey(TraceEventField.accessorId)) {
            result.put("accessor_id", required.get(TraceEventField.accessorId));
        }
        if (required.containsKey(TraceEventField.accessorNickname)) {
            result.put("accessor_nickname", required.get(TraceEventField.accessorNickname));
        }
        // There is no containsKey check here, so banner_type appears even when the component type
        // is missing, holding null.
        result.put("banner_type", required.get(TraceEventField.componentType));
        return result;
    }
}
