/*
 * Turns the helpdesk login Callback into two notifications for whoever started the login:
 * ISdkInitCallback.init first, then INeedLoginCallback.autoLoginCompleted. Success and error make
 * the same init(true, "") call and differ only in the flag passed to autoLoginCompleted. After
 * either result, both references are cleared, so any repeated result only logs.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.util.Log;

//登录回调
class ILoginCallback implements Callback {
    private static final String TAG = "ILoginCallback";
    private String name;
    private INeedLoginCallback callback;
    private ISdkInitCallback mISdkInitCallback;

    /**
     * loginId is used only in the log lines. Either callback may be null, in which case it is
     * skipped.
     */
    ILoginCallback(String loginId, INeedLoginCallback callback, ISdkInitCallback iSdkInitCallback) {
        this.name = loginId;
        this.callback = callback;
        mISdkInitCallback = iSdkInitCallback;
    }

    @Override
    public void onSuccess() {
        Log.e(TAG, "ILoginCallback 登录成功:" + name);
        if (mISdkInitCallback != null) {
            mISdkInitCallback.init(true, "");
        }

        if (callback != null) {
            callback.autoLoginCompleted(true);
        }

        this.callback = null;
        this.mISdkInitCallback = null;
    }

    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "ILoginCallback 登录失败:" + name);

        if (mISdkInitCallback != null) {
            mISdkInitCallback.init(true, "");
        }

        if (callback != null) {
            callback.autoLoginCompleted(false);
        }

        this.callback = null;
        this.mISdkInitCallback = null;
    }


    @Override
    public void onProgress(int i, String s) {

    }
}
