/*
 * Turns an event's value map into a Bundle and logs it to Firebase Analytics with the application
 * context. If the value is not a Map, the event is still logged, with an empty bundle.
 */
package com.sysavik.lib_common.service.traceservice.sender;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import activity.AppContext;

/** Logs events to Firebase Analytics; numbers stay numbers, other values go as text. */
public class FirebaseSender extends TraceSenderAbstract {
    @Override
    public void send(String eventName, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null".
                String key = String.valueOf(e.getKey());
                Object v = e.getValue();
                // Integer and Long are stored as long and any other Number as double (3 stays 3,
                // while 2.5f becomes 2.5). Any other value is stored as its text, and null values
                // are dropped.
                if (v instanceof Integer || v instanceof Long) bundle.putLong(key, ((Number) v).longValue());
                else if (v instanceof Number) bundle.putDouble(key, ((Number) v).doubleValue());
                else if (v != null) bundle.putString(key, String.valueOf(v));
            }
        }
        FirebaseAnalytics.getInstance(AppContext.getInstance()).logEvent(eventName, bundle);
    }
}
