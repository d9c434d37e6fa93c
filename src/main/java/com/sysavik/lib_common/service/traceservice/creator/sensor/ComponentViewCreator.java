/*
 * Flattens the trace fields of a component view into one property map. Seventeen string fields are
 * copied as they are, and one index is parsed to an integer.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

public class ComponentViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> requiredElements) {
        HashMap<String, Object> result = new HashMap<>();

        result.put("showcase_name", requiredElements.get(TraceEventField.showcaseName));
        result.put("showcase_id", requiredElements.get(TraceEventField.showcaseId));
        result.put("component_name", requiredElements.get(TraceEventField.componentName));
        result.put("component_id", requiredElements.get(TraceEventField.componentId));
        // The component type and item action are stored under banner_* keys, the same names
        // BannerViewCreator uses for those two fields, so both events share these property names.
        result.put("banner_type", requiredElements.get(TraceEventField.componentType));
        result.put("banner_redirect", requiredElements.get(TraceEventField.componentItemAction));
        result.put("item_id", requiredElements.get(TraceEventField.itemId));
        result.put("item_name", requiredElements.get(TraceEventField.itemName));
        result.put("anchor_id", requiredElements.get(TraceEventField.anchorId));
        result.put("anchor_nickname", requiredElements.get(TraceEventField.anchorNickname));
        result.put("clip_id", requiredElements.get(TraceEventField.clipId));
        result.put("author_id", requiredElements.get(TraceEventField.authorId));
        result.put("author_nickname", requiredElements.get(TraceEventField.authorNickname));
        result.put("region_subcategory", requiredElements.get(TraceEventField.region_subcategory));
        result.put("click_source", requiredElements.get(TraceEventField.click_source));
        // These two keys keep camelCase, unlike the rest. items_id feeds "itemId" while itemId
        // feeds "item_id", so the two keys carry different source fields.
        result.put("showCaseLiveId", requiredElements.get(TraceEventField.showCaseLiveId));
        result.put("itemId", requiredElements.get(TraceEventField.items_id));
        String index_id = requiredElements.get(TraceEventField.index_id);
        // Same rule as the banner index: null gives 1, "5" gives 5, and a non-numeric string
        // throws NumberFormatException.
        result.put("index_id", index_id != null ? Integer.parseInt(index_id) : 1);
        return result;
    }
}
