/*
 * Wrapper interface for the IM SDK: an init entry point and a success/error result callback.
 */
package com.sysavik.lib_showme.im.immgr;

import android.content.Context;

/**
 * IM第三方SDK封装
 */
public interface IMManager {
    /**
     * SDK初始化
     */
    boolean init(Context appContext);

    interface ResultCallback {
        void onSuccess(Object ... msg);

        void onError(int errorCode, String errorMsg);
    }
}
