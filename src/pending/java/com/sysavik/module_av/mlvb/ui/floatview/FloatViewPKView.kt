package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.PKAccessDetail
import com.sysavik.lib_common.bean.PKContributionDetail
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean
import com.sysavik.lib_common.bean.im.pk.AnchorProps
import com.sysavik.lib_common.bean.im.pk.AudienceProp
import com.sysavik.lib_common.bean.im.pk.PKStatusResource
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatus
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.showme.av.R
import floatcontrol.FloatViewPKController

/**
 * A thin view that forwards every PK call to one lazily created FloatViewPKPresenter. All calls
 * need onInit to have run first.
 */
class FloatViewPKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatViewBaseView<FloatViewPKController>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in onInit; reading it before onInit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalController: FloatViewPKController
    private var pkWrapper: FloatViewPKPresenter? = null

    // Created on first use; relies on the controller set up in onInit
    private val pkWrapperInstance: FloatViewPKPresenter
        get() {
            // The presenter captures internalController on first creation, so the first access
            // must come after onInit has assigned the controller.
            if (pkWrapper == null) {
                pkWrapper = FloatViewPKPresenter(this, internalController)
            }
            return pkWrapper!!
        }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_pk
    }

    /**
     * Returns the controller built in onInit rather than a new one, so the base class and the
     * presenter share one instance. If this runs before onInit, the lateinit read throws.
     */
    override fun createController(): FloatViewPKController {
        return internalController
    }

    public override fun onInit(context: Context) {
        // The controller must be assigned before pkWrapperInstance is touched, because the getter
        // builds the presenter from it.
        internalController = FloatViewPKController(this)
        pkWrapperInstance.onInit(context)
    }

    public override fun onShow() {
        pkWrapperInstance.onShow()
    }

    fun setPkBoardVisible(show: Boolean) {
        pkWrapperInstance.setPkBoardVisible(show)
    }

    override fun setVisible(force: Boolean) {
        pkWrapperInstance.setVisible(force)
    }

    fun setPkEnabled(use: Boolean) {
        pkWrapperInstance.setPkEnabled(use)
    }

    fun addAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.addAudienceProp(audienceProp)
    }

    fun removeAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.removeAudienceProp(audienceProp)
    }

    fun setAudiencePropObtain(audienceProp: AudienceProp, isObtain: Boolean) {
        pkWrapperInstance.setAudiencePropObtain(audienceProp, isObtain)
    }

    fun showAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.showAudienceProp(audienceProp)
    }

    fun hideAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.hideAudienceProp(audienceProp)
    }

    fun setAudiencePropState(audienceProp: AudienceProp, isObtain: Boolean) {
        pkWrapperInstance.setAudiencePropState(audienceProp, isObtain)
    }

    fun setAnchorProp(prop: AnchorPropBean, isCurrent: Boolean) {
        pkWrapperInstance.setAnchorProp(prop, isCurrent)
    }

    fun showAnchorProps(anchorPros: AnchorProps) {
        pkWrapperInstance.showAnchorProps(anchorPros)
    }

    fun startPk(activity: FragmentActivity, leftId: String, rightId: String, lazyClick: Int) {
        pkWrapperInstance.startPk(activity, leftId, rightId, lazyClick)
    }

    fun resetPk() {
        pkWrapperInstance.resetPk()
    }

    fun setPkUsers(items: List<BasicUserEntity>?, pkType: Int?) {
        pkWrapperInstance.setPkUsers(items, pkType)
    }

    fun setPkOpponent(pkType: Int?, name: String?, avatar: String?) {
        pkWrapperInstance.setPkOpponent(pkType, name, avatar)
    }

    fun setScrollInfo(info: List<MarqueeTextView.MarqueeInfo>, top: Boolean) {
        pkWrapperInstance.setScrollInfo(info, top)
    }

    fun setPkStatus(resource: PKStatusResource) {
        pkWrapperInstance.setPkStatus(resource)
    }

    fun hidePkStatus() {
        pkWrapperInstance.hidePkStatus()
    }

    fun startPkCountdown() {
        pkWrapperInstance.startPkCountdown()
    }

    fun setPkClickable(isClick: Boolean) {
        pkWrapperInstance.setPkClickable(isClick)
    }

    fun hidePkBoard() {
        pkWrapperInstance.hidePkBoard()
    }

    fun getVisitorVideoView(): VideoViewWrapper? {
        return pkWrapperInstance.getVisitorVideoView()
    }

    fun setInviterAnchor(isInviter: Boolean, anchorBean: PKStatusResource.AnchorBean) {
        pkWrapperInstance.setInviterAnchor(isInviter, anchorBean)
    }

    fun showPkEnd() {
        pkWrapperInstance.showPkEnd()
    }

    fun resetPkViews() {
        pkWrapperInstance.resetPkViews()
    }

    fun updatePkStatus(resource: PKStatusResource) {
        pkWrapperInstance.updatePkStatus(resource)
    }

    fun setPkTopUsers(tops: List<BasicUserEntity>?) {
        pkWrapperInstance.setPkTopUsers(tops)
    }

    fun setAnchorPropList(anchorPros: AnchorProps) {
        pkWrapperInstance.setAnchorPropList(anchorPros)
    }

    fun setAcceptable(acceptable: Boolean) {
        pkWrapperInstance.setAcceptable(acceptable)
    }

    fun setContribution(pkContribution: PKContributionDetail.PKContribution) {
        pkWrapperInstance.setContribution(pkContribution)
    }

    fun setCountdownTime(date: Long) {
        pkWrapperInstance.setCountdownTime(date)
    }

    fun setPkStatusText(status: String) {
        pkWrapperInstance.setPkStatusText(status)
    }

    fun setPkCount(count: Long) {
        pkWrapperInstance.setPkCount(count)
    }

    fun setPkHeight(height: Int) {
        pkWrapperInstance.setPkHeight(height)
    }

    fun setCoinCount(count: Long) {
        pkWrapperInstance.setCoinCount(count)
    }

    fun setStarMountPosition(starMountX: Int, starMountY: Int) {
        pkWrapperInstance.setStarMountPosition(starMountX, starMountY)
    }

    fun setPkResult(isDraw: Boolean, isLeftVictory: Boolean, showSeat: Boolean) {
        pkWrapperInstance.setPkResult(isDraw, isLeftVictory, showSeat)
    }

    fun setPkAccess(pkAccess: PKAccessDetail.PKAccess?, obsLive: Boolean) {
        pkWrapperInstance.setPkAccess(pkAccess, obsLive)
    }

    fun setWinCount(count: Long) {
        pkWrapperInstance.setWinCount(count)
    }

    fun restartPk(again: Boolean) {
        pkWrapperInstance.restartPk(again)
    }

    /**
     * The runnable is handed to the presenter unchanged. When it runs depends on the presenter.
     */
    fun runAfterAnimation(runnable: Runnable) {
        pkWrapperInstance.runAfterAnimation(runnable)
    }

    fun setPropResId(resId: Int) {
        pkWrapperInstance.setPropResId(resId)
    }

    fun showPkState(
        isInviter: Boolean,
        pkState: PkStatus,
        totalCoin: Double?,
        winnerAnchorId: String?,
        isPunishing: Boolean
    ) {
        // totalCoin and winnerAnchorId pass through as nullable; this view adds no null checks of
        // its own.
        pkWrapperInstance.showPkState(isInviter, pkState, totalCoin, winnerAnchorId, isPunishing)
    }

    fun setTopUsers(tops: List<BasicUserEntity>?) {
        pkWrapperInstance.setTopUsers(tops)
    }

    fun setTopVisible(top: Boolean) {
        pkWrapperInstance.setTopVisible(top)
    }

    fun hideTopBar() {
        pkWrapperInstance.hideTopBar()
    }

    fun setPkCounts(countInviter: Long, countInvitee: Long) {
        pkWrapperInstance.setPkCounts(countInviter, countInvitee)
    }

    fun clearPkView() {
        pkWrapperInstance.clearPkView()
    }

    /**
     * Forwards to clearPkView, not to a separate panel call, so showPkPanel behaves the same as
     * clearPkView.
     */
    fun showPkPanel() {
        pkWrapperInstance.clearPkView()
    }

    fun showPkStatusBar() {
        pkWrapperInstance.showPkStatusBar()
    }

    fun hidePkStatusBar() {
        pkWrapperInstance.hidePkStatusBar()
    }

    fun showPkEffect() {
        pkWrapperInstance.showPkEffect()
    }

    fun hidePkEffect() {
        pkWrapperInstance.hidePkEffect()
    }

    fun resetPkStatus() {
        pkWrapperInstance.resetPkStatus()
    }

    fun onPkEnd() {
        pkWrapperInstance.onPkEnd()
    }

    fun attachToLayout(liveVideoModeLayout: LiveVideoModeLayout, backView: RelativeLayout) {
        pkWrapperInstance.attachToLayout(liveVideoModeLayout, backView)
    }

    fun setLeftAnchor(name: String?, avatar: String?) {
        pkWrapperInstance.setLeftAnchor(name, avatar)
    }

    fun setRightAnchor(name: String?, avatar: String?) {
        pkWrapperInstance.setRightAnchor(name, avatar)
    }
}
