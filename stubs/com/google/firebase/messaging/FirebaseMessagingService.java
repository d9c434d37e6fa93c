// Stand-in for Firebase (analytics / crashlytics / messaging; served as a large AAR tree, not in this build): plain stand-in; the push receiving service (a plain Service; FCM never delivers here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
