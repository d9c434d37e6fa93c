// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; the push receiving service (a plain Service; HMS never delivers here).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, android.os.Bundle bundle) {
    }
}
