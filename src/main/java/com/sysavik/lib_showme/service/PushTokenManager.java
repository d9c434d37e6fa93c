/*
 * Connects the push SDK to the backend. initFcmListener gives PushManager a
 * NotificationController: its show callback binds the device through registerPushToken, and its
 * cancel callback reports the message it receives as an exception. The binding sends the value
 * from getPushToken together with a request that holds the device id and the value from
 * getFcmToken, and it is skipped when the first value is null. A stored preference flag limits the
 * exception report to a single time.
 */
package com.sysavik.lib_showme.service;

import android.app.Activity;
import android.os.Bundle;

import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.bean.AddDeviceRequest;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import log.Logger;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ApplicationUtils;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import notify.NotificationController;
import net.zalvevia.combine.push.core.PushManager;
import activity.AppContext;
import app.video.ApiClient;

public class PushTokenManager {

    private static PushTokenManager instance;

    /**
     * Lazily creates the shared instance. The second check inside the lock means a thread that
     * waited for the lock does not create another instance after the first thread has made one.
     */
    public static PushTokenManager getInstance() {
        if (instance == null) {
            synchronized (PushTokenManager.class) {
                if (instance == null) {
                    instance = new PushTokenManager();
                }
            }
        }
        return instance;
    }

    public PushTokenManager() {
    }

    private void disableFcmUploadLog() {
        PrefUtils.putBoolean("fcm_upload_log", false);
    }

    public void registerPushToken() {

        DebugMgr.getInstance().log("PUSH", "准备执行向后端绑定PUSH的token");
        // With no token there is nothing to bind, so the request is skipped. The token is read
        // again for the call below instead of being kept from this check.
        if (getPushToken() == null) {
            DebugMgr.getInstance().log("PUSH", "结束发送，缓存PUSH的token为null");
            return;
        } else {
            DebugMgr.getInstance().log("FCM", "执行向后端绑定FCM的token");
        }

        // The first argument is the PushManager Firebase token, and the request body pairs the
        // device id with the PushManager push channel. Only the success callback is overridden
        // here, and it only logs.
        ApiClient
                .getHttpService()
                .addDevice(getPushToken(),
                        new AddDeviceRequest(DeviceUtils.getDeviceId(),
                                getFcmToken()))
                .compose(RxTransformers.<BaseResponse2>ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        DebugMgr.getInstance().log("PUSH", "后端绑定PUSH的token成功");
                        Logger.debug("showMe 后端绑定JPush成功");
                    }
                });
    }

    public void handleNotificationIntent(Bundle payload, Activity currentActivity) {
        PushManager.handlePushIntent(payload, currentActivity);
    }

    public String getPushToken() {
        return PushManager.Companion.getInstance().getFirebaseToken();
    }

    public String getFcmToken() {
        return PushManager.Companion.getInstance().getPushChannel();
    }

    public void initFcmListener() {
        PushManager.Companion.getInstance().initSdk(new NotificationController() {
            @Override
            public void show(String s) {
                PushTokenManager.this.registerPushToken();
            }

            @Override
            public void cancel(String s) {
                // The flag defaults to true, so the first cancel reports an exception and then
                // clears the flag. Later cancels report nothing until the flag is set back to
                // true.
                if (PushTokenManager.this.shouldUploadFcmLog()) {
                    ApplicationUtils.reportException(new Exception(s));
                    PushTokenManager.this.disableFcmUploadLog();
                }
            }
        });
    }

    public boolean shouldUploadFcmLog() {
        return PrefUtils.getBoolean("fcm_upload_log", true);
    }
}
