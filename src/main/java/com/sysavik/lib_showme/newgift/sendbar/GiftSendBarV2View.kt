/*
 * Drives the gift sending bar: a horizontal list of preset gift quantities, a normal send button
 * that swaps with an animated combo button, balance and recharge entries, and the lucky gift prize
 * effects. A send starts from the send button or from the combo button's onAddCount. It goes
 * through onSendClick, which plays the press animation and haptics and then calls
 * presenter.notifyQuantityChanged. Lucky results arrive as GiftDialogInteraction events on
 * EventBus. Levels 3 and 4 play an SVGA popup, and wins that overlap are queued in prizePositions.
 * Other levels fly five coin images along Bezier curves toward whichever balance entry is visible.
 * comboMode, comboCount and selectedIndex are read and written through getters and setters, and
 * several helper objects are built with a reference to this view.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.aop.click.SingleClick
import com.sysavik.lib_common.bean.GiftSendNumInfoEntity
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionGiftSendBarV2Binding
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.adapter.GiftSendNumAdapter
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache
import com.sysavik.lib_showme.utils.SvgaUtil
import app.dialog.BaseBindingView
import rxbus.EventBus
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import app.rx.BaseObserver
import log.Logger
import logging.Logger2
import logging.LoggerFactory
import activity.ActivityStack

/**
 * 送礼栏视图（v2）
 */
