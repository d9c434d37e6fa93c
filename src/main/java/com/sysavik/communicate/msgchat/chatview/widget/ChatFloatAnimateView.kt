/*
 * Full-screen overlay that plays chat gift animations one at a time. createController attaches a
 * ChatFloatAnimateQueue. For each event the queue hands over, showItem logs it, notifies a
 * GiftAnimationEvent through onSend, and starts the animation from the event's fullscreen URL. The
 * callback's onComplete asks the controller for the next event, so the queue moves on only when
 * the current animation finishes.
 */
package com.sysavik.communicate.msgchat.chatview.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import animation.GiftAnimationEvent
import app.im.comment.AnimateEvent
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADynamicEntity
import com.sysavik.communicate.R
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView
import kotlinx.android.synthetic.main.communicate_chat_float_animate.view.*

/**
 * 聊天页礼物动画浮层视图
 *
 * **功能描述**：
 * 展示全屏礼物动画。
 *
 * **相关事件**：
 * - [AnimateEvent]：动画事件，包含全屏动画地址、优先级等信息。
 *
 * @param context 上下文环境，用于初始化视图与资源加载。
 * @param attrs 布局属性集，支持 XML 属性解析。
 * @param defStyleAttr 默认主题样式资源 ID。
 */
class ChatFloatAnimateView : FloatViewBaseQueueView<AnimateEvent, ChatFloatAnimateQueue> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInit(context: Context?) {

    }

    override fun onShow() {
        // Stops any animation still running on giftAnimateView when the view is shown.
        giftAnimateView.stopAnimation()
    }

    override fun createController(): ChatFloatAnimateQueue {
        return ChatFloatAnimateQueue(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.communicate_chat_float_animate
    }

    // Left empty, so the force flag has no effect in this view.
    override fun setVisible(force: Boolean) {

    }

    override fun showItem(event: AnimateEvent) {
        val url = event.fullscreenAnimationUrl
        DebugMgr.getInstance().log("动画","展示礼物动画"+event.eventName+url)
        (event as? GiftAnimationEvent)?.onSend()
        giftAnimateView.startAnimate(url, object : LiveRoomAnimateView.AnimateCallback {
            // fetchText2, fetchImage2 and getDynamicItem all return null, so no replacement text,
            // image or dynamic entity is supplied and the animation plays its own contents.
            override fun fetchText2(tag: String): String? {
                return null
            }

            override fun fetchImage2(tag: String): Bitmap? {
                return null
            }

            override fun getDynamicItem(videoItem: SVGAVideoEntity): SVGADynamicEntity? {
                return null
            }

            override fun onComplete() {
                // This is the only place in this view that moves the queue on to the next event.
                controller.playNext()
            }
        })
    }


}
