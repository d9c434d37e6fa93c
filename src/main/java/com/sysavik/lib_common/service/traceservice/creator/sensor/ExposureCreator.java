/*
 * Maps the trace fields of an exposure event into a property map. Sixteen fields are copied as
 * strings with no parsing, so malformed values pass through unchanged.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class ExposureCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();

        // Each put runs unconditionally, so every key is present in the result and an absent field
        // is written as null. The map therefore always has sixteen entries.
        result.put("accessor_id", requiredElements.get(TraceEventField.accessorId));
        result.put("accessor_nickname", requiredElements.get(TraceEventField.accessorNickname));
        result.put("anchor_id", requiredElements.get(TraceEventField.anchorId));
        result.put("anchor_nickname", requiredElements.get(TraceEventField.anchorNickname));
        result.put("anchor_region", requiredElements.get(TraceEventField.anchorRegion));
        result.put("live_code", requiredElements.get(TraceEventField.liveCode));
        result.put("room_id", requiredElements.get(TraceEventField.roomId));
        result.put("live_title", requiredElements.get(TraceEventField.liveTitle));
        result.put("showcase_name", requiredElements.get(TraceEventField.showcaseName));
        result.put("showcase_id", requiredElements.get(TraceEventField.showcaseId));
        result.put("component_name", requiredElements.get(TraceEventField.componentName));
        result.put("component_id", requiredElements.get(TraceEventField.componentId));
        // componentType goes to banner_type here too, and items_id to the camelCase itemId,
        // matching ComponentViewCreator so that exposure and view events share key names.
        result.put("banner_type", requiredElements.get(TraceEventField.componentType));
        result.put("region_subcategory", requiredElements.get(TraceEventField.region_subcategory));
        result.put("showCaseLiveId", requiredElements.get(TraceEventField.showCaseLiveId));
        result.put("itemId", requiredElements.get(TraceEventField.items_id));
        return result;
    }
}
