/*
 * Builds the property map for a banner view event by copying trace fields under snake_case keys.
 * Absent fields become null values, since HashMap allows them; the index is the one exception and
 * gets a default.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class BannerViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("banner_name", requiredElements.get(TraceEventField.componentName)); // banner_name 广告名称
        result.put("banner_type", requiredElements.get(TraceEventField.componentType)); // banner_type 广告类型
        result.put("banner_redirect", requiredElements.get(TraceEventField.componentItemAction)); // 跳转地址
        result.put("showcase_name", requiredElements.get(TraceEventField.showcaseName)); // 位置名称
        String position = requiredElements.get(TraceEventField.componentItemPosition);
        // The index defaults to 1 when the position field is absent, and "3" gives 3. A present
        // but non-numeric string makes Integer.parseInt throw NumberFormatException out of
        // getObject.
        result.put("banner_index", position != null ? Integer.parseInt(position) : 1); //banner_index   广告顺序
        return result;
    }
}
