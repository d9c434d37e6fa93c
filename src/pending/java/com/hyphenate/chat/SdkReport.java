/*
 * Sends a description of the device, app and SDK to a reporting endpoint once per user and records
 * success in preferences, keyed by user name. loginReport makes one attempt on the calling thread.
 * If that fails, it queues a background task that makes up to two more attempts. Before each retry
 * the task waits two seconds and checks that the client is still logged in. getContent builds the
 * JSON payload that every attempt sends.
 */
package com.hyphenate.chat;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hyphenate.helpdesk.util.Log;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

class SdkReport {
    private static final String TAG = "SdkReport";
    private volatile String mUserName;
    /**
     * Delay in milliseconds (2000) before each background retry.
     */
    private static final int sTime = 1000 * 2;
    private static SdkReport sSdkReport;
    /**
     * Two worker threads, so if more than two retry tasks are queued, the extra ones wait for a
     * free thread.
     */
    private final ExecutorService mSendThreadPool;

    private SdkReport() {
        mSendThreadPool = Executors.newFixedThreadPool(2);
    }

    public static SdkReport getSdkReport() {
        if (sSdkReport == null) {
            synchronized (SdkReport.class) {
                if (sSdkReport == null) {
                    sSdkReport = new SdkReport();
                }
            }
        }
        return sSdkReport;
    }

    /**
     * Exceptions from the first, synchronous attempt (including from getContent) reach the caller;
     * only the background attempts catch and log them.
     */
    void loginReport() throws Exception {
        mUserName = PreferenceUtil.getInstance().getUsername();
        // A stored success flag for this user ends the call without any network request.
        if (PreferenceUtil.getInstance().getSdkReport(mUserName)) return;
        boolean isOK = MarketingHttpClient.reportSdk(ChatClient.getInstance().tenantId(), getContent());
        if (isOK) {
            PreferenceUtil.getInstance().setSdkReport(mUserName, isOK);
        } else {
            // Copies the name into a local so the retry reports for the user who triggered it,
            // even if a later loginReport changes mUserName first.
            final String reportName = mUserName;
            if (mSendThreadPool != null) {
                mSendThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the client has logged out before the task runs, no retry is made.
                            if (!ChatClient.getInstance().isLoggedInBefore()) {
                                Log.e(TAG, "loginReport isLoggedInBefore = false");
                                return;
                            }

                            String name = reportName;
                            // Checked again because another call may have succeeded for this user
                            // in the meantime.
                            if (PreferenceUtil.getInstance().getSdkReport(name)) return;
                            SystemClock.sleep(sTime);
                            if (!ChatClient.getInstance().isLoggedInBefore()) {
                                Log.e(TAG, "loginReport isLoggedInBefore = false");
                                return;
                            }
                            // The tenant id and payload are built once here and reused by the
                            // final attempt, so both retries send the same timestamp.
                            String tenantId = ChatClient.getInstance().tenantId();
                            String content = getContent();
                            boolean isOk = MarketingHttpClient.reportSdk(tenantId, content);
                            Log.e(TAG, "loginReport setSdkReport 2 mame = " + name + "，isOK = " + isOk);
                            if (isOk) {
                                PreferenceUtil.getInstance().setSdkReport(name, isOk);
                            } else {
                                // Last try: at most three attempts in total, one synchronous and
                                // two in the background, about four seconds apart overall.
                                SystemClock.sleep(sTime);
                                if (!ChatClient.getInstance().isLoggedInBefore()) {
                                    Log.e(TAG, "loginReport isLoggedInBefore = false");
                                    return;
                                }
                                isOk = MarketingHttpClient.reportSdk(tenantId, content);
                                Log.e(TAG, "loginReport setSdkReport 3 mame = " + name + "，isOK = " + isOk);
                                if (isOk) {
                                    PreferenceUtil.getInstance().setSdkReport(name, isOk);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "loginReport setSdkReport error = " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns an empty string when no user name is stored, and loginReport still passes that empty
     * string to reportSdk.
     */
    public String getContent() throws Exception {
        String imUserName = PreferenceUtil.getInstance().getUsername();
        if (TextUtils.isEmpty(imUserName)) {
            Log.e(TAG, "SdkReport getContent username = null.");
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sys_version", Build.VERSION.SDK_INT);
        if (ChatClient.getInstance().getContext() != null) {
            jsonObject.put("packageName", ChatClient.getInstance().getContext().getPackageName());
        }
        jsonObject.put("platform_id", 10);
        if (ChatClient.getInstance() != null) {
            jsonObject.put("sdk_versions", ChatClient.getInstance().getReportSdkVersion());
        }
        jsonObject.put("timestamp", System.currentTimeMillis());
        // The device id comes from the stored report id, then from the unique id, and only a newly
        // generated random id is saved back. Example: with neither stored, the first call saves a
        // new UUID, and later calls reuse it.
        if (PreferenceUtil.getInstance() != null) {
            String uuid = PreferenceUtil.getInstance().getSdkReportUUid();
            if (TextUtils.isEmpty(uuid)) {
                uuid = PreferenceUtil.getInstance().getUniqueId();
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    PreferenceUtil.getInstance().setSdkReportUUid(uuid);
                }
            }
            jsonObject.put("platform_uuid", uuid);
        }
        jsonObject.put("equipment", Build.MODEL);
        jsonObject.put("visitorUserName", imUserName);
        jsonObject.put("appKey", ChatClient.getInstance().appKey());
        Log.e(TAG, "content = " + jsonObject);
        return jsonObject.toString();
    }
}
