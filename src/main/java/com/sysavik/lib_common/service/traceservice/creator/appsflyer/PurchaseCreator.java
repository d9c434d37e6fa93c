/*
 * Translates the revenue and currency fields into a purchase payload under af_-prefixed keys and
 * ignores every other field.
 */
package com.sysavik.lib_common.service.traceservice.creator.appsflyer;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PurchaseCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> purchaseData) {
        Map<String, Object> result = new HashMap<>();
        // A null input yields an empty map instead of an exception.
        if (purchaseData == null)
            return result;

        Set<TraceEventField> set = purchaseData.keySet();
        for (TraceEventField key : set) {
            // Null values are skipped, so a key is written only when its field carries a value.
            if (purchaseData.get(key) == null)
                continue;
            // Example: {revenue="9.99", currency="USD", anchorId="7"} becomes {af_revenue="9.99",
            // af_currency="USD"}, and the values stay Strings.
            switch (key) {
                case revenue:
                    result.put("af_revenue", purchaseData.get(key));
                    break;
                case currency:
                    result.put("af_currency", purchaseData.get(key));
                    break;
            }
        }
        return result;
    }
}
