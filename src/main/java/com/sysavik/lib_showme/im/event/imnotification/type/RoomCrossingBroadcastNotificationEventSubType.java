/*
 * Maps each cross-room broadcast subtype to the event class to build and the NotificationHandler
 * that processes it. Eleven constants carry an event class and an AcceptHandler taken from
 * ServiceLocator once, while the enum class initializes; None, Burst and HourResultMsg carry null
 * for both. Handlers are stored with no setter, so the locator must hold an AcceptHandler before
 * this enum is first touched. Callers reading either getter must therefore handle null for the
 * three empty constants.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingAutumnStarGiftBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingAutumnStarTaskBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingCommonBannerBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingGiftBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingLuckDrawBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingTanabataGiftBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingUnionGloryThroneBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingUnionLootResultBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingUnionStreamUpBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingUnionWinnerBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.StreamUpRoomCrossingBroadcastNotificationEvent;

import im.handler.AcceptHandler;
import im.handler.NotificationHandler;

/**
 * Enumeration, the Room subtype of Crossing Broadcast push message
 */
public enum RoomCrossingBroadcastNotificationEventSubType {
    /**
     * Has no event class and no handler, so both getters return null for it.
     */
    None(null, null),
    /**
     * 礼物
     */
    Gift(RoomCrossingGiftBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 幸运抽奖
     */
    LuckyDraw(RoomCrossingLuckDrawBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * Like None and HourResultMsg, declared with neither event class nor handler, so a caller that
     * selects it has nothing to build or dispatch to.
     */
    Burst(null, null),
    /**
     * 时段结果
     */
    HourResultMsg(null, null),
    /**
     * 年度盛典
     */
    Annual_Stream_Up(StreamUpRoomCrossingBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 冠军赛获胜用户
     */
    Union_Winner(RoomCrossingUnionWinnerBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 冠军赛开播
     */
    Union_Stream_Up(RoomCrossingUnionStreamUpBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 冠军赛掠夺结果
     */
    Union_Loot_Result(RoomCrossingUnionLootResultBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 冠军赛荣耀宝座
     */

    Union_Glory_Throne(RoomCrossingUnionGloryThroneBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 七夕礼物
     */
    Qixi21_Gift(RoomCrossingTanabataGiftBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 秋季星礼物
     */
    Autumn_Star_Gift(RoomCrossingAutumnStarGiftBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),
    /**
     * 秋季星任务
     */
    Autumn_Star_Task(RoomCrossingAutumnStarTaskBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),

    /**
     * 通用横幅
     */
    CommonBanner(RoomCrossingCommonBannerBroadcastNotificationEvent.class, ServiceLocator.getService(AcceptHandler.class)),;

    /**
     * Message Subtype Class
     */
    private Class<?> mEventClass;
    /**
     * Message Subtype handler
     */
    private NotificationHandler mHandler;

    /**
     * Stores both values as given, null included, and nothing reassigns them afterwards.
     */
    RoomCrossingBroadcastNotificationEventSubType(Class<?> eventClass, NotificationHandler handler) {
        mEventClass = eventClass;
        mHandler = handler;
    }

    /**
     * Returns null for None, Burst and HourResultMsg; for Annual_Stream_Up it returns
     * StreamUpRoomCrossingBroadcastNotificationEvent, whose name does not follow the RoomCrossing
     * prefix the other event classes use.
     */
    public Class<?> getEventClass() {
        return mEventClass;
    }

    /**
     * Returns null for the three empty constants; each other constant holds whatever the locator
     * returned for AcceptHandler at enum initialization.
     */
    public NotificationHandler getHandler() {
        return mHandler;
    }

}
