/*
 * Before building a gift payload, sets the Firebase Analytics user id from the accessor id and,
 * when non-empty, the user_nickname user property. The payload itself holds the anchor id and
 * money.
 */
package com.sysavik.lib_common.service.traceservice.creator.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

import activity.AppContext;

public class GA4GiftContributionCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();

        Context context = AppContext.getContext();
        // This runs on every call, even when the accessor id is absent from the map.
        FirebaseAnalytics.getInstance(context).setUserId(map.get(TraceEventField.accessorId));
        String accessorNickname = map.get(TraceEventField.accessorNickname);
        if (!TextUtils.isEmpty(accessorNickname)) {
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", accessorNickname);
        }

        result.put("anchor_id", map.get(TraceEventField.anchorId));
        // containsKey is used rather than a null check, so a key mapped to null keeps null, while
        // a missing key gives "0".
        result.put("money", map.containsKey(TraceEventField.money)
                ? map.get(TraceEventField.money) : "0");

        return result;
    }
}
