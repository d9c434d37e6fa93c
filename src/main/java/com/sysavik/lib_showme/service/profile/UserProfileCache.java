/*
 * Keeps the current user's session values (token, user id, user signature, phone, country code,
 * login type) and own profile, each in a field mirrored to preferences and reloaded from them
 * lazily when the field is empty. The login methods store credentials, signatures and profile,
 * rebuild the HTTP headers and post events, and clearUserData wipes all of it again. The profile
 * exists twice: userProfile, published through LiveData and restored from an encrypted preference,
 * and httpProfile, set only when a profile is saved. Version checks decide whether updates from
 * other sources may overwrite it. A "MineProfile" task on the request queue reloads it from the
 * server.
 */
package com.sysavik.lib_showme.service.profile;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.learn.replaceanalyticslibrary.AnalyticsManager;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CardUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LoginInfo;
import com.sysavik.lib_common.bean.ProfileInfoUserEntity;
import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.AppUtils;
import com.sysavik.lib_common.util.ApplicationUtils;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_jni.JNIUtil;
import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.service.PostExcludeService;
import com.sysavik.lib_showme.service.PushTokenManager;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.utils.customerService.CustomerServiceHelper;

import app.video.ApiClient;

import activity.AppContext;

import app.update.callback.UpdateCallback;

import com.sysavik.lib_common.util.AppConfig;

import event.AnonymousLoginListener;
import event.ClickEvent;
import event.RefreshEvent;
import event.ResultEvent;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.json.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logout.LogoutManager;

import app.event.DraftHolder;
import app.event.LoginStateEvent;
import app.event.TextHolder;

import app.retry.ApiRequest;
import app.retry.RequestQueue;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import account.signature.SignatureStore;

