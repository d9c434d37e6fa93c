/*
 * Builds a spend payload from several sources: the currency name from componentName, an optional
 * item name, a fixed USD currency, and the revenue parsed to a Long.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class FirebaseSpendVirtualCurrencyCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        result.put("virtual_currency_name", map.get(TraceEventField.componentName));

        String itemName = map.get(TraceEventField.itemName);
        // item_name is added only when present, unlike the other keys.
        if (itemName != null) {
            result.put("item_name", itemName);
        }
        result.put("currency", "USD");
        try {
            // Revenue defaults to 0. Decimal text such as "1.5" fails parseLong, is logged at
            // debug level, and leaves value out of the map.
            result.put("value", Long.parseLong(map.get(TraceEventField.revenue) == null ? "0" : map.get(TraceEventField.revenue)));
        } catch (Exception e) {
            Logger.debug("FirebaseSpendVirtualCurrencyCreator", e.getMessage());
        }
        return result;
    }
}
