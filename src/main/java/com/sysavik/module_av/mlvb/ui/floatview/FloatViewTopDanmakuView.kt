/*
 * Shows scrolling rich-text danmaku on two lines of two MotionLayout slots each, plus a separate
 * noble banner slot fed by its own queue. addDanmaku appends to pendingDanmaku and posts a
 * dispatch, which starts at most one item per call and marks the chosen slot busy in that line's
 * status array; listeners bound in initViews share those arrays and keep updating the slots
 * afterwards. Noble events play one at a time, and each finished or failed banner removes itself
 * and starts the next head of nobleQueue. onShow resets both lines and drops pending and queued
 * items.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.aspect.LoginChecker
import com.alibaba.fastjson.JSON
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.RichTextData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.base.FloatViewBaseViewBinding
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatTopDanmakuBinding
import floatcontrol.FloatTopDanmakuController
import logging.Logger2
import logging.LoggerFactory
import kotlin.math.roundToInt
import richtext.RichTextCodec.MapNode
import richtext.param.ParamContext
import model.RichTextInfo
import extensions.setResetInfo as bindRenderInfo
import router.RouterHolder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

/**
 * Binding-backed float view whose controller is created with this view, so the controller can call
 * back into the internal dispatch, logging and reporting members.
 */
class FloatViewTopDanmakuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FloatViewBaseViewBinding<FloatTopDanmakuController, AvLiveroomFloatTopDanmakuBinding>(context, attrs, defStyleAttr) {

    private val motionLayouts1: MutableList<DanmakuMotionLayout2> =
        mutableListOf()
    private val motionLayouts2: MutableList<DanmakuMotionLayout2> =
        mutableListOf()

    private val danmakuViews1: MutableList<RichTextView> = mutableListOf()
    private val danmakuViews2:MutableList<RichTextView> = mutableListOf()

    // 正在滚动的弹幕
    private val line1Status: Array<Int?> = arrayOf(0, 0)
    private val line2Status: Array<Int?> = arrayOf(0, 0)

    val nobleBannerViews = mutableMapOf<Int, View>()

    private val line1Progress: Array<Float> = arrayOf(0f, 0f)
    private val line2Progress: Array<Float> = arrayOf(0f, 0f)

    // 待定的弹幕
    private val pendingDanmaku: MutableList<RichTextData> = mutableListOf()

    /**
     * Head is the banner now playing; later events wait until the head finishes or fails.
     */
    internal var nobleQueue: LinkedList<NobleBannerNotificationEvent> = LinkedList()
    override fun getLayoutId(): Int = R.layout.av_liveroom_float_top_danmaku

    /**
     * Left empty, so the base class's visibility forcing has no effect on this view.
     */
    override fun setVisible(force: Boolean) {
    }

    override fun onInit(context: Context) {
    }

    internal val logger: Logger2 = LoggerFactory.getLogger("FloatViewTopDanmakuView")

    init {
        // Runs in init, so the four slots, their listeners and the noble margin are ready before
        // any danmaku is added.
        initViews()
    }

    override fun createController(): FloatTopDanmakuController {
        return FloatTopDanmakuController(this)
    }

    override fun onShow() {
        pendingDanmaku.clear()
        motionLayouts1.forEach {
            it.progress = 0f
        }
        // Resetting to 0 lets canUseLine1 offer both slots again even if an earlier animation
        // never reported completion.
        try{
            line1Status[0] = 0
            line1Status[1] = 0
        }catch (e:Exception){
            logger.warn("onResetLine1",e)
        }
        motionLayouts2.forEach {
            it.progress = 0f
        }
        try {
            line2Status[0] = 0
            line2Status[1] = 0
        }catch (e:Exception){
            logger.warn("onResetLine2",e)
        }
        // The noble queue is cleared but the noble MotionLayout is not reset. An in-flight
        // completion will find its event gone from the queue and stop.
        nobleQueue.clear()
    }

    /**
     * 推入贵族气泡
     */
    fun enqueueNobleBanner(event: NobleBannerNotificationEvent) {
        // Only a size of 1 after offer means the queue was empty, so only then is a chain started;
        // otherwise the running banner's completion picks this event up.
        logger.info("showRoomNobleCrossingBroadcast event:${event}")
        nobleQueue.offer(event)
        if (nobleQueue.size == 1) {
            post { pushNobleLine(event) }
        }
    }

