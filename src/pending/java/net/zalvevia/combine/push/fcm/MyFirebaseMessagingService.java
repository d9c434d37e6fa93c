package net.zalvevia.combine.push.fcm;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sysavik.lib_common.framework.push.PushClickEvent;
import com.sysavik.lib_common.util.o0_2;
import com.sysavik.lib_common.util.z0_2;

import o0.h_2;

import p0.b;

/**
 * 接收远程推送消息并显示通知；消息带图片时先加载图片再显示。
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        z0_2.a("****MyFirebaseMessagingService", "onMessageReceived");
        super.onMessageReceived(message);
        // 从message.getData()中解析推送点击事件
        final PushClickEvent pushClickEvent = net.zalvevia.combine.push.core.a.h(message.getData());

        // With a picture URL, the notification is shown only from the image callback, so it
        // appears after loading and only if onResourceReady is called. Without one, it is shown at
        // once with no image.
        if (!TextUtils.isEmpty(pushClickEvent.getDisplayPic())) {
            o0_2.c(y6.b.b(), pushClickEvent.getDisplayPic(), "0x", new h_2<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, b<? super Bitmap> transition) {
                    // Title, body and bizCode come from the data map, not the notification
                    // payload, so any key the sender omits is passed on as null.
                    p7.a.a().c(y6.b.b(), pushClickEvent, message.getData().get("title"), message.getData().get("body"), resource, message.getData().get("bizCode"));
                }
            });

        } else {
            p7.a.a().c(y6.b.b(), pushClickEvent, message.getData().get("title"), message.getData().get("body"), null, message.getData().get("bizCode"));
        }
    }

    @Override
    public void onNewToken(String token) {
        z0_2.a("****MyFirebaseMessagingService", "Refreshed token: " + token);
        super.onNewToken(token);
        //appsflyer更新fcmToken
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
