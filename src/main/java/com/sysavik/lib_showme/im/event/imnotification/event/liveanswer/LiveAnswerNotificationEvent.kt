/*
 * Models a live-room quiz state notification whose resource carries the state, quiz index and end
 * times, and computes countdowns by subtracting the event's timestamp from those end times.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.liveanswer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.AbstractCampaignNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * 直播间答题通知事件
 * 通知子类型：问答状态修改
 */
class LiveAnswerNotificationEvent : AbstractCampaignNotificationEvent<LiveAnswerNotificationEvent.Resource> {
    constructor(user: IMUserEntity, resource: Resource) : 
            super(CampaignNotificationSubType.QuizState, user, resource)



    /** 弹窗结束倒计时 */
    fun dialogCountDownMs(): Int {
        // Example: dialogEndTime 10000 and eventTimeMills 4000 give 6000; a null resource or end
        // time gives 0, and an end time already passed gives a negative value.
        return resource?.dialogEndTime?.let { (it - eventTimeMills).toInt() } ?: 0
    }

    /** 阶段结束倒计时 */
    fun stageCountDownMs(): Int {
        // Uses the same arithmetic on endTime, with the Long difference narrowed to Int.
        return resource?.endTime?.let { (it - eventTimeMills).toInt() } ?: 0
    }

    class Resource : CommonRoomResource() {
        /** 问答状态 */
        @SerializedName("state")
        var state: Int? = null

        /** 答题序号，第几题 */
        @SerializedName("quizIndex")
        var quizIndex: Int? = null

        @SerializedName("endTime")
        var endTime: Long? = null

        /** 弹窗结束毫秒数 */
        @Json(name = "dialogEndTime")
        var dialogEndTime : Long? = 0
    }
}
