/*
 * Hands a countdown signal from any thread to one registered IBroadcastCallback, which receives it
 * on the main thread. One shared instance holds the callback: registerReceiver sets it,
 * sendBroadcast posts a delivery through a Handler on the main looper, and unregisterReceiver
 * clears it. Each step is logged through both EMLog and the helpdesk Log.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.util.Log;
import com.hyphenate.util.EMLog;

// 倒计时广播
class CountDownBroadCastManager {
    private static final String TAG = "count_down";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Being volatile lets the double-checked locking in getCountDownBroadCastManager hand other
     * threads a fully constructed instance.
     */
    private static volatile CountDownBroadCastManager sCountDownBroadCastManager;
    private IBroadcastCallback mIBroadcastCallback;

    public static CountDownBroadCastManager getCountDownBroadCastManager() {
        if (sCountDownBroadCastManager == null) {
            synchronized (CountDownBroadCastManager.class) {
                if (sCountDownBroadCastManager == null) {
                    sCountDownBroadCastManager = new CountDownBroadCastManager();
                }
            }
        }
        return sCountDownBroadCastManager;
    }

    public void registerReceiver(IBroadcastCallback iBroadcastCallback) {
        // Only one receiver is kept. A second registration replaces the first, and the first then
        // gets no further signals.
        mIBroadcastCallback = iBroadcastCallback;

        EMLog.e(TAG, "registerReceiver CountDownBroadCast");
        Log.e(TAG, "registerReceiver CountDownBroadCast");
    }

    public void sendBroadcast() {
        if (mIBroadcastCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EMLog.e(TAG, "sendBroadcast CountDownBroadCast to onReceive");
                    Log.e(TAG, "sendBroadcast CountDownBroadCast to onReceive");

                    // Reads the field again when the runnable runs, so an unregisterReceiver that
                    // happens between post and run drops the delivery instead of calling a cleared
                    // receiver. onReceive is given two null arguments here.
                    IBroadcastCallback callback = mIBroadcastCallback;
                    if (callback != null) {
                        callback.onReceive(null, null);
                    }
                }
            });
        }
    }

    public void unregisterReceiver() {
        mIBroadcastCallback = null;

        EMLog.e(TAG, "unregisterReceiver CountDownBroadCast");
        Log.e(TAG, "unregisterReceiver CountDownBroadCast");
    }
}