    /**
     * Builds a flat string map for a room-entry trace: accessor fields only when logged in, room
     * fields only when the controller's activity listener has a live show, then the entry fields,
     * and sends it as JSON.
     */
    internal fun reportPendantClick(eventName: String) {
        val paramsMap = hashMapOf<String, String>()
        if (LoginChecker.isLoggedIn()) {
            paramsMap["accessor_id"] = UserProfileCache.getInstance().uid
            paramsMap["accessor_nickname"] = UserProfileCache.getInstance().nickName
        }

        this.controller?.activityListener?.let { liveRoomActivityInfo ->
            liveRoomActivityInfo.liveShow?.let { liveShow ->
                paramsMap[TraceEventField.anchorId.name] = liveShow.user.userId
                paramsMap[TraceEventField.anchorNickname.name] = liveShow.user.nickname
                paramsMap[TraceEventField.liveCode.name] = liveShow.liveCode
                paramsMap[TraceEventField.anchorRegion.name] = SensorRegion.getSensorRegion(liveShow.regionType)
                if (liveShow.association != null) {
                    paramsMap[TraceEventField.associationId.name] = liveShow.association.associationId
                    paramsMap[TraceEventField.associationName.name] = liveShow.association.name

                }
                // roomId is filled with the anchor's user id, the same value as anchorId.
                paramsMap[TraceEventField.roomId.name] = liveShow.user.userId
                paramsMap[TraceEventField.roomType.name] = liveShow.payRoomType.toString() //房间收费类型

            }
        }

        paramsMap["entry_way"] = "点击横幅"
        paramsMap["entry_point"] = eventName
        val traceService =
            RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        traceService.tracePendantClick(TraceEvent.RoomEntry.name, JSON.toJSONString(paramsMap))
    }



    /**
     * Hooks a slot to its line's status array and slot index, so the listeners can change that
     * slot's state in the array shared with the dispatch code.
     */
    private fun bindMotionListeners(
        motion: DanmakuMotionLayout2,
        position: Int,
        danmakuStatus: Array<Int?>
    ) {
        motion.setWholeInScreenListener(SetDanmakuPlaying(danmakuStatus, position))
        motion.addTransitionListener(FloatViewTopDanmakuViewBindListenerClosure2(danmakuStatus, position, this))
    }

    /**
     * 线路1是否可以使用
     */
    private fun canUseLine1(): Boolean {
        // A line is usable only when none of its slots is 1, at least one is 0, and something is
        // waiting; e.g. [0, 1] blocks the line even though slot 0 is idle.
        return !line1Status.contains(1) &&
                line1Status.contains(0) &&
                pendingDanmaku.size > 0
    }

    /**
     * 线路2是否可以使用
     */
    private fun canUseLine2(): Boolean {
        return !line2Status.contains(1) &&
                line2Status.contains(0) &&
                pendingDanmaku.size > 0
    }

    /**
     * True if either line could take the next pending item, checked again before each slot claim.
     */
    private fun hasFreeLine(): Boolean {
        return canUseLine1() || canUseLine2()
    }

    private fun initViews() {
        logger.info("初始化弹幕控件")
        // Each slot gets its own start/end constraint pair so the four animations run
        // independently.
        binding.motionDanmaku11.setTransition(R.id.start1_1, R.id.end1_1)
        binding.motionDanmaku12.setTransition(R.id.start1_2, R.id.end1_2)
        binding.motionDanmaku21.setTransition(R.id.start2_1, R.id.end2_1)
        binding.motionDanmaku22.setTransition(R.id.start2_2, R.id.end2_2)

        motionLayouts1.add(binding.motionDanmaku11)
        motionLayouts1.add(binding.motionDanmaku12)
        motionLayouts2.add(binding.motionDanmaku21)
        motionLayouts2.add(binding.motionDanmaku22)

        danmakuViews1.add(binding.danmaku11)
        // Each view gets a fresh default render info before its first use.
        binding.danmaku11.bindRenderInfo(defaultRichTextInfo)
        danmakuViews1.add(binding.danmaku12)
        binding.danmaku12.bindRenderInfo(defaultRichTextInfo)
        danmakuViews2.add(binding.danmaku21)
        binding.danmaku21.bindRenderInfo(defaultRichTextInfo)
        danmakuViews2.add(binding.danmaku22)
        binding.danmaku22.bindRenderInfo(defaultRichTextInfo)

        val noblePadding = ScreenUtil.dimenToPx(R.dimen.d_40)
        (binding.motionDanmaku31.layoutParams as RelativeLayout.LayoutParams).apply {
            // Integer arithmetic: for a 1334 px tall screen the first term is 1334 * 274 / 667 =
            // 548, then twice the d_40 padding is added and d_60 subtracted.
            topMargin = ScreenUtil.screenHeight() * 274 / 667 + noblePadding * 2 - AppContext.context.resources.getDimensionPixelSize(
                R.dimen.d_60)
        }

        motionLayouts1.forEachIndexed { index, motionDanmakuLayout2 ->
            bindMotionListeners(motionDanmakuLayout2, index, line1Status)
        }
        motionLayouts2.forEachIndexed { index, motionDanmakuLayout2 ->
            bindMotionListeners(motionDanmakuLayout2, index, line2Status)
        }
    }

