package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import base.BaseBean

/**
 * description : EventType分类
 */


enum class OfficialChannelSubType(val eventClass: Class<out BaseBean>, val handler: (Any?) -> Unit) {

    /**
     * 官方公众号信息事件
     */
    Info(OfficialChannelInfoNotificationEvent::class.java, OfficialChannelInfoNotificationEventHandler()),

    /**
     * 关注主播 刷新公众号列表
     */
    FollowAnchor(OfficialChannelFollowAnchorNotificationEvent::class.java, OfficialChannelFollowAnchorNotificationEventHandler()),

    /**
     * 官方公众号将要开始直播消息事件
     */
    PrepareEnter(OfficialChannelPrepareEnterNotificationEvent::class.java, OfficialChannelPrepareEnterNotificationEventHandler()),


    /**
     * 弹出跟随弹窗
     */
    PrepareFollow(OfficialChannelPrepareFollowNotificationEvent::class.java, OfficialChannelPrepareFollowNotificationEventHandler()),

    /**
     * 弹出关注弹窗
     */
    PrepareFocus(OfficialChannelPrepareFocusNotificationEvent::class.java, OfficialChannelPrepareFocusNotificationEventHandler()),


    /**
     *  星星值
     */
    StarNum(OfficialChannelStarNumNotificationEvent::class.java, OfficialChannelStarNumNotificationEventHandler())
}
