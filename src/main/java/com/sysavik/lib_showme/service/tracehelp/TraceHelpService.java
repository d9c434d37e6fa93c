/*
 * Records app open and close and live-room entry and exit as field maps sent through TraceManager.
 * Each trace method builds an AspectJ join point and a closure and hands the closure to
 * ExceptionSafeAspect.aroundJoinPoint. When the closure runs, it calls a static report method that
 * does the real work. Room entry stores the group id and an entry time so the matching exit can
 * report a stay duration, and app start stores a time for the app-end duration. init must be
 * called with the Application. It configures the AppsFlyer sender's common payload and registers
 * the lifecycle callbacks that fire the app start and end events.
 */
package com.sysavik.lib_showme.service.tracehelp;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.sysavik.lib_common.aop.safe.ExceptionSafe;
import com.sysavik.lib_common.aop.safe.ExceptionSafeAspect;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.service.traceservice.sender.AppsFlyerSender;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.runtime.reflect.Factory;
import app.profile.RelationType;

public class TraceHelpService {

    /**
     * Static join-point descriptors, built once in the static initializer and reused by every call
     * of the matching trace method.
     */
    private static JoinPoint.StaticPart enterRoomPoint;
    private static JoinPoint.StaticPart exitRoomPoint;

    private static JoinPoint.StaticPart appStartPoint;
    private static JoinPoint.StaticPart appEndPoint;

    /**
     * Preference key for the first-launch flag; its stored boolean defaults to true until
     * isFirstStart writes false.
     */
    private final String firstStartKey = "first_start_trace";
    /**
     * Set from elapsedRealtime by reportAppStart and read by reportAppEnd; it stays 0 until an app
     * start has been traced.
     */
    private long appStartTime = 0;
    /**
     * One minute in milliseconds, the unit that reportAppEnd divides by, so app durations are
     * reported in whole minutes.
     */
    private long minDurationMillis = TimeUnit.MINUTES.toMillis(1);

    /**
     * Only one entry time is kept, so a second entry overwrites it and the next exit measures from
     * the latest entry.
     */
    private long roomEnterTime = 0;//记录进入房间时间
    /**
     * Group ids of rooms entered and not yet exited, created lazily on the first entry. An exit is
     * reported only if its id can be removed from here, so an exit with no prior entry, or a
     * repeated exit, sends nothing.
     */
    private HashSet<String> enteredGroupIds;


    /**
     * The instance comes from ServiceLocator, so the trace state fields belong to whatever
     * instance the locator returns.
     */
    public static TraceHelpService getInstance() {
        return ServiceLocator.get(TraceHelpService.class);
    }

    /**
     * Returns true only while the stored flag is unset or true, and writes false at the same time,
     * so every later call returns false.
     */
    private boolean isFirstStart() {
        boolean ret = PrefUtils.getBoolean(firstStartKey, true);
        if (ret) {
            PrefUtils.putBoolean(firstStartKey, false);
        }

        return ret;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // One AspectJ Factory builds all four static parts; each method signature string lists the
        // traced method's name, declaring class, parameter types and names, and void return.
        Factory joinPointFactory = new Factory("TraceHelpService.java", TraceHelpService.class);
        appStartPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2","traceAppStart","com.sysavik.lib_showme.service.tracehelp.TraceHelpService","","","","void"),94);
        appEndPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2","traceAppEnd","com.sysavik.lib_showme.service.tracehelp.TraceHelpService","","","","void"),107);
        enterRoomPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","traceEnterRoom","com.sysavik.lib_showme.service.tracehelp.TraceHelpService","com.sysavik.lib_common.bean.LiveShowEntity:java.lang.String:java.lang.String","entity:entryWay:entryPoint","","void"),134);
        exitRoomPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1","traceExitRoom","com.sysavik.lib_showme.service.tracehelp.TraceHelpService","com.sysavik.lib_common.bean.LiveShowEntity","entity","","void"),168);
    }

