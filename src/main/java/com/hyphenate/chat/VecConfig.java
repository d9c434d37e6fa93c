/*
 * Holds shared settings for video chat: the visitor's user name, visitor and session ids, tenant
 * details, avatar, and on/off flags for the two video modes, screen sharing, popup view, camera
 * and reporting. Each call to newVecConfig returns the same lazily created instance, so a value
 * written through a setter in one place is what every other reader sees. Most fields are volatile,
 * so a write on one thread is visible to reads on others.
 */
package com.hyphenate.chat;

public class VecConfig {
    private static final String TAG = "VecConfig";
    private static VecConfig sVecConfig;
    /**
     * Starts as an empty string, while the other string fields start as null until set.
     */
    private String mUserName = "";
    private volatile String mVisitorId;
    private volatile String mSessionId;
    private String mTenantName;
    private String mTenantId;
    private String mAvatarImage;
    public static volatile String value;

    private String mRtcSessionId;

    /**
     * Stored as "camera off", so the default false means isOpenCamera reports true until
     * setCameraState(false) is called.
     */
    private volatile boolean visitorCameraOff = false;
    private volatile boolean mIsPopupView;

    private volatile boolean settingShareScreen = false;

    private volatile boolean mIsOldVideo = false;
    private volatile boolean mIsEnable = false;
    private volatile boolean mIsEnableReport = false;

    /**
     * The first call creates the instance inside a lock on the class; every later call returns
     * that same instance rather than a new one.
     */
    public static VecConfig newVecConfig() {
        if (sVecConfig == null) {
            synchronized (VecConfig.class) {
                if (sVecConfig == null) {
                    sVecConfig = new VecConfig();
                }
            }
        }
        return sVecConfig;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getVisitorId() {
        return mVisitorId;
    }

    public void setVisitorId(String visitorId) {
        mVisitorId = visitorId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getTenantName() {
        return mTenantName;
    }

    public void setTenantName(String tenantName) {
        mTenantName = tenantName;
    }

    public String getAvatarImage() {
        return mAvatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        mAvatarImage = avatarImage;
    }

    public void setEnableVecVideo(boolean enableVecVideo) {
        mIsEnable = enableVecVideo;
    }

    public boolean isEnableVecVideo() {
        return mIsEnable;
    }

    public boolean isSettingShareScreen() {
        return settingShareScreen;
    }

    public void setShareScreen(boolean settingShareScreen) {
        this.settingShareScreen = settingShareScreen;
    }

    /**
     * Backed by mIsOldVideo, a flag separate from the one read by isEnableVecVideo; the two can be
     * set independently.
     */
    public boolean isEnableCecVideo() {
        return mIsOldVideo;
    }

    public void setEnableCecVideo(boolean enableVideo) {
        mIsOldVideo = enableVideo;
    }

    public boolean isPopupView() {
        return mIsPopupView;
    }

    public void setPopupView(boolean popupView) {
        mIsPopupView = popupView;
    }

    /**
     * Stored in mRtcSessionId, which is separate from the value kept by setSessionId.
     */
    public void setWaitSessionId(String sessionId) {
        mRtcSessionId = sessionId;
    }

    public String getWaitSessionId() {
        return mRtcSessionId;
    }

    /**
     * This setter and getWaitTenantId are the only accessors of mTenantId.
     */
    public void setWaitTenantId(String tenantId) {
        mTenantId = tenantId;
    }

    public String getWaitTenantId() {
        return mTenantId;
    }

    public boolean isOpenCamera() {
        return !visitorCameraOff;
    }

    /**
     * Stores the inverse, so setCameraState(true) followed by isOpenCamera() returns true.
     */
    public void setCameraState(boolean isOpen) {
        visitorCameraOff = !isOpen;
    }

    public void setEnableReport(boolean enableReport) {
        mIsEnableReport = enableReport;
    }

    public boolean isEnableReport() {
        return mIsEnableReport;
    }
}
