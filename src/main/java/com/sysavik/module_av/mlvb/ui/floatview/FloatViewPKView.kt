/*
 * Acts as a thin facade in which most public methods forward unchanged, or to a differently named
 * target, to one FloatViewPKPresenter that holds the PK UI logic. onInit must run first, because
 * it creates the FloatViewPKController that createController returns and that the presenter is
 * built with. The presenter is made once, on first access, and every later call shares that
 * instance. The base-class hooks map onto presenter actions: onShow clears PK state and setVisible
 * dismisses everything. Views can also be fetched through a small per-id cache instead of a fresh
 * findViewById each time.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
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

class FloatViewPKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatViewBaseView<FloatViewPKController>(context, attrs, defStyleAttr) {

    /**
     * Created in onInit and never reassigned. createController and the presenter constructor both
     * read it, so either one throws UninitializedPropertyAccessException if reached before onInit.
     */
    private lateinit var internalController: FloatViewPKController
    /**
     * Backing field for pkWrapperInstance; it stays null until the first presenter call and then
     * holds the same presenter for the view's lifetime.
     */
    private var pkWrapper: FloatViewPKPresenter? = null
    private lateinit var viewCache: HashMap<Int, View?>

    // Created on first use; relies on the controller set up in onInit
    private val pkWrapperInstance: FloatViewPKPresenter
        get() {
            if (pkWrapper == null) {
                pkWrapper = FloatViewPKPresenter(this, internalController)
            }
            return pkWrapper!!
        }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_pk
    }

    /**
     * Returns the controller already built in onInit instead of making a new one, so the base
     * class and the presenter share a single controller; calling this before onInit fails on the
     * lateinit read.
     */
    override fun createController(): FloatViewPKController {
        return internalController
    }

    public override fun onInit(context: Context) {
        // The order matters: the controller must exist before the next line first touches
        // pkWrapperInstance, because the presenter is constructed with it.
        internalController = FloatViewPKController(this)
        pkWrapperInstance.initPk(context)
    }

    public override fun onShow() {
        // Showing the overlay resets PK state through clearPk instead of drawing anything new.
        pkWrapperInstance.clearPk()
    }

    fun setFirstBloodVisible(show: Boolean) {
        pkWrapperInstance.setFirstBloodVisible(show)
    }

    override fun setVisible(force: Boolean) {
        // Despite the name, this only dismisses PK UI, passing force straight to dismissAll;
        // nothing is made visible here.
        pkWrapperInstance.dismissAll(force)
    }

    fun showPropConfirm(use: Boolean) {
        pkWrapperInstance.showPropConfirm(use)
    }

    fun hideDiscardedAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.onDiscarded(audienceProp)
    }

    fun showActivatedAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.onActivated(audienceProp)
    }

    fun setAudiencePropObtain(audienceProp: AudienceProp, isObtain: Boolean) {
        pkWrapperInstance.onObtained(audienceProp, isObtain)
    }

    fun hideInactivatedAudienceProp(audienceProp: AudienceProp) {
        // Goes to onDiscardedOrNull, not to onDiscarded as hideDiscardedAudienceProp does.
        pkWrapperInstance.onDiscardedOrNull(audienceProp)
    }

    fun showActivatingAudienceProp(audienceProp: AudienceProp) {
        pkWrapperInstance.onActivating(audienceProp)
    }

    fun setAudiencePropState(audienceProp: AudienceProp, isObtain: Boolean) {
        // Routes to onUsed, whereas setAudiencePropObtain with the same arguments goes to
        // onObtained.
        pkWrapperInstance.onUsed(audienceProp, isObtain)
    }

    fun showBezierProp(prop: AnchorPropBean, isCurrent: Boolean) {
        pkWrapperInstance.showBezierProp(prop, isCurrent)
    }

    fun showBullet(anchorPros: AnchorProps) {
        pkWrapperInstance.showBullet(anchorPros)
    }

    fun showContribution(activity: FragmentActivity, leftId: String, rightId: String, lazyClick: Int) {
        pkWrapperInstance.showContribution(activity, leftId, rightId, lazyClick)
    }

    fun refreshPkDialog() {
        pkWrapperInstance.refreshPkDialog()
    }

    fun showInviteList(items: List<BasicUserEntity>?, pkType: Int?) {
        pkWrapperInstance.showInviteList(items, pkType)
    }

    fun showInviting(pkType: Int?, name: String?, avatar: String?) {
        pkWrapperInstance.showInviting(pkType, name, avatar)
    }

    fun showPropTip(info: List<MarqueeTextView.MarqueeSegment>, top: Boolean) {
        pkWrapperInstance.showPropTip(info, top)
    }

    fun showPunishingScroll(resource: PKStatusResource) {
        pkWrapperInstance.showPunishingScroll(resource)
    }

    fun showPkRecord() {
        pkWrapperInstance.showPkRecord()
    }

    fun showStateTheme() {
        pkWrapperInstance.showStateTheme()
    }

    fun showTheme(isClick: Boolean) {
        pkWrapperInstance.showTheme(isClick)
    }

    fun hidePkScore() {
        pkWrapperInstance.hidePkScore()
    }

    fun getVisitorVideoView(): VideoViewWrapper? {
        return pkWrapperInstance.getVisitorVideo()
    }

    fun setInviterAnchor(isInviter: Boolean, anchorBean: PKStatusResource.AnchorBean) {
        // The inviter flag and the anchor are handed to setVisitorAnchor unchanged.
        pkWrapperInstance.setVisitorAnchor(isInviter, anchorBean)
    }

    fun showPlunderResult() {
        pkWrapperInstance.showPlunderResult()
    }

    fun showPlunderRules() {
        pkWrapperInstance.showPlunderRules()
    }

    fun showPunishmentWheel(resource: PKStatusResource) {
        pkWrapperInstance.showPunishmentWheel(resource)
    }

    fun updateLeftTops(tops: List<BasicUserEntity>?) {
        pkWrapperInstance.updateLeftTops(tops)
    }

    fun updateBullet(anchorPros: AnchorProps) {
        pkWrapperInstance.updateBullet(anchorPros)
    }

    fun setAcceptable(acceptable: Boolean) {
        pkWrapperInstance.setPkAcceptable(acceptable)
    }

    fun setContribution(pkContribution: PKContributionDetail.PKContribution) {
        pkWrapperInstance.updateContribution(pkContribution)
    }

    fun setCountdownTime(date: Long) {
        // The Long is passed to updateAccessibleDate, not to any of the countdown updaters further
        // down.
        pkWrapperInstance.updateAccessibleDate(date)
    }

    fun setPkStatusText(status: String) {
        pkWrapperInstance.updatePkState(status)
    }

    fun updateInviteCountDown(count: Long) {
        pkWrapperInstance.updateInviteCountDown(count)
    }

    fun setInviteListHeight(height: Int) {
        pkWrapperInstance.setInviteListHeight(height)
    }

    fun updateInvitingCountDown(count: Long) {
        pkWrapperInstance.updateInvitingCountDown(count)
    }

    fun updatePKPunishmentStarProgress(starMountX: Int, starMountY: Int) {
        pkWrapperInstance.updatePKPunishmentStarProgress(starMountX, starMountY)
    }

    fun setPkResult(isDraw: Boolean, isLeftVictory: Boolean, showSeat: Boolean) {
        pkWrapperInstance.showResult(isDraw, isLeftVictory, showSeat)
    }

    fun setPkAccess(pkAccess: PKAccessDetail.PKAccess?, obsLive: Boolean) {
        pkWrapperInstance.updatePkAccess(pkAccess, obsLive)
    }

    fun updateCountDown(count: Long) {
        pkWrapperInstance.updateCountDown(count)
    }

    fun resetPk(again: Boolean) {
        pkWrapperInstance.resetPk(again)
    }

    fun showCloseConfirm(runnable: Runnable) {
        pkWrapperInstance.showCloseConfirm(runnable)
    }

    fun showStateDesc(resId: Int) {
        pkWrapperInstance.showStateDesc(resId)
    }

    fun updatePlunderBox(
        isInviter: Boolean,
        pkState: PkStatus,
        totalCoin: Double?,
        winnerAnchorId: String?,
        isPunishing: Boolean
    ) {
        pkWrapperInstance.updatePlunderBox(isInviter, pkState, totalCoin, winnerAnchorId, isPunishing)
    }

    fun updateRightTops(tops: List<BasicUserEntity>?) {
        pkWrapperInstance.updateRightTops(tops)
    }

    fun setTopVisible(top: Boolean) {
        pkWrapperInstance.setTopVisible(top)
    }

    fun dismissBullet() {
        pkWrapperInstance.dismissBullet()
    }

    fun setPkCounts(countInviter: Long, countInvitee: Long) {
        pkWrapperInstance.updateCounts(countInviter, countInvitee)
    }

    fun clearPkView() {
        // Clears through hidePropViews; hideUsedAudienceProp makes the identical call.
        pkWrapperInstance.hidePropViews()
    }

    /**
     * Hides the prop views, the same as clearPkView.
     */
    fun hideUsedAudienceProp() {
        pkWrapperInstance.hidePropViews()
    }

    fun showPkStatusBar() {
        // Identical in effect to showStateTheme, since both end in the presenter's showStateTheme.
        pkWrapperInstance.showStateTheme()
    }

    fun dismissPkDialog() {
        pkWrapperInstance.dismissPkDialog()
    }

    fun showPkStateLayout() {
        pkWrapperInstance.showPkStateLayout()
    }

    fun dismissInviting() {
        pkWrapperInstance.dismissInviting()
    }

    fun resetScoreViews() {
        pkWrapperInstance.resetScoreViews()
    }

    fun hideThemes() {
        pkWrapperInstance.hideThemes()
    }

    fun attachToLayout(liveVideoModeLayout: LiveVideoModeLayout, backView: RelativeLayout) {
        pkWrapperInstance.attachVideoLayout(liveVideoModeLayout, backView)
    }

    // Filled from onInit, which runs inside the base constructor, so the map is made on first use.
    fun findCachedViewById(id: Int): View? {
        if (!::viewCache.isInitialized) viewCache = HashMap()
        // getOrPut stores a null result but cannot tell it apart from a missing entry. An id with
        // no matching view is therefore searched with findViewById again on every call, while
        // found views are reused from the map.
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    fun setBulletEnabled(enabled: Boolean) {
        // Inverts the flag, so setBulletEnabled(true) sends setBulletBusy(false) and
        // setBulletEnabled(false) sends setBulletBusy(true).
        pkWrapperInstance.setBulletBusy(!enabled)
    }

    fun setLeftAnchor(name: String?, avatar: String?) {
        // In the presenter's terms the left anchor is the inviter and the right anchor
        // (setRightAnchor below) is the invitee.
        pkWrapperInstance.setInviter(name, avatar)
    }

    fun setRightAnchor(name: String?, avatar: String?) {
        pkWrapperInstance.setInvitee(name, avatar)
    }
}
