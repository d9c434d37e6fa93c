/*
 * Maps each square notification subtype to the event class its message is parsed into and to the
 * handler that is invoked with that parsed event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import base.BaseBean

enum class SquareSubType(val eventClass: Class<out BaseBean>, val handler: (Any) -> Unit) {
    Like(SquarePraiseNotificationEvent::class.java, SquareLikeNotificationHandler()),
    Comment(SquareCommentNotificationEvent::class.java, SquareCommentNotificationHandler()),
    Reply(SquareReplyNotificationEvent::class.java, SquareReplyNotificationHandler()),
    Reward(SquareRewardNotificationEvent::class.java, SquareRewardNotificationHandler()),
}
