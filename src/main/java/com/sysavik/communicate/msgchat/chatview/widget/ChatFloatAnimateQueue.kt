/*
 * Queue controller for the chat gift animation view; it orders pending AnimateEvents with
 * comparePriority.
 */
package com.sysavik.communicate.msgchat.chatview.widget

import app.im.comment.AnimateEvent
import com.sysavik.module_av.mlvb.base.FloatViewQueueController
import app.messagequeue.MessageQueue

/**
 * 礼物动画队列控制器
 *
 */
class ChatFloatAnimateQueue(floatView: ChatFloatAnimateView)
    :FloatViewQueueController<AnimateEvent,ChatFloatAnimateView>(floatView) {

    override fun init() {

    }

    override fun createQueue(): MessageQueue<AnimateEvent> {
        return MessageQueue.MessageQueueFactory.createPriority<AnimateEvent>({ o1, o2 -> comparePriority(o1, o2) }, null, null)
    }

    // 优先级高的在前，优先级相同时先创建的在前
    private fun comparePriority(o1: AnimateEvent, o2: AnimateEvent): Int {
        // Equal priorities fall back to creation time: events created at 1000 and 1200 give 1000 -
        // 1200 = -200, so the earlier one sorts first.
        return if (o2.priority == o1.priority) {
            (o1.eventCreateTime - o2.eventCreateTime).toInt()
        } else {
            // A negative result puts o1 first: priorities 5 and 3 give 3 - 5 = -2, so the priority
            // 5 event plays first.
            o2.priority - o1.priority
        }
    }

}
