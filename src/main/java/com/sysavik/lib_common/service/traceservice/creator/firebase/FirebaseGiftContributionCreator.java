/*
 * Copies only the accessor id and nickname into a gift-contribution payload; other fields in the
 * input map are ignored.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class FirebaseGiftContributionCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        // Missing fields become null values, so both keys are always present.
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("accessor_nickname", map.get(TraceEventField.accessorNickname));
        return result;
    }
}
