/*
 * Sets the Firebase Analytics user id from the accessor id and, when non-empty, the user_nickname
 * property, then returns an empty payload.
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

public class GA4RoomEntryCreator extends TraceCreatorAbstract<Map<String, String>> {
    @Override
    public Map<String, String> getObject(Map<TraceEventField, String> map) {
        Map<String, String> result = new HashMap<>();

        // AppContext.getContext() supplies the Context for FirebaseAnalytics.getInstance, which is
        // called separately for each setter.
        Context context = AppContext.getContext();
        FirebaseAnalytics.getInstance(context).setUserId(map.get(TraceEventField.accessorId));
        String accessorNickname = map.get(TraceEventField.accessorNickname);
        if (!TextUtils.isEmpty(accessorNickname)) {
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", accessorNickname);
        }

        // No anchor or room fields are copied, so the result is always empty and the caller
        // receives no parameters from this creator.
        return result;
    }
}
