/*
 * Turns the trace fields of a clip view into a property map of plain string values keyed by
 * snake_case names, with no parsing or defaults.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class ClipViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();
        // Every key is always written, so an absent field becomes a null value rather than a
        // missing key. EndOfClipViewCreator writes the same six keys from the same sources.
        result.put("clip_id", requiredElements.get(TraceEventField.clipId));
        result.put("author_id", requiredElements.get(TraceEventField.authorId));
        result.put("author_nickname", requiredElements.get(TraceEventField.authorNickname));
        result.put("accessor_id", requiredElements.get(TraceEventField.accessorId));
        result.put("accessor_nickname", requiredElements.get(TraceEventField.accessorNickname));
        result.put("entry_point", requiredElements.get(TraceEventField.entryPoint));
        return result;
    }
}
