/*
 * Builds and manages up to four floating pendant pagers in a live-room overlay, one per screen
 * slot (left top, right top, right center and right bottom), from a server response. bindPendants
 * sends each response item to a slot by targetPosition and creates the slot's view on first use
 * through createPendant. createPendant sizes the view from dimension resource names, wraps it in a
 * touch-move layout with a fold button and adds it to binding.rlContainer. Each slot keeps a view,
 * a fold button and an expanded flag; the click listeners toggle the flag, and bindPendants,
 * expandRightTop and collapseRightTop drive them through performClick. While the view is attached,
 * EventBus events show or hide slots; releaseAll, also run from onHide, clears everything so the
 * next bind rebuilds.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendantV3
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.isVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_showme.view.widget.MarketingCampaignPendantViewPager
import com.sysavik.module_av.mlvb.base.SFloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGamePendantLayoutV3Binding
import floatcontrol.FloatPendantController
import app.event.PendantGroupShowOrHideEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2
import logging.LoggerFactory

class FloatviewGamePendantViewV3 : SFloatViewBaseViewBinding<FloatPendantController, AvLiveroomFloatGamePendantLayoutV3Binding> {
    val log: Logger2 = LoggerFactory.getLogger("FloatviewGamePendantViewV3")
    /**
     * Copied into each pendant when it is created, used to pick the right-bottom bottom margin
     * when equal to "Home", and compared against incoming show/hide events; changing it later does
     * not update views that already exist.
     */
    var target = ""
    /**
     * Read only inside createPendant, where true adds the status bar height to the top margin of
     * the two top slots, so it must be set before the first bindPendants call.
     */
    private var isStreamer = false

    /**
     * 挂件
     */
    var leftTop: MarketingCampaignPendantViewPager? = null // 左上
    /**
     * Each slot view stays null until bindPendants first meets an item for its position, and
     * releaseAll sets it back to null.
     */
    var rightTop: MarketingCampaignPendantViewPager? = null // 右上
    /**
     * Fold buttons are assigned in createPendant and are the views the click listeners repaint and
     * that bindPendants shows or hides.
     */
    var leftTopImgSwitch : ImageView? = null // 左上折叠按钮
    var rightTopImgSwitch : ImageView? = null // 右上折叠按钮
    var rightBottom: MarketingCampaignPendantViewPager? = null // 右下
    var rightCenter: MarketingCampaignPendantViewPager? = null // 右中


    /**
     * True means expanded; each click listener flips only its own flag and pushes the new value to
     * the slot's fullSize.
     */
    private var leftTopFullSize = true //  左上默认展开
    private var rightTopFullSize = true //   右上默认展开
    var rightBottomImgSwitch : ImageView? = null // 右下折叠按钮
    var rightCenterImgSwitch : ImageView? = null // 右中折叠按钮
    private var rightBottomFullSize = true    //  右下默认展开
    private var rightCenterFullSize = true //  右中默认展开

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only affects pendants created after this call, because the flag is read when margins are
     * computed in createPendant.
     */
    fun setIsStreamer(isStreamer: Boolean) {
        this.isStreamer = isStreamer
    }

    /**
     * Builds one slot: a pager, a fold button and a touch-move wrapper holding both. The wrapper
     * is positioned in the container according to targetPosition, and the fold button is stored in
     * the matching field. The pager is returned for the caller to keep in its slot field.
     */
    private fun createPendant(pendantGroup: ResponseContentUnionBattlePendantV3): MarketingCampaignPendantViewPager {
        log.info("创建挂件:${JSON.toJSONString(pendantGroup)}")
        val pendant = MarketingCampaignPendantViewPager(context)
        pendant.id = ViewCompat.generateViewId() // 必须在调用addRULE之前设置view的id

        pendant.target = target

        // The wrapper, not the pager, is what goes into the container, so showing or hiding a slot
        // later acts on this layout.
        val rlPendant = GameTouchMoveLayout(context) // 触摸移动区域
        val vwSwitch = ImageView(context) // 折叠按钮
        vwSwitch.id = ViewCompat.generateViewId() // 必须在调用addRULE之前设置view的id

        // Placement params for the wrapper; which parent-alignment rules and margins they get
        // depends on the slot chosen below.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        // 初始化尺寸
        applySizes(pendant, pendantGroup)
        // Sizes must be resolved before the margins below, which read the pendant's topPadding,
        // leftPadding, rightPadding and bottomPadding; when there is no subPendant, the
        // second-level fields are left untouched.
        applySubSizes(pendant, pendantGroup)

        // The fold button uses dimension resource d_34 for both sides; the same params object is
        // shared by whichever slot branch runs.
        val width = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_34)
        val height = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_34)
        val params = RelativeLayout.LayoutParams(width, height)
        vwSwitch.setPadding(AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_20), 0, 0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_20))
        // The button is anchored to the pager by its id inside the wrapper, which is why
        // pendant.id had to be generated first.
        params.addRule(19, pendant.id)
        params.marginEnd = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_8)

        when (pendantGroup.targetPosition) {
            3 -> {
                // 右上
                layoutParams.addRule(10)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                // Margins are set only when the context is an Activity, because the status bar
                // height needs one; otherwise the wrapper keeps zero margins.
                val activity = if (context is Activity) context as Activity else null

                if (activity != null) {
                    // Example: if d_84 resolves to 84 px, topPadding to 10 px and the status bar
                    // is 60 px, a streamer gets 154 px and a viewer gets 94 px.
                    layoutParams.topMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_84) + pendant.topPadding + if (isStreamer) StatusBarUtils.getStatusBarHeight(activity) else 0
                    layoutParams.rightMargin = pendant.rightPadding
                }
                rlPendant.layoutParams = layoutParams
                vwSwitch.layoutParams = params
                vwSwitch.setImageResource(R.drawable.v3_img_pendant_close)
                vwSwitch.setOnClickListener(rightTopClickListener)
                this.rightTopImgSwitch = vwSwitch
            }
            1 -> {
                // 左上
                layoutParams.addRule(10)

                // Same top-margin rule as the right-top slot, but the wrapper gets a left margin
                // from leftPadding instead of a right margin.
                val activity = if (context is Activity) context as Activity else null
                if (activity != null) {
                    layoutParams.topMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_84) + pendant.topPadding + if (isStreamer) StatusBarUtils.getStatusBarHeight(activity) else 0
                    layoutParams.leftMargin = pendant.leftPadding
                }
                rlPendant.layoutParams = layoutParams
                vwSwitch.layoutParams = params
                vwSwitch.setImageResource(R.drawable.v3_img_pendant_close)
                vwSwitch.setOnClickListener(leftTopClickListener)
                this.leftTopImgSwitch = vwSwitch
            }
            5 -> {
                // 右中
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(12)
                // The right-center slot is placed from the bottom using d_330 plus the pendant's
                // bottomPadding and needs no Activity.
                layoutParams.bottomMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_330) + pendant.bottomPadding
                layoutParams.rightMargin = pendant.rightPadding
                rlPendant.layoutParams = layoutParams
                vwSwitch.layoutParams = params
                vwSwitch.setImageResource(R.drawable.v3_img_pendant_close)
                vwSwitch.setOnClickListener(rightCenterClickListener)
                this.rightCenterImgSwitch = vwSwitch
            }
            else -> {
                // 右下
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(12)
                // Any position other than 1, 3 and 5 lands here; the bottom margin uses d_82 for
                // the "Home" target and d_60 for every other target.
                if (target == "Home") {
                    layoutParams.bottomMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_82) + pendant.bottomPadding
                } else {
                    layoutParams.bottomMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_60) + pendant.bottomPadding
                }
                layoutParams.rightMargin = pendant.rightPadding
                rlPendant.layoutParams = layoutParams
                vwSwitch.layoutParams = params
                vwSwitch.setImageResource(R.drawable.v3_img_pendant_close)
                vwSwitch.setOnClickListener(rightBottomClickListener)
                this.rightBottomImgSwitch = vwSwitch
            }
        }
        // The pager itself only wraps its content; all slot placement is carried by the wrapper's
        // params set above.
        pendant.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        rlPendant.addView(pendant)
        rlPendant.addView(vwSwitch)
        binding.rlContainer.addView(rlPendant)
        // Called last, once the pager is inside its wrapper and the wrapper is inside the
        // container.
        pendant.applyPadding()
        return pendant
    }

    /**
     * Each server value N greater than zero is turned into the dimension resource named d_N and
     * read in pixels, truncated to Int; null, zero or negative values give 0. Example: maxHigh =
     * 120 looks up "d_120".
     */
    private fun applySizes(pendant: MarketingCampaignPendantViewPager, pendantGroup: ResponseContentUnionBattlePendantV3) {
        pendant.maxHeight = if ((pendantGroup.maxHigh ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.maxHigh}")).toInt() else 0
        pendant.maxWidth = if ((pendantGroup.maxWidth ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.maxWidth}")).toInt() else 0
        pendant.minHeight = if ((pendantGroup.minHigh ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.minHigh}")).toInt() else 0
        pendant.minWidth = if ((pendantGroup.minWidth ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.minWidth}")).toInt() else 0

        pendant.rightPadding = if ((pendantGroup.rightPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.rightPadding}")).toInt() else 0
        pendant.bottomPadding = if ((pendantGroup.bottomPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.bottomPadding}")).toInt() else 0
        pendant.topPadding = if ((pendantGroup.topPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.topPadding}")).toInt() else 0
        pendant.leftPadding = if ((pendantGroup.leftPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${pendantGroup.leftPadding}")).toInt() else 0


    }

    /**
     * Same d_N mapping as applySizes, but for the nested subPendant, filling the second-level
     * fields plus subPendantSpacing; it does nothing when subPendant is null.
     */
    private fun applySubSizes(pendant: MarketingCampaignPendantViewPager, pendantGroup: ResponseContentUnionBattlePendantV3) {
        pendantGroup.subPendant?.let {
            pendant.maxHeight2 = if ((it.maxHigh ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.maxHigh}")).toInt() else 0
            pendant.maxWidth2 = if ((it.maxWidth ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.maxWidth}")).toInt() else 0
            pendant.minHeight2 = if ((it.minHigh ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.minHigh}")).toInt() else 0
            pendant.minWidth2 = if ((it.minWidth ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.minWidth}")).toInt() else 0
            pendant.subPendantSpacing = if ((it.spacing ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.spacing}")).toInt() else 0

            pendant.rightPadding2 = if ((it.rightPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.rightPadding}")).toInt() else 0
            pendant.bottomPadding2 = if ((it.bottomPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.bottomPadding}")).toInt() else 0
            pendant.topPadding2 = if ((it.topPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.topPadding}")).toInt() else 0
            pendant.leftPadding2 = if ((it.leftPadding ?: 0) > 0) pendant.resources.getDimension(ResourceUtils2.getDimenId(pendant.context, "d_${it.leftPadding}")).toInt() else 0
        }
    }

    /**
     * The fold-button handler for the right-bottom slot, shared by user taps and by programmatic
     * performClick calls.
     */
    private val rightBottomClickListener = View.OnClickListener {
        rightBottomFullSize = !rightBottomFullSize
        // The close icon is shown while the slot is expanded and the open icon while it is
        // collapsed.
        rightBottomImgSwitch?.setImageResource(if (rightBottomFullSize) R.drawable.v3_img_pendant_close else R.drawable.v3_img_pendant_open)
        log.info("右下点击切换:$rightBottomFullSize")
        rightBottom?.fullSize = rightBottomFullSize
    }

    /**
     * The right-top handler, also driven by expandRightTop and collapseRightTop.
     */
    private val rightTopClickListener = View.OnClickListener {
        rightTopFullSize = !rightTopFullSize
        rightTopImgSwitch?.setImageResource(if (rightTopFullSize) R.drawable.v3_img_pendant_close else R.drawable.v3_img_pendant_open)
        log.info("右上点击切换:$rightTopFullSize")
        rightTop?.fullSize = rightTopFullSize
    }

    /**
     * The left-top handler, with the same toggle-icon-fullSize steps.
     */
    private val leftTopClickListener = View.OnClickListener {
        leftTopFullSize = !leftTopFullSize
        leftTopImgSwitch?.setImageResource(if (leftTopFullSize) R.drawable.v3_img_pendant_close else R.drawable.v3_img_pendant_open)
        log.info("左上点击切换:$leftTopFullSize")
        leftTop?.fullSize = leftTopFullSize
    }
    /**
     * The right-center handler, with the same toggle-icon-fullSize steps.
     */
    private val rightCenterClickListener = View.OnClickListener {
        rightCenterFullSize = !rightCenterFullSize
        rightCenterImgSwitch?.setImageResource(if (rightCenterFullSize) R.drawable.v3_img_pendant_close else R.drawable.v3_img_pendant_open)
        log.info("右中点击切换:$rightCenterFullSize")
        rightCenter?.fullSize = rightCenterFullSize
    }

    /**
     * 初始化挂件字段尺寸
     */
    private fun ensureSizes(pendant: MarketingCampaignPendantViewPager, pendantGroup: ResponseContentUnionBattlePendantV3) {
        // Re-resolves sizes for an existing view when any of its four size fields is still zero.
        // It uses the sub set when isPositionEmpty() is true and a subPendant exists, and the main
        // set otherwise. A server value that is really 0 keeps its field at 0, so the lookup
        // repeats on every bind.
        if (pendantGroup.isPositionEmpty() && pendantGroup.subPendant != null && (pendant.maxHeight2 == 0 || pendant.maxWidth2 == 0 || pendant.minHeight2 == 0 || pendant.minWidth2 == 0)) {
            applySubSizes(pendant, pendantGroup)
        }

        if (!pendantGroup.isPositionEmpty() && (pendant.maxHeight == 0 || pendant.maxWidth == 0 || pendant.minHeight == 0 || pendant.minWidth == 0)) {
            applySizes(pendant, pendantGroup)
        }

    }

    /**
     * 挂件绑定数据
     */
    fun bindPendants(responseUnionBattlePendant: ResponseUnionBattlePendantV3, isHomePendant: Boolean) {// 是否是首页挂件
        // Live-room binds need the controller's activityListener for user id and live code; home
        // binds skip that requirement.
        if (!isHomePendant && controller?.activityListener == null)  return
        // A null data list binds nothing, and existing slots keep their current content.
        responseUnionBattlePendant.data?.forEach { pendant ->
            val position = pendant.targetPosition
            val narrow = pendant.targetNarrow
            // Items with position 0 are skipped; any position not handled below, including 4, goes
            // to the right-bottom slot.
            if (position == 0) return@forEach

            when (position) {
                3 -> { // 右上
                    // The view is created only once per slot; later items for the same position,
                    // in this call or later ones, reuse it and only refresh sizes, button
                    // visibility and config.
                    if (rightTop == null) {
                        rightTop = createPendant(pendant)
                    }
                    rightTop?.let {
                        ensureSizes(it, pendant)
                    }
                    rightTopImgSwitch?.let {
                        // narrow == 1 shows the fold button; any other value hides it.
                        it.visibility = if (narrow == 1) View.VISIBLE else View.GONE
                    }

                    // Home pendants get empty user id and live code; live-room pendants take them
                    // from the controller's liveShow, falling back to "" when a link is null.
                    if (isHomePendant) {
                        rightTop?.setPendantConfig("", "", pendant)
                    } else {
                        rightTop?.setPendantConfig(controller.activityListener?.liveShow?.user?.userId
                                ?: "", controller.activityListener?.liveShow?.liveCode ?: "", pendant)
                    }

                    // Forces the slot back to expanded when the server disallows folding. Example:
                    // the user collapsed right top, then an item arrives with narrow 0, so the
                    // flag is false and performClick flips it to true, restores the close icon and
                    // sets fullSize true. performClick still runs the listener even though the
                    // button was just set GONE.
                    if (narrow == 0 && !rightTopFullSize) { // 默认展开取反操作
                        rightTopImgSwitch?.performClick()
                    }
                }
                // Same steps as the right-top slot, using the left-top view, button and flag.
                1 -> { // 左上
                    if (leftTop == null) {
                        leftTop = createPendant(pendant)
                    }
                    leftTop?.let {
                        ensureSizes(it, pendant)
                    }
                    leftTopImgSwitch?.let {
                        it.visibility = if (narrow == 1) View.VISIBLE else View.GONE
                    }

                    if (isHomePendant) {
                        leftTop?.setPendantConfig("", "", pendant)
                    } else {
                        leftTop?.setPendantConfig(controller.activityListener?.liveShow?.user?.userId
                                ?: "", controller.activityListener?.liveShow?.liveCode ?: "", pendant)
                    }

                    if (narrow == 0 && !leftTopFullSize) { // 默认展开取反操作
                        leftTopImgSwitch?.performClick()
                    }
                }
                // Same steps as the right-top slot, using the right-center view, button and flag.
                5 -> { // 右中
                    if (rightCenter == null) {
                        rightCenter = createPendant(pendant)
                    }
                    rightCenter?.let {
                        ensureSizes(it, pendant)
                    }
                    rightCenterImgSwitch?.let {
                        it.visibility = if (narrow == 1) View.VISIBLE else View.GONE
                    }

                    if (isHomePendant) {
                        rightCenter?.setPendantConfig("", "", pendant)
                    } else {
                        rightCenter?.setPendantConfig(controller.activityListener?.liveShow?.user?.userId
                                ?: "", controller.activityListener?.liveShow?.liveCode ?: "", pendant)
                    }

                    if (narrow == 0 && !rightCenterFullSize) { // 默认展开取反操作
                        rightCenterImgSwitch?.performClick()
                    }
                }
                else -> { // 右下
                    // Same steps as the right-top slot, using the right-bottom view, button and
                    // flag.
                    if (rightBottom == null) {
                        rightBottom = createPendant(pendant)
                    }
                    rightBottom?.let {
                        ensureSizes(it, pendant)
                    }
                    rightBottomImgSwitch?.let {
                        it.visibility = if (narrow == 1) View.VISIBLE else View.GONE
                    }
                    if (isHomePendant) {
                        rightBottom?.setPendantConfig("", "", pendant)
                    } else {
                        rightBottom?.setPendantConfig(controller.activityListener?.liveShow?.user?.userId
                                ?: "", controller.activityListener?.liveShow?.liveCode ?: "", pendant)
                    }
                    if (narrow == 0 && !rightBottomFullSize) { // 默认展开取反操作
                        rightBottomImgSwitch?.performClick()
                    }
                }
            }
        }
    }

    override fun onInit(context: Context?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_pendant_layout_v3
    }

    /**
     * Events are received only while attached; registration is paired with the unregister in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Hiding the float view drops all slots, so the next bindPendants rebuilds them from scratch.
     */
    override fun onHide() {
        releaseAll()
    }

    /**
     * Delivered on the main thread, so the view visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPendantShowOrHideEvent(event: PendantGroupShowOrHideEvent) {
        // Only events whose target matches this view's target are handled.
        if (target != event.target) {
            return
        }
        // Toggles the wrapper layout, so the pager and its fold button show or hide together; an
        // empty slot makes this a no-op, and positions other than 1, 3, 4 and 5 are ignored.
        when (event.position) {
            3 -> {
                val parent = rightTop?.parent
                (if (parent is ViewGroup) parent else null)?.setVisibleOrGone(event.show)
            }
            1 -> {
                val parent = leftTop?.parent
                (if (parent is ViewGroup) parent else null)?.setVisibleOrGone(event.show)
            }
            5 -> {// 右中
                val parent = rightCenter?.parent
                (if (parent is ViewGroup) parent else null)?.setVisibleOrGone(event.show)
            }
            4,-> {
                val parent = rightBottom?.parent
                (if (parent is ViewGroup) parent else null)?.setVisibleOrGone(event.show)
            }
        }
    }

    /**
     * 释放资源
     */
    fun releaseAll() {
        log.info("releaseResource:释放所有挂件")
        // Each existing pager is cleared before its reference is dropped below.
        rightTop?.clearPendants()
        rightBottom?.clearPendants()
        leftTop?.clearPendants()
        rightCenter?.clearPendants()
        // Nulling the slots lets the next bindPendants call create fresh views. The full-size
        // flags are reset to expanded to match the new views.
        rightTopFullSize = true
        leftTopFullSize = true
        rightBottomFullSize = true
        rightCenterFullSize = true
        rightTop = null
        leftTop = null
        rightBottom = null
        rightCenter = null
        rightTopImgSwitch = null
        leftTopImgSwitch = null
        rightBottomImgSwitch = null
        rightCenterImgSwitch = null
        // Removes the wrapper layouts from the container so the views of the old slots are no
        // longer shown.
        binding.rlContainer.removeAllViews()
    }

    /**
     * 挂件展开与折叠控制
     */
    fun expandRightTop() {
        // Acts only when the slot is collapsed and its fold button is visible; going through
        // performClick keeps the flag, icon and pager fullSize in step.
        if (rightTopImgSwitch != null && !rightTopFullSize) {
            if (rightTopImgSwitch!!.isVisible())
                rightTopImgSwitch!!.performClick()
        }
    }

    /**
     * The mirror of expandRightTop: clicks only when the slot is expanded and its fold button is
     * visible.
     */
    fun collapseRightTop() {
        if (rightTopImgSwitch != null && rightTopFullSize) {
            if (rightTopImgSwitch!!.isVisible())
                rightTopImgSwitch!!.performClick()
        }
    }


    /**
     * IM 消息监听
     */
    fun dispatchMessage(message: String) {
        // The same raw message string goes to every slot that currently exists; empty slots are
        // skipped.
        rightTop?.sendIMMessage(message)
        rightBottom?.sendIMMessage(message)
        leftTop?.sendIMMessage(message)
        rightCenter?.sendIMMessage(message)
    }
}