    internal fun dispatchPendingDanmaku(){
        if (canUseLine1()) {
            startDanmakuOnLine(1, line1Status, motionLayouts1, danmakuViews1)
        } else if (canUseLine2()) {
            startDanmakuOnLine(2, line2Status, motionLayouts2, danmakuViews2)
        }
    }

    /**
     * Claims the first idle slot, renders the oldest pending item into that slot's view and
     * removes it from the queue; the render error callback puts the slot back to idle.
     */
    private fun startDanmakuOnLine(position: Int, danmakuStatus: Array<Int?>, motionLayouts:MutableList<DanmakuMotionLayout2>, danmakus:MutableList<RichTextView>){
        danmakuStatus.forEachIndexed { index, status ->
            if (hasFreeLine()) {
                //point to idle line
                if (status == 0) {
                    // Marked busy before rendering, so a dispatch running before the render
                    // callbacks sees the line as occupied.
                    danmakuStatus[index] = 1
                    // Shared between the image load listener and the after-set handler, letting
                    // the handler read a node captured while the rich text loaded.
                    val colorNode = AtomicReference<MapNode?>()
                    danmakus[index].let { view ->
                        val xml = pendingDanmaku[0].context ?: ""
                        TextViewRenderer.apply2TextView(textView = view,
                            xmlStr = xml,
                            param = ParamContext(
                                UrlLoadListener(colorNode),
                                WebpRichTextImageBuilder(context)
                            ),
                            onBeforeSetText = DanmakuEventFilter,
                            onAfterSetText = DanmakuEventHandler(colorNode, this, motionLayouts, index, danmakus, position),
                            onError = SetDanmakuIdle(danmakuStatus,index))
                    }
                    // The item leaves the queue once rendering is requested, whether or not it
                    // later succeeds.
                    pendingDanmaku.removeAt(0)
                    // Returning here keeps it to one slot per call even if the other slot is also
                    // idle.
                    return
                }
            }
        }
    }