import ui.toast.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class UserProfileCache {


    /**
     * Created eagerly, so the constructor's EventBus registration happens on class load. Because
     * the field is public and not final, getInstance builds a new cache only if something sets it
     * to null.
     */
    public static UserProfileCache instance = new UserProfileCache();
    /*******基础信息*********/
    private volatile String token;
    /**
     * A null value means "not yet read". getUserId2 then loads "user_id" from preferences, but an
     * empty string is kept as is, unlike the other session fields, which reload on empty.
     */
    private volatile String userId;
    private volatile String userSig;
    private String phoneNum;
    private String countryCode;
    /**
     * May be null. saveLoginType deletes the preference key rather than storing an empty value,
     * and getLoginType falls back to a null default.
     */
    @Nullable
    private volatile String loginType;


    /**
     * The in-memory own profile. It is restored from the encrypted "Profile" preference on first
     * read by getProfileChecked, and every assignment goes through setProfileInternal so the
     * LiveData stays in step.
     */
    private volatile ProfileInfoUserEntity userProfile;

    /**
     * Assigned only by saveProfile and nulled by clearUserData. setCurrentProfile and the restore
     * from preferences leave it untouched, so it can be null while userProfile is not;
     * getCachedProfile then queues a reload.
     */
    private volatile ProfileInfoUserEntity httpProfile;

    /**
     * Written with postValue so any thread may update it. If several values are posted before the
     * main thread runs, observers receive only the last one.
     */
    private final MutableLiveData<ProfileInfoUserEntity> profileLiveData = new MutableLiveData<>();
    public final LiveData<ProfileInfoUserEntity> liveProfile = profileLiveData;

    /**
     * Subscribes this instance to the ClickEvent and RefreshEvent handlers below for the life of
     * the process.
     */
    private UserProfileCache() {
        EventBus.getDefault().register(this);
    }

    private void saveCountry(String country) {
        PrefUtils.putString("country", country);
    }

    private void saveCountryCode(String countryCode) {
        this.countryCode = countryCode;
        PrefUtils.putString("country_code", countryCode);
    }

    private void saveLoginType(@Nullable String loginType) {
        this.loginType = loginType;
        if (loginType == null || loginType.isEmpty()) {
            PrefUtils.remove("login_type");
        } else {
            PrefUtils.putString("login_type", loginType);
        }
    }

    private void savePhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        PrefUtils.putString("phone_num", phoneNum);
    }

    /**
     * The profile must not be null, because it is read right after assignment. setProfileInternal
     * runs first so userProfile already refers to the new profile when its country is stored. The
     * JSON is encrypted before it is written, and the contracted flag is also kept under its own
     * key.
     */
    private void saveProfile(ProfileInfoUserEntity profile) {
        setProfileInternal(profile);
        httpProfile = profile;
        saveCountry(userProfile.getCountry());
        PrefUtils.putString("Profile", JNIUtil.encrypt(JsonUtil.toJson(profile)));
        PrefUtils.putBoolean(Contracted, profile.isContracted());
    }

    //数据版本校验
    private boolean isNewerVersion(String userId, long version) {
        if (TextUtils.equals(userId, getUserId2())) {
            BasicUserEntity entity = getProfileChecked(false);
            if (entity == null || entity.getVersion() <= version) {
                DebugMgr.getInstance().log("用户信息", "保存用户信息，传入的版本号：%s，已有的版本号：%s", version, entity != null ? entity.getVersion() : "null");
                return true;
            }
        }
        return false;
    }


    /**
     * The single place userProfile changes, so observers of liveProfile see every replacement,
     * including null on logout.
     */
    private void setProfileInternal(@Nullable ProfileInfoUserEntity profile) {
        userProfile = profile;
        profileLiveData.postValue(profile);
    }

    public static UserProfileCache getInstance() {
        if (instance == null) {
            synchronized (UserProfileCache.class) {
                if (instance == null) {
                    instance = new UserProfileCache();
                }
            }
        }
        return instance;
    }


    /**
     * Returns early when the stored flag already matches, so nothing is written. Otherwise it sets
     * the flag and persists the whole profile. Note that getProfileOrNull may itself clear the
     * session on a user mismatch.
     */
    public void updateContracted(boolean isContracted) {
        if (getProfileOrNull() != null) {
            if (isContracted && getProfileOrNull().isContracted()) {
                return;
            }
            if (!isContracted && !getProfileOrNull().isContracted()) {
                return;
            }
            userProfile.setContracted(isContracted);
            saveProfile(userProfile);
        }
    }

    /**
     * Sets only the in-memory id. Unlike saveUserId, nothing is persisted and no analytics or
     * events fire, so a restart brings back the stored "user_id".
     */
    public void setUserId2(String userId) {
        this.userId = userId;
    }

    public void setUserSig2(String userSig) {
        this.userSig = userSig;
        PrefUtils.putString("user_sig", userSig);
    }

    public void setToken(String token) {
        this.token = token;
        PrefUtils.putString("token", token);
    }

    /**
     * Never thrown; it is only passed to the crash reporter to label a profile whose user does not
     * match the session.
     */
    private static class ProfileAbnormalException extends Exception {
        public ProfileAbnormalException(@Nullable String message) {
            super(message);
        }
    }

    public boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, getUserId2());
    }


    /**
     * Needs both a user id and a signature. Unlike isLoggedIn, an anonymous id counts as a
     * session.
     */
    public boolean hasValidSession() {
        return !TextUtils.isEmpty(getUserId2()) && !TextUtils.isEmpty(getUserSig2());
    }

    /**
     * The field is set before anything else so that isLoggedIn and later readers see the new id.
     * Analytics end and restart their session under the new id, but only for non-anonymous ids.
     * The DraftHolder event is posted only for a logged-in, non-anonymous id.
     */
    public void saveUserId(String userId) {
        this.userId = userId;
        PrefUtils.putString("user_id", userId);
        if (!BasicUserEntity.isAnonymous(userId)) {
            AnalyticsManager.getInstance().trackEvent("$AppEnd");
            AnalyticsManager.getInstance().setUserId(userId);
            AnalyticsManager.getInstance().trackEvent("$AppStart");
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }
        ApplicationUtils.setUserId(userId);
        FlutterEventSender.getInstance().sendProfileInfo();
        FirebaseCrashlytics.getInstance().setUserId(userId);
        if (isLoggedIn()) {
            DraftHolder holder = new DraftHolder();
            holder.draft = userId;
            EventBus.getDefault().post(holder);
        }
        PostExcludeService.getInstance().load();
    }

    public void saveCountryAndPhone(String countryCode, String phoneNum) {
        saveCountryCode(countryCode);
        savePhoneNum(phoneNum);
    }


    /**
     * Stores the id, signature and three signatures without a token or profile. The headers are
     * set only after all these values are stored. It then posts the id and tells
     * AnonymousLoginListener subscribers about the login.
     */
    public void saveLoginUser(ProfileInfoUserEntity entity, String pk) {
        saveUserId(entity.getUserId());
        setUserSig2(entity.getUserSig());
        SignatureStore.getInstance().setSkSignature(entity.getSk());
        SignatureStore.getInstance().setAkSignature(entity.getAk());
        SignatureStore.getInstance().setPkSignature(pk);
        HttpManager.getInstance().setHeaders(ApiClient.getCommonHeaders());
        TextHolder holder = new TextHolder();
        holder.text = entity.getUserId();
        EventBus.getDefault().post(holder);
        AnonymousLoginListener listener = BusRegistry.INSTANCE.create(AnonymousLoginListener.class);
        listener.onLogin(entity.getUserId());
    }


    /**
     * UpdateCallback subscribers are notified before the request is sent. Local data is cleared
     * only after the server accepts the logout; on error it stays and only onFailure runs.
     * onSuccess and onComplete are handed to LogoutManager, which decides when to invoke them.
     */
    public void logoutWithCallbacks(@Nullable Function0<Unit> onSuccess, @Nullable Function0<Unit> onComplete, @Nullable Function0<Unit> onFailure) {
        UpdateCallback callback = BusRegistry.INSTANCE.create(UpdateCallback.class);
        callback.onUpdate();
        ApiClient.getHttpService().logout()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        UserProfileCache.getInstance().clearUserData();
                        LogoutManager.getInstance().addCallback(new LogoutManager.Callback() {
                            @Override
                            public void onComplete() {
                                if (onComplete != null) {
                                    onComplete.invoke();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (onSuccess != null) {
                                    onSuccess.invoke();
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onFailure != null) {
                            onFailure.invoke();
                        }
                    }
                });
    }

    public void logout2() {
        logoutWithCallbacks(null, null, null);
    }

    /**
     * Same sequence as loginWithInfo, plus the country code and phone number taken from the login
     * detail. The user id is stored before saveProfile, so the user-match check in
     * getProfileChecked compares against the new id.
     */
    public void saveUserInfo(LoginInfo info, String loginType, String pk) {
        saveCountryCode(info.getDetail().getCountryCode());
        savePhoneNum(info.getDetail().getMobile());
        setToken(info.token);
        saveLoginType(loginType);
        saveUserId(info.getDetail().getUserId());
        setUserSig2(info.getDetail().getUserSig());
        SignatureStore.getInstance().setSkSignature(info.getDetail().getSk());
        SignatureStore.getInstance().setAkSignature(info.getDetail().getAk());
        SignatureStore.getInstance().setPkSignature(pk);
        saveProfile(info.getDetail());
        HttpManager.getInstance().setHeaders(ApiClient.getCommonHeaders());
        if (AppConfig.isDebuggable()) {
            DebugMgr.getInstance().log("登录", String.format("登录成功保存token:%1$s", info.token.substring(0, 6)));
        }
        TextHolder holder = new TextHolder();
        holder.text = info.getDetail().getUserId();
        EventBus.getDefault().post(holder);
    }


    /**
     * The debug log prints only the first six characters of tokens longer than ten, and tokens of
     * ten characters or fewer in full.
     */
    public void loginWithInfo(LoginInfo info, String loginType, String pk) {
        setToken(info.token);
        saveLoginType(loginType);
        saveUserId(info.getDetail().getUserId());
        setUserSig2(info.getDetail().getUserSig());
        SignatureStore.getInstance().setSkSignature(info.getDetail().getSk());
        SignatureStore.getInstance().setAkSignature(info.getDetail().getAk());
        SignatureStore.getInstance().setPkSignature(pk);
        saveProfile(info.getDetail());
        HttpManager.getInstance().setHeaders(ApiClient.getCommonHeaders());
        if (AppConfig.isDebuggable()) {
            DebugMgr.getInstance().log("登录", String.format("登录成功保存token:%1$s", info.token.length() > 10 ? info.token.substring(0, 6) : info.token));
        }
        TextHolder holder = new TextHolder();
        holder.text = info.getDetail().getUserId();
        EventBus.getDefault().post(holder);
    }

    /**
     * Preference key for the contracted flag that saveProfile writes next to the encrypted
     * profile.
     */
    private static final String Contracted = "Contracted";

    /**
     * Preferences are overwritten with empty strings rather than removed; only login_type is
     * deleted, through saveLoginType(null). The fields are nulled, so later getters reread the now
     * empty preferences and return "". Any queued "MineProfile" reload is dropped. The headers are
     * rebuilt last, once every session value is gone.
     */
    public void clearUserData() {
        PrefUtils.putString("country_code", "");
        PrefUtils.putString("country", "");
        PrefUtils.putString("phone_num", "");
        PrefUtils.putString("token", "");
        PrefUtils.putString("user_id", "");
        PrefUtils.putString("user_sig", "");
        PrefUtils.putStringSync("Profile", "");
        PrefUtils.putBoolean("create_topic_white_list", false);
        setProfileInternal(null);
        httpProfile = null;
        token = null;
        userId = null;
        userSig = null;
        phoneNum = null;
        countryCode = null;
        saveLoginType(null);
        SignatureStore.getInstance().clearSignatures();
        ((IAVModuleService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/av/service").navigation()).stopPublish();
        EventBus.getDefault().post(new ResultEvent(false, null));
        AppUtils.cancelAll(AppContext.getContext());
        CustomerServiceHelper.setUserInfo(null);
        RequestQueue.getInstance().removeTask("MineProfile");
        EventBus.getDefault().post(new LoginStateEvent(false));
        HttpManager.getInstance().setHeaders(ApiClient.getCommonHeaders());
        FlutterEventSender.getInstance().sendHttpHeaders();
    }


    /**
     * Only entries whose clubId already exists are replaced in place; new clubs are not added. For
     * example, local [A, B] with incoming [B', C] becomes [A, B']. When the local list is empty,
     * the incoming list is adopted as is. Changes stay in memory: nothing is written to
     * preferences or posted to LiveData.
     */
    public void updateFansClubs(BasicUserEntity entity, List<SkinInfo> skins, ArrayList<CyvaLiaMemberDetail> fansClubs) {
        if (entity == null || !isNewerVersion(entity.getUserId(), entity.getVersion())) {
            return;
        }
        SimpleUserEntity localEntity = getProfileOrNull();
        if (localEntity == null || fansClubs == null || fansClubs.isEmpty()) {
            return;
        }
        List<CyvaLiaMemberDetail> list = localEntity.getCms();
        if (list == null || list.isEmpty()) {
            localEntity.setCms(fansClubs);
            return;
        }

        for (CyvaLiaMemberDetail item : fansClubs) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getClubId(), item.getClubId())) {
                    list.set(i, item);
                    DebugMgr.getInstance().log("粉丝团", "接收到IM更新，粉丝团%s更新", item.getClubId());
                    break;
                }
            }
        }


    }


    /**
     * Copies only skins and fan clubs from the card into the local profile and persists it.
     * Nothing happens when there is no local profile.
     */
    public void updateFromCard(CardUserEntity entity) {
        if (entity == null || !isNewerVersion(entity.getUserId(), entity.getVersion())) {
            return;
        }
        ProfileInfoUserEntity localEntity = getProfileOrNull();
        if (localEntity != null) {
            localEntity.setSkins(entity.getSkins());
            localEntity.setCms(entity.getCms());
            saveProfile(localEntity);
        }
    }


    /**
     * Replaces the whole profile, but only when the version check passes.
     */
    public void updateFromProfile(ProfileInfoUserEntity entity) {
        if (entity == null || !isNewerVersion(entity.getUserId(), entity.getVersion())) {
            return;
        }
        saveProfile(entity);
    }

    /**
     * The reload task queued under the "MineProfile" tag. Its request is built only for a
     * logged-in user; otherwise createObservable yields null.
     */
    public static class ProfileReloadTask extends ApiRequest<ProfileInfoUserEntityRes> {
        @Override
        public BaseObserver<ProfileInfoUserEntityRes> createObserver() {
            return new BaseObserver<ProfileInfoUserEntityRes>() {

                // A reply is applied only if it still belongs to the current user, since the user
                // may have changed while it was in flight. Even then, updateFromProfile repeats
                // the version check.
                @Override
                protected void onSuccess(ProfileInfoUserEntityRes baseResponse) {
                    if (baseResponse.getDetail() == null) {
                        return;
                    }
                    //用户已发生变更，不需要做处理了
                    if (TextUtils.equals(baseResponse.getDetail().getUserId(), UserProfileCache.getInstance().getUserId2())) {
                        DebugMgr.getInstance().log("用户信息", "重试任务更新用户本地信息成功");
                        UserProfileCache.getInstance().updateFromProfile(baseResponse.getDetail());
                    } else {
                        DebugMgr.getInstance().log("用户信息", "重试任务更新用户本地信息成功，用户登录状态已变更不做处理");
                    }
                }

                // Failure only shows a debug toast, and the cached profile keeps its previous
                // value.
                @Override
                public void onError(Throwable e) {
                    ToastUtils2.showDebug("重试任务更新用户本地信息失败，" + e.getMessage());
                }
            }.setAutoShowLoading(false);
        }

        @Override
        public Observable<ProfileInfoUserEntityRes> createObservable() {
            if (!getInstance().isLoggedIn()) {
                return null;
            }
            return ApiClient.getHttpService().mineProfileLoad(getInstance().getUserId2());
        }
    }

    /**
     * Replaces only userProfile and notifies observers. Nothing is persisted and httpProfile stays
     * unchanged, so a restart restores the previously saved profile.
     */
    public void setCurrentProfile(ProfileInfoUserEntity profile) {
        setProfileInternal(profile);
    }

    public String getNickname() {
        if (getProfileOrNull() != null) {
            return userProfile.getNickname();
        } else {
            return null;
        }
    }

    public String getAssociationAdminLoginUrl() {
        if (getProfileOrNull() != null) {
            return userProfile.getAssociationAdminLoginUrl();
        } else {
            return null;
        }
    }

    /**
     * Reloads from preferences when the field is empty, so after clearUserData it returns "". The
     * debug log masks the token the same way as loginWithInfo.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefUtils.getString("token", "");
        }
        if (AppConfig.isDebuggable()) {
            DebugMgr.getInstance().log("登录", String.format("获取当前token:%1$s", token.length() > 10 ? token.substring(0, 6) : token));
        }
        return token;
    }

    /**
     * Synchronized with the other profile mutators, so concurrent level and fan-club edits do not
     * interleave their saves. This method assumes the profile has a noble object.
     */
    public synchronized void setNobleLevel(int level) {
        if (getProfileOrNull() == null) {
            return;
        }
        userProfile.getNoble().setLevel(level);
        saveProfile(userProfile);
    }

    /**
     * getUserId, getUid and getCurrentUserId all delegate here.
     */
    public String getUserId2() {
        if (userId == null) {
            userId = PrefUtils.getString("user_id", "");
        }
        return userId;
    }

    public String getUserId() { return getUserId2(); }

    public String getUid() { return getUserId2(); }

    public String getCurrentUserId() { return getUserId2(); }

    public String getNickName() { return getNickname(); }

    public ProfileInfoUserEntity getUser() { return getProfileOrNull(); }

    /** Restores the cached own profile and asks the server for a fresh one. */
    public void loadSelfProfile() {
        getProfileOrNull();
        refreshProfile();
    }

    /**
     * Reloads from preferences when empty, so a cleared signature reads as "".
     */
    public String getUserSig2() {
        if (TextUtils.isEmpty(userSig)) {
            userSig = PrefUtils.getString("user_sig", "");
        }
        return userSig;
    }

    public String getCountryCode2() {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = PrefUtils.getString("country_code", "");
        }
        return countryCode;
    }

    /**
     * True when the phone number, read from the field or from preferences, is non-empty.
     */
    public boolean hasPhoneNum() {
        return !getPhoneNum().equals("");
    }

    public String getPhoneNum() {
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = PrefUtils.getString("phone_num", "");
        }
        return phoneNum;
    }

    public String formatPhone(String phone) {
        return ResourceUtils.format(phone);
    }

    public String getFormattedPhoneNum() {
        return ResourceUtils.format(getPhoneNum());
    }


    public int getLevel() {
        if (getProfileOrNull() != null) {
            return userProfile.getLevel();
        }
        return 0;
    }

    public boolean isAssociationAdmin() {
        if (getProfileOrNull() != null) {
            return userProfile.isAssociationAdmin();
        }
        return false;
    }

    /**
     * Returns true in every state; it checks neither session nor profile.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Sets the level and persists the whole profile. It does nothing when there is no valid
     * profile.
     */
    public synchronized void setLevel2(int level) {
        if (getProfileOrNull() == null) {
            return;
        }
        userProfile.setLevel(level);
        saveProfile(userProfile);
    }

    /**
     * Requires a non-empty, non-anonymous user id. An anonymous session therefore counts as logged
     * out here, though hasValidSession accepts it.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId2()) && !BasicUserEntity.isAnonymous(getUserId2());
    }

    /**
     * True when the profile does not allow password setting. It returns false when there is no
     * profile.
     */
    public boolean needsPasswordSetting() {
        if (getProfileOrNull() != null) {
            return !userProfile.isAllowPasswordSetting();
        }
        return false;
    }


    public boolean isContracted2() {
        if (getProfileOrNull() != null) {
            return userProfile.isContracted();
        }
        return false;
    }

    public String getUserLevelPageUrl() {
        if (getProfileOrNull() != null) {
            return userProfile.getUserLevelPageUrl();
        } else {
            return null;
        }
    }

    /**
     * Replaces the entry with the same clubId, or appends it if no entry matches, or creates a
     * one-element list when there are none. For example, [A, B] with B' becomes [A, B'], and with
     * C becomes [A, B, C]. The profile is then persisted.
     */
    public synchronized void upsertCyvaLia(CyvaLiaMemberDetail newDetail) {
        if (newDetail == null) {
            return;
        }
        DebugMgr.getInstance().log("粉丝团", "1粉丝团开始更新粉丝团%s信息", newDetail.getClubId());
        if (getProfileOrNull() == null) {
            return;
        }
        List<CyvaLiaMemberDetail> mlist = getFansClubs();
        if (mlist == null || mlist.isEmpty()) {
            List<CyvaLiaMemberDetail> list = new ArrayList<>();
            list.add(newDetail);
            userProfile.setCms(list);
            DebugMgr.getInstance().log("粉丝团", "2粉丝团完成添加粉丝团%s信息", newDetail.getClubId());
        } else {
            boolean hasMatch = false;
            for (int i = 0; i < mlist.size(); i++) {
                if (TextUtils.equals(mlist.get(i).getClubId(), newDetail.getClubId())) {
                    mlist.set(i, newDetail);
                    DebugMgr.getInstance().log("粉丝团", "2粉丝团完成更新粉丝团%s信息", newDetail.getClubId());
                    hasMatch = true;
                    break;
                }
            }
            if (!hasMatch) {
                DebugMgr.getInstance().log("粉丝团", "2粉丝团完成添加粉丝团%s信息", newDetail.getClubId());
                mlist.add(newDetail);
            }
        }
        saveProfile(userProfile);
    }


    /**
     * Enabling leaves only the given club enabled and disables every other one. For example, [A
     * on, B off] enabled for B becomes [A off, B on]. Disabling turns off only the first matching
     * club and stops. Either way the change is not persisted.
     */
    public void updateCyvaLiaEnabled(String clubId, boolean enabled) {
        DebugMgr.getInstance().log("粉丝团", "更新单个粉丝团:%s 勋章配置状态:%s", clubId, enabled);
        List<CyvaLiaMemberDetail> fanList = getFansClubs();
        if (fanList == null || fanList.isEmpty()) {
            return;
        }
        for (CyvaLiaMemberDetail detail : fanList) {
            if (enabled) {
                if (TextUtils.equals(detail.getClubId(), clubId)) {
                    detail.setEnable(true);
                    DebugMgr.getInstance().log("粉丝团", "更新单个粉丝团:%s 勋章配置状态:%s 成功", clubId, true);
                } else {
                    if (detail.isEnable()) {
                        DebugMgr.getInstance().log("粉丝团", "更新单个粉丝团:%s 勋章配置状态:%s 成功", clubId, false);
                        detail.setEnable(false);
                    }
                }
            } else {
                if (TextUtils.equals(detail.getClubId(), clubId)) {
                    detail.setEnable(false);
                    DebugMgr.getInstance().log("粉丝团", "更新单个粉丝团:%s 勋章配置状态:%s 成功", clubId, false);
                    break;
                }
            }
        }
    }


    /**
     * Delivered on the main thread by EventBus, but getProfileChecked also calls it directly on
     * whatever thread it runs on. After clearing, it asks LogoutManager to register the push token
     * again on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickEvent clickEvent) {
        clearUserData();
        LogoutManager.getInstance().addCallback(new LogoutManager.Callback() {
            @Override
            public void onSuccess() {
                PushTokenManager.getInstance().registerPushToken();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Clears the session, sets the ProfileFlagStore flag, and hands LogoutManager a null callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        clearUserData();
        ProfileFlagStore.getInstance().setEnabled(true);
        LogoutManager.getInstance().addCallback(null);
    }

    public List<CyvaLiaMemberDetail> getFansClubs() {
        if (getProfileOrNull() != null) {
            return userProfile.getCms();
        } else {
            return null;
        }
    }

    /**
     * Reads the "login_type" preference with a null default when the field is empty, so callers
     * must handle null.
     */
    @Nullable
    public String getLoginType() {
        if (TextUtils.isEmpty(loginType)) {
            loginType = PrefUtils.getString("login_type", null);
        }
        return loginType;
    }

    /***在任何操作处获得的用户信息可能为空***/
    public ProfileInfoUserEntity getProfileOrNull() {
        return getProfileChecked(true);
    }

    /**
     * Returns the profile last saved by saveProfile. When it is null and a user is logged in, a
     * "MineProfile" reload is queued and null is returned meanwhile.
     */
    public ProfileInfoUserEntity getCachedProfile() {
        if (httpProfile == null) {
            DebugMgr.getInstance().log("用户信息", "用户缓存的HTTP信息为空，开启更新操作");
            if (isLoggedIn()) {
                RequestQueue.getInstance().addTask(new ProfileReloadTask().setTag("MineProfile"));
            }
        }
        return httpProfile;
    }

    /**
     * Reads the badges from the last saved profile. It returns null, and may queue a reload, when
     * none is cached.
     */
    public List<SkinInfo> getIMBadges(String keyWord) {
        if (getCachedProfile() == null) {
            return null;
        }
        return getCachedProfile().getIMBadgeAndSuffix(keyWord);
    }

    /**
     * Returns the first club with the given clubId, or null when there is no profile, no clubs or
     * no match.
     */
    public CyvaLiaMemberDetail findCyvaLia(String clubId) {
        List<CyvaLiaMemberDetail> list = getFansClubs();
        if (list != null && !list.isEmpty()) {
            for (CyvaLiaMemberDetail detail : list) {
                if (TextUtils.equals(detail.getClubId(), clubId)) {
                    return detail;
                }
            }
        }
        return null;
    }

    /**
     * Matches on anchorId among enabled clubs only, so a disabled membership for that anchor
     * yields null.
     */
    public CyvaLiaMemberDetail findEnabledCyvaLia(String anchorId) {
        if (getFansClubs() == null) {
            return null;
        }
        for (CyvaLiaMemberDetail detail : getFansClubs()) {
            if (detail.isEnable() && TextUtils.equals(detail.getAnchorId(), anchorId)) {
                return detail;
            }
        }
        return null;
    }


    /**
     * Reads httpProfile rather than userProfile, so it reflects the last saved profile. It returns
     * null, never an empty list, when there is nothing enabled.
     */
    public ArrayList<CyvaLiaMemberDetail> getEnabledFansClubs() {
        if (httpProfile == null) {
            return null;
        }
        List<CyvaLiaMemberDetail> list = httpProfile.getCms();
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<CyvaLiaMemberDetail> targetList = null;
        for (CyvaLiaMemberDetail detail : list) {
            if (detail.isEnable()) {
                if (targetList == null) {
                    targetList = new ArrayList<>();
                }
                targetList.add(detail);
            }
        }
        return targetList;
    }

    /**
     * Stores "" rather than null, so getUserId2 does not reread preferences and isLoggedIn is
     * false from then on. The profile and other session values stay as they were.
     */
    public void clearUserId() {
        userId = "";
        PrefUtils.putString("user_id", "");
    }

    /**
     * On first use it decrypts the "Profile" preference, parses it and publishes it. With checking
     * on, a logged-in user whose profile is missing or carries another id is reported and logged
     * out, and null is returned. For example, session id "123" with a cached profile for "456"
     * clears everything. A logged-in user with no stored profile is treated the same way.
     */
    private ProfileInfoUserEntity getProfileChecked(boolean shouldCheck) {
        if (userProfile == null) {
            String cache = PrefUtils.getString("Profile", "");
            if (!TextUtils.isEmpty(cache)) {
                String base64Str = JNIUtil.decrypt(cache);
                if (!TextUtils.isEmpty(base64Str)) {
                    setProfileInternal(JsonUtil.fromJson(base64Str, ProfileInfoUserEntity.class));
                }
            }
        }
        // 已登录但缓存资料与当前用户不符时，上报异常并清除登录数据
        if (shouldCheck && isLoggedIn() && (userProfile == null || !TextUtils.equals(userProfile.getUserId(), getUserId2()))) {
            ApplicationUtils.reportException(new ProfileAbnormalException("异常用户" + getUserId2() + (userProfile != null ? userProfile.getUserId() : "null")));
            onEvent(new ClickEvent());
            return null;
        }
        return userProfile;
    }

    /**
     * Builds a new IMUserEntity from the last saved profile on each call. It returns null, and may
     * queue a reload, when none is cached.
     */
    public IMUserEntity getIMUserEntity() {
        if (getCachedProfile() == null) {
            return null;
        }
        return new IMUserEntity(getCachedProfile());
    }


    /**
     * Does nothing without a logged-in, non-anonymous user. The new profile arrives later through
     * ProfileReloadTask.
     */
    public void refreshProfile() {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return;
        }
        // A reload still in flight was asked before this one (its reply may predate a change just made, or never
        // end); the queue would merge this reload into it, so it is cancelled and this one is sent.
        RequestQueue.getInstance().removeTask("MineProfile");
        RequestQueue.getInstance().addTask(new ProfileReloadTask().setTag("MineProfile"));
    }


    /**
     * Returns "&userid=" followed by the URL-encoded id, or "" when not logged in. For example, "a
     * b" becomes "&userid=a+b". UTF-8 is a charset the Java platform must support, so the catch is
     * not reached in practice.
     */
    public String getUserIdParam() {
        String param = "";
        try {
            if (this.isLoggedIn()) {
                String encode = URLEncoder.encode(getUserId2(), "UTF-8") ;
                param = "&userid=" + encode;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }

}
