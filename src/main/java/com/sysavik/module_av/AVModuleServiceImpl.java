/*
 * A module service registered with ARouter under "/av/service", reached through IAVModuleService.
 * init runs initSdks, which sets up the live and short-video SDKs and starts IM. It then touches a
 * series of singletons so their static setup runs in a fixed order. The other methods forward to
 * those singletons: they post EventBus events for relation changes and release, show the square
 * item dialog on the top activity, read official-channel and square-unread state, and log into IM
 * for publishing.
 */
package com.sysavik.module_av;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.ugc.TXUGCBase;
import com.sysavik.lib_common.service.NetworkMonitor;
import com.sysavik.lib_common.square.network.bean.SquareItemDetail;
import com.sysavik.lib_common.util.AppContext;
import com.sysavik.lib_common.util.SafeLiveData;
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.BackGroundTaskHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ChatHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.chatgreet.ChatGreetHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.common_message.CommonMessageHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.infoupdate.InfoUpdateHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.OfficialChannelHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareMsgHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange.StreamChannelChangeHandler;
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenHandler;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.immgr.IMManagerImpl;
import com.sysavik.lib_showme.im.immgr.IMNotificationHandler;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.utils.FilePaths;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.manager.liveroom.RoomCallback;
import com.sysavik.module_av.mlvb.murphy.MurphyModule;
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr;
import com.sysavik.module_av.officialchannel.OfficialChannelService;
import com.sysavik.module_av.square.database.MsgSquareBus;
import com.sysavik.module_av.square.ui.widget.SquareMoreDialog;

import activity.ActivityStack;

import jaltanix.MessageCenter;

import app.event.RelationChangeEvent;
import event.ReleaseEvent;

import audio.player.PlaybackReporter;

import org.greenrobot.eventbus.EventBus;

import com.sysavik.lib_common.util.DebugUtil;

import settings.PreferenceManager;

import share.ShareTraceReporter;

import com.sysavik.module_av.loadmore.ShowcaseRepository;

@Route(path = "/av/service", name = "IAVModuleService")
public class AVModuleServiceImpl implements IAVModuleService {

    /**
     * SDK setup happens in initSdks, which is not part of the interface.
     */
    @Override
    public void init(Context context) {
        initSdks(context);
    }

    @Override
    public void dispatchAction(String action, String data) {
        // Subscribers to RelationChangeEvent receive the action and data strings exactly as
        // passed.
        EventBus.getDefault().post(new RelationChangeEvent(action, data));
    }

    @Override
    public void shareSquareItem(SquareItemDetail detail, ShareTitleFactory factory) {
        SquareMoreDialog moreDialog = new SquareMoreDialog(detail);
        // The factory builds the blocked listener from the item author's user id, so detail and
        // its user info must be non-null.
        moreDialog.setOnBlockedListener(factory.createTitleFunction(detail.getUserInfo().getUserId()));

        // The top activity must be a FragmentActivity, since the dialog is shown through a cast to
        // that type.
        moreDialog.showInActivity((FragmentActivity) ActivityStack.getInstance().getTopActivityLocked(), true);
    }

    @Override
    public Long getLatestTimestamp() {
        // The latest timestamp is the performance id the official channel is currently pushing.
        return OfficialChannelService.getInstance().getPushingPerformanceId();
    }

    @NonNull
    @Override
    public SafeLiveData<Integer> getUnreadCount() {
        // Returns observable data for the unread total across all square messages, so callers
        // watch it for changes instead of polling.
        return MsgSquareBus.instance.getAllUnreadCount();
    }

    public void initSdks(Context context) {
        // 初始化直播、短视频 sdk
        TXLiveBase.setConsoleEnabled(DebugUtil.isDebuggable());
        MurphyModule.INSTANCE.initSdk(context);

        // The app id and both licence values come from RoomLiveCfgMgr; the licence is applied with
        // the context, URL and key together.
        TXLiveBase.setAppID(RoomLiveCfgMgr.instance.getSdkAppId());
        TXUGCBase.getInstance().setLicence(
                context,
                RoomLiveCfgMgr.instance.getVideoLicenseUrl(),
                RoomLiveCfgMgr.instance.getVideoLicenseKey());
        //设置短视频缓存目录与缓存上限
        TXPlayerGlobalSetting.setCacheFolderPath(FilePaths.videoDir);
        // Value passed unchanged to the player's cache limit, in the unit the SDK defines.
        TXPlayerGlobalSetting.setMaxCacheSize(600);

        // 初始化 IM，并注册静态资源通知的处理者
        IMManagerImpl.getInstance().init(context);
        // IM is started before any listener is registered. Static-resource pushes are routed by
        // the enum constant's name to a new IMNotificationHandler.
        MessageCenter.getInstance().registerListener(PushNotificationGroupType.StaticResource.name(), new IMNotificationHandler());

        // 引用 im 通知处理者单例以触发其初始化
        InfoUpdateHandler.INSTANCE.getClass();
        ChatHandler.INSTANCE.getClass();
        StreamChannelChangeHandler.INSTANCE.getClass();
        BackGroundTaskHandler.INSTANCE.getClass();
        SquareMsgHandler.INSTANCE.getClass();
        CommonMessageHandler.INSTANCE.getClass();

        OfficialChannelHandler.INSTANCE.getClass();
        LantaRenHandler.INSTANCE.getClass();
        ChatGreetHandler.INSTANCE.getClass();

        // Live-room push listeners are installed after all the IM notification handlers above
        // exist.
        LiveRoomManager.getInstance().initPushListeners(context);

        // 初始化网络监听
        NetworkMonitor.INSTANCE.getClass();

        // 初始化官方频道服务
        OfficialChannelService.getInstance();

        ShareTraceReporter.INSTANCE.getClass();
        PreferenceManager.getInstance().fetchPreferences();

        SvgaUtil.installSvgaCache(context);

        // Reading MsgSquareBus.instance into a local forces that class to initialise, like the
        // getClass calls above.
        MsgSquareBus squareBus = MsgSquareBus.instance;

        ShowcaseRepository.INSTANCE.getClass();

        // PlaybackReporter gets the application object rather than the context passed in.
        PlaybackReporter.getInstance().init(AppContext.INSTANCE.getApplication());

    }

    @Override
    public void startPublish(ActionCallback callback) {
        // Publishing starts with an IM login whose result is mapped onto ActionCallback. Callers
        // learn only success or failure, not the error code, and a null callback is allowed.
        LiveRoomManager.getInstance().loginIMWithCallback(new RoomCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void stopPublish() {
        LiveRoomManager.getInstance().joinImGroupOnly();
    }

    @Override
    public void release() {
        // This method only posts the event; what gets released depends on the subscribers on the
        // default EventBus.
        EventBus.getDefault().post(new ReleaseEvent());
    }
}
