/*
 * Builds the page view properties from the page title and login flag, and adds an advertising id
 * read from stored preferences.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

public class PageViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("page_title", requiredElements.get(TraceEventField.page_title));
        // This id comes from PrefUtils rather than from the trace fields. It is null when nothing
        // is stored under that key.
        result.put("advertising_id", PrefUtils.getString("google_advertising_id", null)); // advertising_id  google_advertising_id  string
        result.put("is_login_id", requiredElements.get(TraceEventField.is_login_id)); // is_login_id    string  是否登录
        return result;
    }
}
