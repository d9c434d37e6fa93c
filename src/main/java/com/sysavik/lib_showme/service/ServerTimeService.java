/*
 * Estimates server time from one fetched seconds timestamp plus its offset from the device uptime
 * clock. The constructor registers on EventBus, and login events then trigger a sync while none
 * has succeeded. getServerTime also starts a sync when none is held, and meanwhile returns the
 * phone clock. On success the handler fills serverTime and timeOffset and passes the timestamp on
 * to ServerTimeUtil and to a routed channel service.
 */
package com.sysavik.lib_showme.service;

import android.os.SystemClock;

import com.sysavik.lib_common.bean.SysInfoNow;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ServerTimeUtil;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_showme.service.officialchannel.IOfficialChannelService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.video.ApiClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.ResultEvent;
import log.Logger;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import router.RouterHolder;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务器时间服务
 */
public class ServerTimeService {

    /**
     * 从服务器同步下来的秒级时间戳，未获取时为0
     */
    private long serverTime = 0;

    /**
     * 时间差
     * <p>
     * 服务器时间(秒) = 开机时长(秒) + 时间差
     */
    private long timeOffset = 0;


    public static ServerTimeService getInstance() {
        return ServiceLocator.get(ServerTimeService.class);
    }

    public ServerTimeService() {
        EventBus.getDefault().register(this);
        // This covers a user already logged in when the instance is created, who gets no later
        // login event.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            onLogin(new ResultEvent(true, UserProfileCache.getInstance().getUserId2()));
        }
    }

    /**
     * 获取服务器时间。
     * 若已获取服务器时间，则返回，若未获取，则返回手机时间
     *
     * @return 毫秒级时间戳
     */
    public long getServerTime() {
        // A serverTime of 0 means no sync has succeeded yet. The sync call returns at once if one
        // is pending.
        if (serverTime == 0) {
            DebugMgr.getInstance().log("时间", "未获得服务器时间，本机时间" + DateUtils3.formatTime(System.currentTimeMillis()));
            syncServerTime();
            return System.currentTimeMillis();
        } else {
            DebugMgr.getInstance().log("时间", "本机时间:" + DateUtils3.formatTime(System.currentTimeMillis()) + "，服务器时间"
                    + DateUtils3.formatTime((android.os.SystemClock.elapsedRealtime() / 1000 + timeOffset) * 1000) + "，差值：" + timeOffset);
            /**
             * 时间差以秒计，结果换算为毫秒
             */
            return (android.os.SystemClock.elapsedRealtime() / 1000 + timeOffset) * 1000;
        }
    }

    /**
     * 是否正在向服务器获取时间
     */
    private volatile boolean syncing = false;

    /**
     * 向服务器获取时间
     * 若成功，则计算与手机系统的时间差
     */
    public void syncServerTime() {
        // While a request is pending, further calls from getServerTime or onLogin send nothing.
        if (syncing) {
            return;
        }
        syncing = true;
        DebugMgr.getInstance().log("时间", "执行获取服务器时间");

        ApiClient.getHttpService().getSysInfoNow()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<SysInfoNow>() {
                    @Override
                    protected void onSuccess(SysInfoNow s) {
                        //记录，从服务器同步下来的秒级时间戳
                        serverTime = s.getTimestamp();
                        //校准ServerTimeUtil
                        boolean calibrateSuccess = ServerTimeUtil.Companion.getInstance()
                                .calibrate(s.getTimestamp() * 1000, true);
                        if (calibrateSuccess) {
                            Logger.d("ServerTimeUtil", "[setTime] timestamp=" + s.getTimestamp() + " from:system-service/sysinfo/now");
                        }
                        IOfficialChannelService service = (IOfficialChannelService) RouterHolder.getInstance().build("/officialchannellive/service").navigation();
                        service.setChannelId(s.getTimestamp() * 1000);
                        //计算时间差值
                        timeOffset = serverTime - android.os.SystemClock.elapsedRealtime() / 1000;
                        syncing = false;
                        DebugMgr.getInstance().log("时间", "获得服务器时间，成功：" + DateUtils3.formatTime(serverTime * 1000)
                                + "，差值：" + timeOffset);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DebugMgr.getInstance().log("时间", "获得服务器时间，失败");
                        // Clearing the flag lets the next getServerTime or login event retry, and
                        // serverTime stays 0 meanwhile.
                        syncing = false;
                    }
                }.setShowErrorToast(false));

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogin(ResultEvent newEvent) {
        // The check skips failed logins and any login after a successful sync.
        if (newEvent.success && serverTime == 0) {
            //重点记录 notify login success uid
            Logger.d("ServerTimeService", "notify login success uid=" + (newEvent.message == null ? "" : newEvent.message));
            syncServerTime();
        }
    }


}
