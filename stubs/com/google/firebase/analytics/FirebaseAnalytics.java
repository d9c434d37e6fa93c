// Stand-in for Firebase (analytics / crashlytics / messaging; served as a large AAR tree, not in this build): plain stand-in; analytics keeps the user id and properties locally and sends nothing; there is no app instance id.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void logEvent(String name, Bundle params) {
    }

    public Task<String> getAppInstanceId() {
        return new Task<>(null, new IllegalStateException("Firebase Analytics is not available"));
    }
}
