/*
 * Maps each LantaRen notification subtype to its event class and a handler function. Each entry
 * builds its handler once, when the enum is initialised. As a result, handler state such as
 * lastInfoTime lasts as long as the enum and is shared by every dispatch of that subtype. The
 * event classes pass their own entry back to the base class constructor as the subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import base.BaseBean

/**
 * eventClass must be a BaseBean subclass. handler takes Any?, and the shown handlers ignore
 * arguments of any other event type.
 */
enum class LantaRenSubType(
    val eventClass: Class<out BaseBean>,
    val handler: (Any?) -> Unit
) {
    Seats(
        LantaRenSeatsNotificationEvent::class.java,
        LantaRenSeatsNotificationEventHandler()
    ),
    SeatScreenTip(
        LantaRenSeatScreenTipNotificationEvent::class.java,
        LantaRenSeatScreenTipNotificationEventHandler()
    ),
    SeatTip(
        LantaRenSeatTipNotificationEvent::class.java,
        LantaRenSeatTipNotificationEventHandler()
    ),
    PullVideoStream(
        LantaRenObsLivePullStreamNotificationEvent::class.java,
        LantaRenObsLivePullStreamNotificationEventHandler()
    ),
    StopPullVideoStream(
        LantaRenObsLiveStopPullVideoStreamEvent::class.java,
        LantaRenObsLiveStopPullVideoStreamEventHandler()
    ),
    /**
     * This entry's handler filters by the event's eventTime, while the Seats handler filters by
     * the payload timestamp.
     */
    UserCounterIncome(
        LantaRenSeatsUserCounterIncomeNotificationEvent::class.java,
        LantaRenSeatsUserCounterIncomeNotificationEventHandler()
    ),
    RoomInfo(
        LantaRenRoomInfoUpdateEvent::class.java,
        LantaRenRoomInfoUpdateEventHandler()
    ),
    AudioRoomEmote(
        LantaRenEmojiNotificationEvent::class.java,
        LantaRenEmojiNotificationEventHanlder()
    ),
    AudioRoomRandomEmote(
        LantaRenRandomEmojiNotificationEvent::class.java,
        LantaRenRandomEmojiNotificationEventHanlder()
    ),
    QueueUp(
        LantaRenQueueUpNotificationEvent::class.java,
        LantaRenQueueUpNotificationEventHanlder()
    )
}
