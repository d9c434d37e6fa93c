// Stand-in for Firebase (analytics / crashlytics / messaging; served as a large AAR tree, not in this build): plain stand-in; a push message.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
