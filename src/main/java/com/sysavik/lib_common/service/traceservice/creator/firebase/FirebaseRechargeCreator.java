/*
 * Builds a recharge payload from the accessor id, the index_id field as transaction id, the
 * currency, and the revenue parsed to a Double.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRechargeCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();
        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("transaction_id", map.get(TraceEventField.index_id));
        result.put("currency", map.get(TraceEventField.currency));
        // A missing revenue becomes 0.0. Unparseable text such as "abc" is logged at debug level
        // and the value key is left out, but the map is still returned.
        try {
            result.put("value", Double.parseDouble(map.get(TraceEventField.revenue) == null ? "0.00" : map.get(TraceEventField.revenue)));
        } catch (Exception e) {
            Logger.debug("FirebaseRechargeCreator", e.getMessage());
        }
        return result;
    }
}
