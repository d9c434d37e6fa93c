/*
 * Sets the Firebase Analytics user id and nickname property, then builds a purchase payload of
 * accessor id, currency, the raw first flag and the revenue as a Double.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

import activity.AppContext;

public class GA4PurchaseAppCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();

        Context context = AppContext.getContext();
        FirebaseAnalytics.getInstance(context).setUserId(map.get(TraceEventField.accessorId));
        String accessorNickname = map.get(TraceEventField.accessorNickname);
        // TextUtils.isEmpty covers both null and "", so for either no user property call is made.
        if (!TextUtils.isEmpty(accessorNickname)) {
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", accessorNickname);
        }

        result.put("accessor_id", map.get(TraceEventField.accessorId));
        result.put("currency", map.get(TraceEventField.currency));

        // The first flag is copied as its raw String, not converted to a yes/no label as in the
        // start creators.
        result.put("is_first", map.get(TraceEventField.first));
        // Missing revenue becomes 0.0 and "4.99" gives 4.99. Unparseable text is logged and the
        // value key is omitted.
        try {
            result.put("value", Double.parseDouble(map.get(TraceEventField.revenue) == null ? "0.00" : map.get(TraceEventField.revenue)));
        } catch (Exception e) {
            Logger.debug("GA4PurchaseAppCreator", e.getMessage());
        }
        return result;
    }
}
