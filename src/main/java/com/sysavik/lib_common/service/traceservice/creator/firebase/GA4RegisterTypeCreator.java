/*
 * Only updates the Firebase Analytics identity: it sets the user id from accessorId and, when
 * non-empty, the user_nickname property, then returns an empty map.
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

public class GA4RegisterTypeCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> map) {
        Map<String, Object> result = new HashMap<>();

        Context context = AppContext.getContext();
        FirebaseAnalytics.getInstance(context).setUserId(map.get(TraceEventField.accessorId));
        String accessorNickname = map.get(TraceEventField.accessorNickname);
        if (!TextUtils.isEmpty(accessorNickname)) {
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", accessorNickname);
        }

        // The returned map never has entries, so the caller gets no parameters. The work done here
        // is the user id side effect.
        return result;
    }
}
