/*
 * Builds the end-of-clip event properties from the same six string fields as a clip view, plus a
 * parsed duration and a completion flag.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class EndOfClipViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("clip_id", requiredElements.get(TraceEventField.clipId));
        result.put("author_id", requiredElements.get(TraceEventField.authorId));
        result.put("author_nickname", requiredElements.get(TraceEventField.authorNickname));
        result.put("accessor_id", requiredElements.get(TraceEventField.accessorId));
        result.put("accessor_nickname", requiredElements.get(TraceEventField.accessorNickname));
        result.put("entry_point", requiredElements.get(TraceEventField.entryPoint));

        String durationStr = requiredElements.get(TraceEventField.duration);
        // There is no default here: an absent duration stays null. "1500" becomes the Long 1500,
        // and non-numeric text throws NumberFormatException.
        result.put("duration", durationStr != null ? Long.parseLong(durationStr) : null);
        
        String isCompletedStr = requiredElements.get(TraceEventField.isCompleted);
        // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true, so "yes"
        // or "1" are recorded as false, while an absent field stays null.
        result.put("is_completed", isCompletedStr != null ? Boolean.parseBoolean(isCompletedStr) : null);
        return result;
    }
}
