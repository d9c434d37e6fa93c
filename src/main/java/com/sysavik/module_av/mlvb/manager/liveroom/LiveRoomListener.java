/*
 * Callback contract through which a live room passes incoming events to its owner. The events
 * include raw events and messages, user updates, departures and state changes, mutes, denials,
 * permission changes, game notifications and general notifications. Each event type has its own
 * method, so an implementation must supply all of them even when it ignores some.
 * getLifecycleOwner returns the Android LifecycleOwner the implementation ties itself to.
 */
package com.sysavik.module_av.mlvb.manager.liveroom;

import androidx.lifecycle.LifecycleOwner;

import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameBurstNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameGroupNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.UserDeniedNotificationEvent;

public  interface LiveRoomListener {
    void onRawEvent(Object event);

    void onUserUpdate(String fromId, String userState);

    void onRefresh();

    void onUserLeft(String fromId);

    /**
     * The wildcard type argument lets any subtype of the game notification event be delivered
     * through this one method.
     */
    void onGameNotification(AbstractGamesNotificationEvent<?> customerNotifyEvent);


    void onGameGroupNotification(GameGroupNotificationEvent data);

    void onGameBurstNotification(GameBurstNotificationEvent data);

    /**
     * Unlike onNotificationReceived, this variant also carries the sender's id next to the event.
     */
    void onNotification(AbstractNotificationEvent<?,?,?> customerNotifyEvent, String fromId);

    void onNotificationReceived(AbstractNotificationEvent<?, ?, ?> notificationEvent);

    void onUserStateChanged(String fromId, String userState);

    void onUserMuted(String command);

    /**
     * 拒绝接收用户
     */
    void onUserDenied(UserDeniedNotificationEvent deniedNotificationEvent);

    /**
     * 权限变更
     * @param isOnlyUni 是否只给uniapp推消息
     * @param isForceStop 收到该信令后 是否停止直播一下
     */
    void onUserPermissionChanged(String command, boolean isOnlyUni, boolean isForceStop);

    void onRawMessage(Object command);

    LifecycleOwner getLifecycleOwner();
}