    /**
     * Installs load, failure and click callbacks on the pendant, hides the container, then starts
     * loading; the animation begins only in the load-success callback.
     */
    internal fun pushNobleLine(nobleEvent: NobleBannerNotificationEvent?) {
        if (nobleEvent == null) return
        val containerView = binding.motionDanmaku31
        val noblePendant = binding.danmaku31
        // Posted on the noble container so its measured width is available for the duration
        // calculation.
        noblePendant.onNetImageLoadSucceed = {
            val noble = noblePendant.findViewById<View>(R.id.noble_container) as WrapWidthFrameLayout
            noble.post {
                containerView.progress = 0f
                logger.debug("开始进入")
                binding.motionDanmaku31.visibility = View.VISIBLE
                // Normal banners scroll straight to end3_1; other types slide in to middle3_1 and
                // continue through the completion chain.
                containerView.setTransition(
                    R.id.start3_1,
                    if(nobleEvent.resource.danmakuType == "DANMAKU_TYPE_NORMAL") R.id.end3_1 else R.id.middle3_1
                )
                val nobleWidth = noble.measuredWidth
                val screenWidth = ScreenUtils.screenWidth()
                // Scales 7500 ms by (banner width + screen width) / (2 * screen width); e.g. a 540
                // px banner on a 1080 px screen gives 7500 * 1620 / 2160 = 5625 ms, and a banner
                // as wide as the screen gets 7500 ms.
                val duration = (7500L * ((nobleWidth + screenWidth.toFloat()) / (screenWidth.toFloat() * 2f))).roundToInt()
                logger.info("pushNobleLine 加载完成，duration=$duration, ,弹幕宽度$nobleWidth，屏幕宽度${screenWidth},推入屏幕")
                containerView.setTransitionDuration(
                    if(nobleEvent.resource.danmakuType == "DANMAKU_TYPE_NORMAL") duration else 500
                )
                containerView.transitionToEnd()
                // Set after transitionToEnd and replaced on every call, so only the listener of
                // the latest banner handles completions.
                containerView.setTransitionListener(object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    }

                    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                        when(currentId){
                            // Second stage for non-normal banners: hold from middle3_1 to
                            // middle3_2 for 5000 ms.
                            R.id.middle3_1 -> {
                                logger.debug("进入结束")
                                motionLayout?.setTransition(R.id.middle3_1, R.id.middle3_2)
                                motionLayout?.setTransitionDuration(5000)
                                motionLayout?.transitionToEnd()
                            }

                            // Third stage: leave from middle3_1 to end3_1 in 500 ms, which ends in
                            // the end3_1 branch below.
                            R.id.middle3_2 -> {
                                logger.debug("停留结束")
                                motionLayout?.setTransition(R.id.middle3_1, R.id.end3_1)
                                motionLayout?.setTransitionDuration(500)
                                motionLayout?.transitionToEnd()
                            }

                            R.id.end3_1 -> {
                                logger.debug("移出结束")
                                // The finished event is removed before the next head is read, so
                                // the chain stops when the queue is empty, where pushNobleLine
                                // returns on null, or when the event was already dropped.
                                if (nobleQueue.remove(nobleEvent)) {
                                    pushNobleLine(nobleQueue.firstOrNull())
                                }
                            }
                        }
                    }

                    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                    }

                })
            }
        }
        // A failed load drops this event and tries the next head at once; an empty queue gives
        // null and the call returns.
        noblePendant.onNetImageLoadFailed = { t: Throwable? ->
            logger.error("弹幕加载失败:${t?.message}")
            nobleQueue.remove(nobleEvent)
            pushNobleLine(nobleQueue.firstOrNull())
        }
        // Pendant clicks report a room entry with the point type as entry_point.
        noblePendant.onClickTrack = { pointType: String ->
            reportPendantClick(pointType)
        }
        // Kept hidden until the load-success callback shows it at progress 0.
        containerView.visibility = View.GONE
        // Only an empty animation URL falls back to the plain resource; null still goes to the animation path
        if (!nobleEvent.resource?.fullscreenAnimationUrl.equals("")) {
            noblePendant.startAnimate(nobleEvent)
        } else {
            noblePendant.loadDanmakuResource(nobleEvent)
        }
    }

    /**
     * Only visibility changes; queues, statuses and running transitions are left as they are.
     */
    fun hideDanmakuView() {
        logger.info("隐藏弹幕View")
        motionLayouts1.forEach {
            it.visibility = View.GONE
        }
        motionLayouts2.forEach {
            it.visibility = View.GONE
        }
        binding.motionDanmaku31.visibility = View.GONE
    }

    fun showDanmakuView() {
        logger.info("展示弹幕View")
        motionLayouts1.forEach {
            it.visibility = View.VISIBLE
        }
        motionLayouts2.forEach {
            it.visibility = View.VISIBLE
        }
        binding.motionDanmaku31.visibility = View.VISIBLE
    }

    /**
     * Posting defers dispatch to the UI thread's next loop turn, after the item is already queued.
     */
    fun addDanmaku(event: RichTextData) {
        logger.info("队行新增弹幕数据")
        pendingDanmaku.add(event)
        post { dispatchPendingDanmaku() }
    }

    /**
     * Callback receiving an image URL and its rich-text map node, if any.
     */
    interface ImageLoadListener {
        fun onImageLoad(url: String, nodeParam: MapNode?)
    }

    /**
     * A getter, so each access builds a new RichTextInfo and no slot shares an instance.
     */
    val defaultRichTextInfo: RichTextInfo
        get() = RichTextInfo(
            0, Int.MAX_VALUE, 0, null, null,
            0, 0, 0, 0, 0, 0, 0, 0, 51
        )

}
