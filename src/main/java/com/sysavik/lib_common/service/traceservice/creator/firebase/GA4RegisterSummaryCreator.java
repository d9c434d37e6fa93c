/*
 * Sets the Firebase Analytics user id and, if present, the nickname property, then returns a
 * payload whose register_channel comes from componentType.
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

public class GA4RegisterSummaryCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();

        Context context = AppContext.getContext();
        // The user identity is set as a side effect of building the payload, so calling getObject
        // alone updates the analytics instance even if the result is discarded.
        FirebaseAnalytics.getInstance(context).setUserId(map.get(TraceEventField.accessorId));
        String accessorNickname = map.get(TraceEventField.accessorNickname);
        if (!TextUtils.isEmpty(accessorNickname)) {
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", accessorNickname);
        }

        result.put("register_channel", map.get(TraceEventField.componentType));
        return result;
    }
}