    @ExceptionSafe
    public void traceEnterRoom(LiveShowEntity entity, String entryWay, String entryPoint) {
        try {
            // The argument array and the closure state must use the same order that
            // TraceEnterRoomWork.run casts: service, entity, entryWay, entryPoint, join point.
            JoinPoint joinPoint = Factory.makeJP(enterRoomPoint, this, this, new Object[]{entity, entryWay, entryPoint});
            ExceptionSafeAspect.aspectOf().aroundJoinPoint(new TraceEnterRoomWork(new Object[]{this, entity, entryWay, entryPoint, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable coming out of the aspect, checked or not, reaches the caller unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing for a null entity. Otherwise it marks the group as entered, stamps the entry
     * time and sends RoomEntry with viewer, anchor, live code, region, optional association, room
     * id, follow state, room type and entry source.
     */
    static final void reportRoomEntry(TraceHelpService traceHelpService, LiveShowEntity entity, String entryWay, String entryPoint, JoinPoint pjp) {
        if (entity == null) {
            return;
        }

        if (traceHelpService.enteredGroupIds == null) {
            traceHelpService.enteredGroupIds = new HashSet<>();
        }

        // Being a set, repeated entries into one group collapse into one member, so a single exit
        // clears them all.
        traceHelpService.enteredGroupIds.add(entity.getGroupId());
        //记录进入房间时间
        traceHelpService.roomEnterTime = SystemClock.elapsedRealtime();
        Map<TraceEventField, String> data = new HashMap<>();
        data.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        data.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        data.put(TraceEventField.anchorId, entity.getUser().getUserId());
        data.put(TraceEventField.anchorNickname, entity.getUser().getNickname());
        data.put(TraceEventField.liveCode, entity.getLiveCode());
        data.put(TraceEventField.anchorRegion, SensorRegion.getSensorRegion(entity.getRegionType()));
        if (entity.getAssociation() != null) {
            data.put(TraceEventField.associationId, entity.getAssociation().getAssociationId());
            data.put(TraceEventField.associationName, entity.getAssociation().getName());
        }
        // roomId is filled with the anchor's user id, not a separate room field.
        data.put(TraceEventField.roomId, entity.getUser().getUserId());
        // The value is "true" for any relation type other than RelationType.NotYet, including a
        // null relation, because TextUtils.equals returns false when only one side is null.
        data.put(TraceEventField.isFollowed, String.valueOf(!TextUtils.equals(entity.getUser().getRelationType(), RelationType.NotYet.name())));
        data.put(TraceEventField.roomType, Integer.toString(entity.payRoomType));
        data.put(TraceEventField.entry_way, entryWay);
        data.put(TraceEventField.entry_point, entryPoint);
        TraceManager.getInstance().trace(TraceEvent.RoomEntry, data);
    }

    /**
     * 退出房间
     */
    @ExceptionSafe
    public void traceExitRoom(LiveShowEntity entity) {
        try {
            // The single entity argument becomes the join point's argument list, and the closure
            // state order matches TraceExitRoomWork.run: service, entity, join point.
            JoinPoint joinPoint = Factory.makeJP(exitRoomPoint, this, this, entity);
            ExceptionSafeAspect.aspectOf().aroundJoinPoint(new TraceExitRoomWork(new Object[]{this, entity, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends RoomExit only when the entity's group id was recorded by an entry and is removed now,
     * so each entry yields at most one exit event.
     */
    static final void reportRoomExit(TraceHelpService traceHelpService, LiveShowEntity entity, JoinPoint jp) {
        if (entity == null) {
            return;
        }

        if (traceHelpService.enteredGroupIds == null) {
            return;
        }

        if (!traceHelpService.enteredGroupIds.remove(entity.getGroupId())) {
            return;
        }

        Map<TraceEventField, String> data = new HashMap<>();
        data.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        data.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        data.put(TraceEventField.anchorId, entity.getUser().getUserId());
        data.put(TraceEventField.anchorNickname, entity.getUser().getNickname());
        // This is the number of seconds since the last entry, rounded up, and a zero or negative
        // gap becomes 1. For example, 2500 ms gives 2.5, which ceil turns into 3, while 0 ms gives
        // 1.
        float duration = (SystemClock.elapsedRealtime() - traceHelpService.roomEnterTime) / 1000f;
        duration = duration > 0 ? (int) Math.ceil(duration) : 1;
        data.put(TraceEventField.duration, String.valueOf(Math.abs((int) duration)));
        data.put(TraceEventField.liveCode, entity.getLiveCode());
        data.put(TraceEventField.anchorRegion, SensorRegion.getSensorRegion(entity.getRegionType()));
        if (entity.getAssociation() != null) {
            data.put(TraceEventField.associationId, entity.getAssociation().getAssociationId());
            data.put(TraceEventField.associationName, entity.getAssociation().getName());
        }
        data.put(TraceEventField.roomId, entity.getUser().getUserId());
        TraceManager.getInstance().trace(TraceEvent.RoomExit, data);
    }


    @ExceptionSafe
    private void traceAppStart() {
        try {
            // This method has no arguments, so the join point carries only this as both target and
            // this-object.
            JoinPoint joinPoint = Factory.makeJP(appStartPoint, this, this);
            ExceptionSafeAspect.aspectOf().aroundJoinPoint(new TraceAppStartWork(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stamps appStartTime before sending OPEN_APP so the end event can measure from it. The first
     * flag comes from isFirstStart, which also clears the stored flag.
     */
    static final void reportAppStart(TraceHelpService traceHelpService, JoinPoint pjp) {
        traceHelpService.appStartTime = SystemClock.elapsedRealtime();
        Map<TraceEventField, String> data = new HashMap<>();
        data.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        data.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        data.put(TraceEventField.first, String.valueOf(traceHelpService.isFirstStart())); //是否是第一次启动应用
        TraceManager.getInstance().trace(TraceEvent.OPEN_APP, data);
    }

    @ExceptionSafe
    private void traceAppEnd() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appEndPoint, this, this);
            ExceptionSafeAspect.aspectOf().aroundJoinPoint(new TraceAppEndWork(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This is the number of minutes since appStartTime, rounded up. For example, 90000 ms divided
     * by 60000 gives 1.5, which ceil turns into 2. If no start was traced, appStartTime is 0 and
     * the time since boot is measured instead.
     */
    static final void reportAppEnd(TraceHelpService traceHelpService, JoinPoint pjp) {
        Map<TraceEventField, String> data = new HashMap<>();
        data.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        data.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        float duration = (SystemClock.elapsedRealtime() - traceHelpService.appStartTime) / (float) traceHelpService.minDurationMillis;
        duration = duration > 0 ? (int) Math.ceil(duration) : 1;
        data.put(TraceEventField.duration, String.valueOf((int) duration));
        TraceManager.getInstance().trace(TraceEvent.END_APP, data);
    }

    /**
     * The AppsFlyer UID and device token are read once here. The creator lambda reads server time
     * and user id each time it is invoked, not at init.
     */
    public void init(Application application) {
        final String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(application);
        final String deviceToken = DeviceUtils.getDeviceToken();

        ServiceLocator.get(AppsFlyerSender.class).setCreator(() -> {
            HashMap data = new HashMap<>();
            data.put("appsflyer_id", appsFlyerUID);
            data.put("device_token", deviceToken);
            data.put("terminal", "ANDROID");
            data.put("eventTime", ServerTimeService.getInstance().getServerTime());
            data.put("customer_user_id", UserProfileCache.getInstance().getUserId());
            return data;
        });

        // The superclass decides when the app counts as started or ended. These overrides only add
        // tracing after its hooks run.
        AppLifecycleCallbacks activityLifecycleCallback = new AppLifecycleCallbacks() {
            @Override
            protected void onAppEnd() {
                super.onAppEnd();
                traceAppEnd();
            }

            @Override
            protected void onAppStart() {
                super.onAppStart();
                traceAppStart();
            }
        };
        // Callbacks apply only from registration on, so activities created before init do not
        // count toward app start.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallback);
    }

    // 以非受检方式重新抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original Throwable is thrown as it
        // is. The RuntimeException return type lets callers write throw rethrow(...) to end the
        // method.
        throw (T) thrown;
    }
}
