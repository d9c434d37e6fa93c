/*
 * Turns the title, content and business code of a push message into a three-entry property map.
 * Each string is copied as is, with null for a missing field.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class PushMessageCreator  extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("push_msg_title", required.get(TraceEventField.pushTitle));

        result.put("push_msg_content", required.get(TraceEventField.pushContent));

        result.put("push_biz_code", required.get(TraceEventField.pushBizCode));
        return result;
    }
}