class GiftSendBarV2View(
    context: Context,
    isDark: Boolean,
    hideCombo: Boolean
) : BaseBindingView<GiftSendBarPresenter, AvLiveroomFunctionGiftSendBarV2Binding>(context) {

    /**
     * The presenter is built with this view; the view asks it for the gift id and tells it about
     * cancels and quantity changes.
     */
    override fun createPresenter(): GiftSendBarPresenter = GiftSendBarPresenter(this)

    // 送礼类型，为 0 时走普通送礼点击
    private var sendType: Int = 0
    /**
     * Holds the data of the last "LuckyGiftDown" event as text. While it equals "1", each flying
     * coin is removed after its first short hop instead of going on to its curve.
     */
    internal var luckyDownValue: String? = null

    //礼物数量列表适配器
    private var giftNumAdapter: GiftSendNumAdapter? = null
    /**
     * Wraps giftNumAdapter as its only binder and owns the item list, so item lookups and change
     * notifications for the quantity list go through this adapter.
     */
    private var multiAdapter: MultipleViewTypeAdapter? = null

    /**
     * Position of the selected quantity in the list. updateCustomNum compares it with the last
     * position, and resetGiftNumSelection sets it back to 0.
     */
    private var selectedIndex: Int = 0
    /**
     * True while the combo button is shown instead of the normal send button; only setComboMode
     * changes it.
     */
    private var comboMode: Boolean = false
    /**
     * Combo counter. The combo press paths raise 0 to 1 before showing it, and resetCombo and
     * setComboMode(false) set it back to 0.
     */
    private var comboCount: Int = 0

    internal val logger: Logger2 = LoggerFactory.getLogger("GiftSendBarV2View")

    /**
     * Built on the first press by playClickAnimator and restarted on later presses.
     */
    private var sendAnimatorSet: AnimatorSet? = null
    /**
     * Lucky prizes that arrived while the SVGA popup was still playing, kept in arrival order.
     */
    internal val prizePositions: MutableList<PrizePosition> = ArrayList()
    private var balance: String = ""

    /**
     * Preset quantities, with "1" selected at start. The last entry is the custom quantity slot
     * showing the gift_ele_custom label, and updateCustomNum and resetGiftNumSelection find it by
     * being last.
     */
    private val giftNumList: List<GiftSendNumInfoEntity> = listOf(
        GiftSendNumInfoEntity("1", true),
        GiftSendNumInfoEntity("10", false),
        GiftSendNumInfoEntity("66", false),
        GiftSendNumInfoEntity("188", false),
        GiftSendNumInfoEntity("520", false),
        GiftSendNumInfoEntity("1314", false),
        GiftSendNumInfoEntity("9999", false),
        GiftSendNumInfoEntity(this.context.resources.getString(R.string.gift_ele_custom), false)
    )

    /**
     * Collects the EventBus subscription and is handed out through getDisposables.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.av_liveroom_function_gift_send_bar_v2

    /**
     * Builds the quantity list and binds the entry click handlers and the current gift's send
     * click. It then subscribes to GiftDialogInteraction events for lucky gift results.
     */
    override fun onViewCreated() {
        initGiftNumList()
        bindClickListeners()

        val observable = EventBus.getInstance().observe(GiftDialogInteraction::class.java)
        val activity: Activity? = ActivityStack.getInstance().getTopActivity()
        val baseActivity: BaseActivity<*>? = activity as? BaseActivity<*>
        // The subscription is bound to the lifecycle of the top activity when that activity is a
        // BaseActivity.
        observable.compose(baseActivity?.bindToLifecycle())
            .subscribe(object : BaseObserver<GiftDialogInteraction>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(result: GiftDialogInteraction?) {
                    // Tags other than the two below are ignored.
                    when (result?.tag) {
                        "LuckyGiftPos" -> {
                            // The cast throws if a "LuckyGiftPos" event carries any other data
                            // type.
                            val info = result.data as GiftDialogInteraction.LuckyGiftPosInfo
                            showLuckyPrize(info.prizeLevel, info.amount)
                            // 奖励等级 3、4 只播放 svga，不播放金币飞行动画
                            if (info.prizeLevel == 3 || info.prizeLevel == 4) return

                            // The coins fly to the icon of the visible entry, checked in the order
                            // elecoin, elebean, first charge. If none is visible, the target stays
                            // at screen point (0, 0).
                            val eleCoinPoint = IntArray(2)
                            val gift = PointF()
                            when {
                                binding.clElecoinContainer.visibility == View.VISIBLE ->
                                    binding.elecoinIcon.getLocationOnScreen(eleCoinPoint)
                                binding.clElebeanContainer.visibility == View.VISIBLE ->
                                    binding.elebeanIcon.getLocationOnScreen(eleCoinPoint)
                                binding.ivFirstCharge.visibility == View.VISIBLE ->
                                    binding.ivFirstCharge.getLocationOnScreen(eleCoinPoint)
                            }
                            gift.x = eleCoinPoint[0].toFloat()
                            gift.y = eleCoinPoint[1].toFloat()
                            Logger.d("SendGiftLotteryPlugin", "eleCoinPoint[0]:${eleCoinPoint[0]}---eleCoinPoint[1]:${eleCoinPoint[1]}")

                            // Each coin starts at its prize position and curves toward the target
                            // icon, with the control point at the midpoint minus 1 on each axis.
                            // For example, onePos (100, 400) and target (300, 1800) give control
                            // (199, 1099). Each coin has its own size, first-hop bias of plus or
                            // minus d_18 and delay, so the coins spread out and land staggered.
                            val ctl1 = PointF(info.onePos.x, info.onePos.y)
                            playLuckyAnimation(
                                PointF((info.onePos.x + gift.x) / 2 - 1, (info.onePos.y + gift.y) / 2 - 1),
                                ctl1,
                                PointF(gift.x, gift.y),
                                R.drawable.icon_elecoin_one,
                                R.dimen.d_12,
                                R.dimen.d_11,
                                -ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(), -ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(),
                                50
                            )

                            val ctl2 = PointF(info.twoPos.x, info.twoPos.y)
                            playLuckyAnimation(
                                PointF((info.twoPos.x + gift.x) / 2 - 1, (info.twoPos.y + gift.y) / 2 - 1),
                                ctl2,
                                PointF(gift.x, gift.y),
                                R.drawable.icon_elecoin_two,
                                R.dimen.d_10,
                                R.dimen.d_11,
                                -ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(), 0f,
                                100
                            )

                            val ctl3 = PointF(info.threePos.x, info.threePos.y)
                            playLuckyAnimation(
                                PointF((info.threePos.x + gift.x) / 2 - 1, (info.threePos.y + gift.y) / 2 - 1),
                                ctl3,
                                PointF(gift.x, gift.y),
                                R.drawable.icon_elecoin_three,
                                R.dimen.d_19,
                                R.dimen.d_16,
                                -ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(), ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(),
                                150
                            )

                            val ctl4 = PointF(info.fourPos.x, info.fourPos.y)
                            playLuckyAnimation(
                                PointF((info.fourPos.x + gift.x) / 2 - 1, (info.fourPos.y + gift.y) / 2 - 1),
                                ctl4,
                                PointF(gift.x, gift.y),
                                R.drawable.icon_elecoin_four,
                                R.dimen.d_16,
                                R.dimen.d_12,
                                ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(), -ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(),
                                0
                            )

                            val ctl5 = PointF(info.fivePos.x, info.fivePos.y)
                            playLuckyAnimation(
                                PointF((info.fivePos.x + gift.x) / 2 - 1, (info.fivePos.y + gift.y) / 2 - 1),
                                ctl5,
                                PointF(gift.x, gift.y),
                                R.drawable.icon_elecoin_five,
                                R.dimen.d_11,
                                R.dimen.d_10,
                                ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(), ScreenUtils.dimenToPx(R.dimen.d_18).toFloat(),
                                100
                            )
                        }
                        "LuckyGiftDown" -> luckyDownValue = result.data.toString()
                    }
                }
            })

        binding.coinCount.useLightFactory()
        // Each count added by the combo button is sent through the same path as a normal press.
        binding.sendComboButton.onAddCount = { onSendClick() }
    }

    override fun onRefresh() {}

    // region UI setup

    private fun initGiftNumList() {
        giftNumAdapter = GiftSendNumAdapter().also { adapter ->
            adapter.itemClickListener = NumSelectListener(adapter, this)
        }

        // getContext() must be a FragmentActivity, or this cast throws.
        multiAdapter = MultipleViewTypeAdapter.Builder()
            .setActivity(getContext() as FragmentActivity)
            .addBinder(giftNumAdapter!!)
            .build()

        LinearLayoutManager(getContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
            .also { binding.rvGiftNum.layoutManager = it }

        binding.rvGiftNum.adapter = multiAdapter
        // The adapter positions match the giftNumList indices, which selectedIndex relies on.
        multiAdapter?.setList(giftNumList)
    }

    private fun bindClickListeners() {
        // Binds the send click for the gift the presenter holds now; nothing is bound while it has
        // no gift id.
        refreshCurrentGift()

        // Both balance entries cancel through the presenter before posting the event that asks for
        // the account or elebean recharge page.
        binding?.clElecoinContainer?.clickWithTrigger {
            presenter.notifyCancelled()
            EventBus.getInstance().post(GiftDialogInteraction("GoToAccount"))
        }

        binding?.clElebeanContainer?.clickWithTrigger {
            presenter.notifyCancelled()
            EventBus.getInstance().post(GiftDialogInteraction("EleBeanReChangePage"))
        }

        binding?.ivFirstCharge?.clickWithTrigger {
            // The first charge entry opens a route instead of posting an event, and does not
            // notify the presenter.
            Router("showme://open_time_gift", getContext()).open()
        }
    }

    // region Animations

    inner class PrizePosition(prizeLevel: Int, amount: Int) {
        /**
         * Level and bean count kept for a prize waiting in prizePositions.
         */
        val luckyGiftLevel: Int = prizeLevel
        val prizeBeanNum: Int = amount
    }

    /**
     * Flies one coin image in two phases. First comes a 310 ms hop from start by (xBias, yBias)
     * while it fades in. Then, after elapsed ms, a 500 ms quadratic Bezier runs from the shifted
     * start to end while it fades out. Points are screen coordinates, and only y is converted into
     * the container by subtracting the container's screen y. The second phase changes the start
     * and control PointF objects in place.
     */
    internal fun playLuckyAnimation(
        controlPoint: PointF, start: PointF, end: PointF,
        resId: Int, @DimenRes width: Int, @DimenRes height: Int, xBias: Float, yBias: Float, elapsed: Long
    ) {
        val eleCoinPoint = IntArray(2)
        binding.clLuckyAnimContainer.getLocationOnScreen(eleCoinPoint)
        Logger.d("SendGiftLotteryPlugin", "eleCoinPoint[0]:${eleCoinPoint[0]}---eleCoinPoint[1]:${eleCoinPoint[1]}")

        // The image is added before its layout params are read, because addView gives a child with
        // no params default ones.
        val imageView = ImageView(context).also {
            binding.clLuckyAnimContainer.addView(it)
            it.setImageResource(resId)
            val params = it.layoutParams
            params.width = ScreenUtils.dimenToPx(width)
            params.height = ScreenUtils.dimenToPx(height)
            it.layoutParams = params
        }

        val animatorSet = AnimatorSet()
        val translationX = ObjectAnimator.ofFloat(imageView, "translationX", start.x, start.x + xBias)
        val translationY = ObjectAnimator.ofFloat(
            imageView, "translationY",
            start.y - eleCoinPoint[1], start.y - eleCoinPoint[1] + yBias
        )
        // Keyframes 0, 0, 1, 1 are spread evenly over 310 ms, so the coin stays hidden for about
        // the first 103 ms and is fully shown by about 207 ms.
        val alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 0f, 1f, 1f)
        translationX.duration = 310
        translationY.duration = 310
        alpha.duration = 310

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // A "1" from the LuckyGiftDown event ends the coin here and removes its view from
                // the container.
                if ("1" == luckyDownValue) {
                    binding.clLuckyAnimContainer.removeView(imageView)
                    return
                }

                // 起点与控制点都随第一段位移一起偏移
                start.x = start.x + xBias
                start.y = start.y + yBias
                controlPoint.x += xBias
                controlPoint.y += yBias
                // The curve starts where the hop ended, so start and control move by the same
                // bias; for example, start (100, 400) with bias (-36, -36) becomes (64, 364).
                val translateAnim = ValueAnimator.ofObject(ControlPointEvaluator(controlPoint), start, end)
                val fadeAnim = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 1f, 0f)

                translateAnim.addUpdateListener { realPoint ->
                    val point = realPoint.animatedValue as PointF
                    // The evaluator returns one reused PointF, so its values are copied into the
                    // view at once.
                    imageView.x = point.x
                    imageView.y = point.y - eleCoinPoint[1]
                }

                translateAnim.addListener(LuckyAnimEndAdapter(this@GiftSendBarV2View, imageView, elapsed))

                translateAnim.duration = 500
                fadeAnim.duration = 500
                // The delay staggers the coins. With delays of 50, 100, 150, 0 and 100 ms for
                // coins one to five, the fourth coin begins its curve first.
                Handler().postDelayed({ translateAnim.start(); fadeAnim.start() }, elapsed)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        // All three first-phase animators run together for 310 ms.
        animatorSet.play(translationX).with(translationY).with(alpha)
        animatorSet.start()
    }

    // region Lucky popup

    internal fun showLuckyPrize(prizeLevel: Int, beanNum: Int) {
        // Only levels 3 and 4 have a popup asset. Any other level returns here, before the queue
        // is touched.
        val svgaName = when (prizeLevel) {
            3 -> "svga/lucky/lucky_silver.svga"
            4 -> "svga/lucky/lucky_gold.svga"
            else -> return
        }

        // A win that arrives while the popup plays is queued, and the finish callback below plays
        // it later.
        if (binding.svgaLucky != null && binding.svgaLucky.isAnimating) {
            prizePositions.add(PrizePosition(prizeLevel, beanNum))
            return
        }

        binding.svgaLucky.setVisibility(View.VISIBLE)
        SvgaUtil.playSvga(binding.svgaLucky, svgaName, 1, object : SvgaUtil.SvgaCallback {

            override fun onEntityReady(videoItem: SVGAVideoEntity): Boolean {
                val svgaDrawable = SVGADrawable(videoItem)
                binding.svgaLucky.setImageDrawable(svgaDrawable)
                binding.svgaLucky.setLoops(1)
                binding.svgaLucky.startAnimation()

                // After 1500 ms, if the popup still plays, the amount counts up from 0 to beanNum
                // over 1000 ms, speeding up. The final number then goes into tvLucky and its
                // scale-and-fade animation runs. If the popup already ended, no count is shown.
                Handler().postDelayed({
                    if (binding.svgaLucky != null && binding.svgaLucky.isAnimating) {
                        binding.rtvLucky.setVisibility(View.VISIBLE)
                        ValueAnimator.ofInt(0, beanNum).apply {
                            addUpdateListener { binding.rtvLucky.setText(it.animatedValue.toString()) }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.tvLucky.setText(beanNum.toString())
                                    playLuckyTextAnimation(false)
                                }
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationStart(animation: Animator) {}
                            })
                            duration = 1000
                            interpolator = AccelerateInterpolator()
                        }.start()
                    }
                }, 1500)
                return true
            }

            override fun onFailure() {
                // 无需处理
            }
        })

        // The callback is set again on every call. Each finished run hides the counting text, so a
        // queued prize starts with the counter hidden.
        binding.svgaLucky.setCallback(object : SVGACallback {
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onFinished() {
                binding.rtvLucky.setVisibility(View.GONE)
                // When a run ends, the head of the queue (if any) is taken off the queue and played.
                if (prizePositions.size > 0) {
                    val next = prizePositions.removeAt(0)
                    showLuckyPrize(next.luckyGiftLevel, next.prizeBeanNum)
                }
            }
        })
    }

    /**
     * Shows tvLucky and, over 300 ms, scales it to 1.3 times while fading it to transparent.
     * LuckyAnimListener receives isFinish and this view.
     */
    fun playLuckyTextAnimation(isFinish: Boolean) {
        binding.tvLucky.setVisibility(View.VISIBLE)
        AnimatorSet().apply {
            val sx = ObjectAnimator.ofFloat(binding.tvLucky, "scaleX", 1f, 1.3f)
            val sy = ObjectAnimator.ofFloat(binding.tvLucky, "scaleY", 1f, 1.3f)
            val alpha = ObjectAnimator.ofFloat(binding.tvLucky, "alpha", 1f, 0f)
            addListener(LuckyAnimListener(isFinish, this@GiftSendBarV2View))
            duration = 300
            play(sx).with(sy).with(alpha)
            start()
        }
    }

    // region Combo logic

    private val showComboAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    /**
     * These two animators are the two halves of a switch in showCombo. The one above shrinks the
     * outgoing button from 1 to 0, and this one grows the incoming button from 0 to 1, whichever
     * way the switch goes.
     */
    internal val hideComboAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val isDark: Boolean = isDark

    fun setComboFocus(focus: Boolean) {
        binding.sendComboButton.parentHasFocus = focus
    }

    fun setComboDuration(comboTime: Long) {
        binding.sendComboButton.setComboDuration(comboTime)
    }

    fun restoreCombo() {
        binding.sendComboButton.showFinishState()
    }

    fun resetCombo() {
        setComboCount(0)
        binding.sendComboButton.resetState()
    }

    /**
     * In combo mode, each press makes sure the count is at least 1, shows it on the combo button,
     * and restarts its countdown and animations. Outside combo mode, the press only switches
     * modes, and that switch plays the same press once the combo button has grown.
     */
    fun onComboSendClick() {
        if (comboMode) {
            if (getComboCount() == 0) setComboCount(getComboCount() + 1)
            binding.sendComboButton.setComboCount(getComboCount())
            binding.sendComboButton.setupCountdown(true, true)
            binding.sendComboButton.playScaleAnimation()
            binding.sendComboButton.playSendAnimation()
        } else {
            setComboMode(true)
        }
    }

    /**
     * show true means the switch into combo mode, so the outgoing normal button is scaled;
     * otherwise the outgoing combo button is scaled.
     */
    private fun updateSendButtonScale(show: Boolean, animation: ValueAnimator) {
        if (show) {
            binding.layoutNormalSendButton.scaleX = animation.animatedValue as Float
            binding.layoutNormalSendButton.scaleY = animation.animatedValue as Float
        } else {
            binding.sendComboButton.scaleX = animation.animatedValue as Float
            binding.sendComboButton.scaleY = animation.animatedValue as Float
        }
    }

    fun setSelectedIndex(index: Int) { selectedIndex = index }

    fun getSelectedIndex(): Int = selectedIndex

    fun isComboMode(): Boolean = comboMode

    fun getComboCount(): Int = comboCount

    fun getDisposables(): CompositeDisposable = disposables

    fun hideCounts() {
        binding.coinCount.setVisibility(View.GONE)
        binding.elebeanCount.setVisibility(View.GONE)
    }

    fun showCounts() {
        binding.coinCount.setVisibility(View.VISIBLE)
        binding.elebeanCount.setVisibility(View.VISIBLE)
    }

    /**
     * Writes a custom quantity into the last list entry, but only while that entry is selected.
     * With the eight presets, it acts only when selectedIndex is 7.
     */
    fun updateCustomNum(quantity: Int) {
        if (multiAdapter?.items?.size?.minus(1) == selectedIndex) {
            val info = multiAdapter?.getItem(selectedIndex) as GiftSendNumInfoEntity
            info.customNum = true
            info.num = quantity.toString()
            multiAdapter?.notifyItemChanged(selectedIndex)
        }
    }

    fun hideContent() { binding.clContainer.setVisibility(View.INVISIBLE) }

    fun showContent() { binding.clContainer.setVisibility(View.VISIBLE) }

    /**
     * Swaps the normal send button and the combo button in two 100 ms steps: the outgoing button
     * shrinks, the visibilities flip, then the incoming button grows. show true enters combo mode.
     * When skipAnimation is false, one combo press also fires once the combo button reaches full
     * size.
     */
    fun showCombo(show: Boolean, skipAnimation: Boolean) {
        logger.info("showCombo:$show")
        // Listeners and running animations from an earlier call are cleared first.
        // hideComboAnimator gets a new update listener on every switch, so without this step its
        // listeners would pile up.
        showComboAnimator.removeAllUpdateListeners()
        showComboAnimator.removeAllListeners()
        showComboAnimator.cancel()
        hideComboAnimator.removeAllUpdateListeners()
        hideComboAnimator.removeAllListeners()
        hideComboAnimator.cancel()
        showComboAnimator.duration = 100
        hideComboAnimator.duration = 100

        // Both buttons are put in their start state, so a switch that interrupts another begins
        // from the same point.
        binding.sendComboButton.scaleX = if (show) 0f else 1f
        binding.sendComboButton.scaleY = if (show) 0f else 1f
        binding.sendComboButton.setVisibility(if (show) View.GONE else View.VISIBLE)
        binding.layoutNormalSendButton.scaleX = if (show) 1f else 0f
        binding.layoutNormalSendButton.scaleY = if (show) 1f else 0f
        binding.layoutNormalSendButton.setVisibility(if (show) View.VISIBLE else View.INVISIBLE)

        showComboAnimator.addUpdateListener { updateSendButtonScale(show, it) }
        showComboAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { logger.info("showCombo:onAnimationStart") }
            override fun onAnimationEnd(animation: Animator) {
                logger.info("showCombo:onAnimationEnd")
                binding.sendComboButton.setVisibility(if (show) View.VISIBLE else View.GONE)
                binding.layoutNormalSendButton.setVisibility(if (show) View.INVISIBLE else View.VISIBLE)

                hideComboAnimator.addUpdateListener {
                    if (show) {
                        binding.sendComboButton.scaleX = it.animatedValue as Float
                        binding.sendComboButton.scaleY = it.animatedValue as Float
                        // 1.0f is the animator's last value, so this press fires once, at the end
                        // of the growth.
                        if (!skipAnimation && it.animatedValue == 1.0f) {
                            if (getComboCount() == 0) setComboCount(getComboCount() + 1)
                            binding.sendComboButton.setComboCount(getComboCount())
                            binding.sendComboButton.setupCountdown(true, true)
                            binding.sendComboButton.playScaleAnimation()
                            binding.sendComboButton.playSendAnimation()
                        }
                    } else {
                        binding.layoutNormalSendButton.scaleX = it.animatedValue as Float
                        binding.layoutNormalSendButton.scaleY = it.animatedValue as Float
                    }
                }
                hideComboAnimator.start()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        logger.info("showCombo:start")
        showComboAnimator.start()
    }

    // region Balance / display

    fun setBalance(balance: String) {
        this.balance = balance
        binding.coinCount.setText(balance)
    }

    fun setElebeanCount(elebean: String) {
        binding.elebeanCount.setText(elebean)
    }

    fun setSendText(@StringRes textId: Int) {
        binding.giftSendText.setText(textId)
    }

    fun setSendText(text: String) {
        binding.giftSendText.setText(text)
    }

    fun setComboCount(combo: Int) { this.comboCount = combo }

    /**
     * The three entries exclude each other: each show method makes one visible and hides the other
     * two. That choice also decides where the lucky coins fly.
     */
    fun showElecoinEntry() {
        binding.clElecoinContainer.setVisibility(View.VISIBLE)
        binding.clElebeanContainer.setVisibility(View.GONE)
        binding.ivFirstCharge.setVisibility(View.GONE)

        // Chinese locales get the tvCharge text; all other languages get the elecoinMore view.
        val lang = LanguageUtil.getLanguage()
        if (TextUtils.equals(lang, "zh-CN") || TextUtils.equals(lang, "zh-TW")) {
            binding.tvCharge.setVisibility(View.VISIBLE)
            binding.elecoinMore.setVisibility(View.GONE)
        } else {
            binding.tvCharge.setVisibility(View.GONE)
            binding.elecoinMore.setVisibility(View.VISIBLE)
        }
    }

    fun showElebeanEntry() {
        binding.clElebeanContainer.setVisibility(View.VISIBLE)
        binding.clElecoinContainer.setVisibility(View.GONE)
        binding.ivFirstCharge.setVisibility(View.GONE)
    }

    fun showFirstChargeEntry() {
        binding.ivFirstCharge.setVisibility(View.VISIBLE)
        binding.clElebeanContainer.setVisibility(View.GONE)
        binding.clElecoinContainer.setVisibility(View.GONE)
    }

    /**
     * Leaving combo mode always resets the counter to 0. A change of mode animates through
     * showCombo, while repeating the current mode snaps both buttons to that mode's final state
     * without animation.
     */
    fun setComboMode(combo: Boolean) {
        if (!combo) setComboCount(0)

        if (combo != comboMode) {
            comboMode = combo
            showCombo(combo, false)
            return
        }

        binding.sendComboButton.scaleX = if (combo) 1f else 0f
        binding.sendComboButton.scaleY = if (combo) 1f else 0f
        binding.sendComboButton.setVisibility(if (combo) View.VISIBLE else View.GONE)
        binding.layoutNormalSendButton.scaleX = if (combo) 0f else 1f
        binding.layoutNormalSendButton.scaleY = if (combo) 0f else 1f
        binding.layoutNormalSendButton.setVisibility(if (combo) View.INVISIBLE else View.VISIBLE)
    }

    // region Bezier evaluator

    // 二阶贝塞尔曲线：起点、控制点、终点
    inner class ControlPointEvaluator(private val controlPoint: PointF) :
        TypeEvaluator<PointF> {
        private val tempPoint: PointF = PointF()
        /**
         * Quadratic Bezier: (1-t)²·start + 2t(1-t)·control + t²·end. At t = 0.5 the weights are
         * 0.25, 0.5 and 0.25, so start (0, 0), control (100, 0) and end (100, 100) give (75, 25).
         * The same PointF is returned on every call, and null endpoints throw.
         */
        override fun evaluate(progress: Float, startPoint: PointF?, endPoint: PointF?): PointF {
            tempPoint.x = (1 - progress) * (1 - progress) * startPoint!!.x +
                2 * progress * (1 - progress) * controlPoint.x +
                progress * progress * endPoint!!.x
            tempPoint.y = (1 - progress) * (1 - progress) * startPoint.y +
                2 * progress * (1 - progress) * controlPoint.y +
                progress * progress * endPoint.y
            return tempPoint
        }
    }

    fun setSendButtonEnabled(enable: Boolean) {
        binding.giftSend.setEnabled(enable)
        // The button's look follows the enabled flag that was just set.
        refreshSendButtonState()
    }

    /**
     * Enabled shows full-opacity text on red backgrounds; disabled shows text at 0.4 alpha on the
     * disabled drawable.
     */
    private fun refreshSendButtonState() {
        if (binding.giftSend.isEnabled) {
            binding.giftSendText.alpha = 1f
            binding.giftSendBg1.setBackgroundResource(R.drawable.av_rectangle_radius_19_red)
            binding.giftSendBg2.setBackgroundResource(R.drawable.av_rectangle_radius_19_red)
        } else {
            binding.giftSendText.alpha = 0.4f
            binding.giftSendBg1.setBackgroundResource(R.drawable.av_rectangle_radius_19_disable_gift)
            binding.giftSendBg2.setBackgroundResource(R.drawable.av_rectangle_radius_19_disable_gift)
        }
    }

    /**
     * Returns this so calls can be chained. A value of 0 sends through playSendAnimation, and any
     * other value sends through imSendGiftClick.
     */
    fun setSendType(giveType: Int): GiftSendBarV2View {
        sendType = giveType
        return this
    }

    /**
     * Rebinds the send click for the presenter's current gift and gives the combo button its id. A
     * null or empty id returns without binding, and an id that is not a number throws
     * NumberFormatException in toLong.
     */
    fun refreshCurrentGift() {
        val giftId: String? = presenter.getGiftId()
        if (giftId.isNullOrEmpty()) return

        val lid = AtomicReference<Long?>(giftId.toLong())
        // Gifts found in SuitGiftCache pass 300 to clickWithTrigger; all others pass 0.
        val clickDelay: Long = if (SuitGiftCache.getInstance().findItemByGiftId(lid.get()) != null) 300 else 0

        binding.giftSend.clickWithTrigger(clickDelay, GiftCountUpdater(lid, this))
        binding.sendComboButton.setCurrentGiftID(lid.get()!!)
    }

    internal fun onSendClick() {
        if (sendType == 0) {
            playSendAnimation()
        } else {
            imSendGiftClick()
        }
    }

    /**
     * Plays the press feedback, then tells the presenter about the send.
     */
    private fun playSendAnimation() {
        playClickAnimator()
        performHapticFeedback()
        presenter.notifyQuantityChanged()
    }

    /**
     * Keyframes sit at 0, 40, 60 and 100 percent of 250 ms. The text and first background shrink
     * to 0.8 by 100 ms, hold until 150 ms and return to 1, and the first background also dims to
     * 0.4 alpha and back. The second background swells to 1.1 while fading in to 0.3 alpha, then
     * shrinks to 0 and fades out.
     */
    private fun playClickAnimator() {
        if (sendAnimatorSet == null) {
            sendAnimatorSet = AnimatorSet()

            val k11 = Keyframe.ofFloat(0.0f, 1.0f)
            val k12 = Keyframe.ofFloat(0.4f, 0.8f)
            val k13 = Keyframe.ofFloat(0.6f, 0.8f)
            val k14 = Keyframe.ofFloat(1.0f, 1.0f)

            val k41 = Keyframe.ofFloat(0.0f, 1.0f)
            val k42 = Keyframe.ofFloat(0.4f, 0.4f)
            val k43 = Keyframe.ofFloat(0.6f, 0.4f)
            val k44 = Keyframe.ofFloat(1.0f, 1.0f)

            val k21 = Keyframe.ofFloat(0.0f, 1.0f)
            val k22 = Keyframe.ofFloat(0.4f, 1.1f)
            val k23 = Keyframe.ofFloat(0.6f, 1.1f)
            val k24 = Keyframe.ofFloat(1.0f, 0.0f)

            val k51 = Keyframe.ofFloat(0.0f, 0.0f)
            val k52 = Keyframe.ofFloat(0.4f, 0.3f)
            val k53 = Keyframe.ofFloat(0.6f, 0.3f)
            val k54 = Keyframe.ofFloat(1.0f, 0.0f)

            val shrinkScaleX = PropertyValuesHolder.ofKeyframe("scaleX", k11, k12, k13, k14)
            val shrinkScaleY = PropertyValuesHolder.ofKeyframe("scaleY", k11, k12, k13, k14)
            val swellScaleX = PropertyValuesHolder.ofKeyframe("scaleX", k21, k22, k23, k24)
            val swellScaleY = PropertyValuesHolder.ofKeyframe("scaleY", k21, k22, k23, k24)
            val dimAlpha = PropertyValuesHolder.ofKeyframe("alpha", k41, k42, k43, k44)
            val fadeOutAlpha = PropertyValuesHolder.ofKeyframe("alpha", k51, k52, k53, k54)

            val scaleText = ObjectAnimator.ofPropertyValuesHolder(binding.giftSendText, shrinkScaleX, shrinkScaleY)
            val scaleBg1 = ObjectAnimator.ofPropertyValuesHolder(binding.giftSendBg1, shrinkScaleX, shrinkScaleY, dimAlpha)
            val scaleBg2 = ObjectAnimator.ofPropertyValuesHolder(binding.giftSendBg2, swellScaleX, swellScaleY, fadeOutAlpha)

            sendAnimatorSet!!.playTogether(scaleText, scaleBg1, scaleBg2)
            sendAnimatorSet!!.duration = 250
        }
        sendAnimatorSet!!.start()
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the system haptic setting is
     * off.
     */
    private fun performHapticFeedback() {
        binding.giftSendText.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * Runs the same steps as playSendAnimation, under the SingleClick annotation.
     */
    @SingleClick
    private fun imSendGiftClick() {
        playClickAnimator()
        performHapticFeedback()
        presenter.notifyQuantityChanged()
    }

    /**
     * Moves the selection back to the first preset and scrolls to it. It also returns the custom
     * entry to its label with customNum false. show chooses VISIBLE or INVISIBLE for the list,
     * which keeps its space either way.
     */
    fun resetGiftNumSelection(show: Boolean) {
        val oldInfo = multiAdapter?.getItem(selectedIndex) as? GiftSendNumInfoEntity
        oldInfo?.selected = false

        val newInfo = multiAdapter?.getItem(0) as? GiftSendNumInfoEntity
        newInfo?.selected = true

        // Both the old and the new positions are redrawn; if selectedIndex was already 0, the same
        // row is notified twice.
        multiAdapter?.notifyItemChanged(selectedIndex)
        multiAdapter?.notifyItemChanged(0)

        selectedIndex = 0
        binding.rvGiftNum.scrollToPosition(0)

        val customItemIndex = multiAdapter?.items?.size?.minus(1)
        val customItem = multiAdapter?.getItem(customItemIndex!!) as? GiftSendNumInfoEntity
        customItem?.let {
            it.customNum = false
            it.num = context.resources.getString(R.string.gift_ele_custom)
        }
        multiAdapter?.notifyItemChanged(customItemIndex!!)

        if (show) binding.rvGiftNum.setVisibility(View.VISIBLE)
        else binding.rvGiftNum.setVisibility(View.INVISIBLE)
    }
}
