/*
 * Shows a local notification for each incoming FCM data message and passes refreshed FCM tokens to
 * AppsFlyer. The data map is parsed once into a PushClickEvent. If that event names a display
 * picture, the bitmap is loaded first and the notification is shown from the load callback.
 * Otherwise the notification is shown at once without an image. Title, body and bizCode come
 * straight from the data map on both paths.
 */
package net.zalvevia.combine.push.fcm;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sysavik.lib_common.framework.push.PushClickEvent;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysavik.lib_common.util.ImageLoadUtils;

import activity.AppContext;
import log.Logger;
import net.zalvevia.combine.push.core.PushManager;
import notify.PushNotifier;

/**
 * 接收远程推送消息并显示通知；消息带图片时先加载图片再显示。
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        Logger.d("****MyFirebaseMessagingService", "onMessageReceived");
        super.onMessageReceived(message);
        // 从message.getData()中解析推送点击事件
        final PushClickEvent pushClickEvent = PushManager.Companion.buildClickEvent(message.getData());

        // TextUtils.isEmpty treats both null and "" as empty, so either takes the no-image branch.
        if (!TextUtils.isEmpty(pushClickEvent.getDisplayPic())) {
            ImageLoadUtils.loadBitmap(AppContext.getContext(), pushClickEvent.getDisplayPic(), "0x", new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Runs after the bitmap is ready, so the notification can appear after
                    // onMessageReceived has returned. The message and event are captured as final
                    // values.
                    PushNotifier.getInstance().show(AppContext.getContext(), pushClickEvent, message.getData().get("title"), message.getData().get("body"), resource, message.getData().get("bizCode"));
                }
            });

        } else {
            // Passes null for the bitmap so the notification has no picture.
            PushNotifier.getInstance().show(AppContext.getContext(), pushClickEvent, message.getData().get("title"), message.getData().get("body"), null, message.getData().get("bizCode"));
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.d("****MyFirebaseMessagingService", "Refreshed token: " + token);
        super.onNewToken(token);
        //appsflyer更新fcmToken
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
