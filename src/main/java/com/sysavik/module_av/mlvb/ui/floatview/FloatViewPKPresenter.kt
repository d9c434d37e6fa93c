/*
 * Drives the PK battle overlay of a live room: the score bar and its divider, contributor seats,
 * countdown, game and punishment explanations, audience prop widgets, plunder box, punishment
 * wheel and the PK dialogs. Callers push updates through the open methods. Each method looks up
 * child views by id on the float view and changes their visibility, content or layout, reading PK
 * state from the controller's pkStateManager, audiencePropManager and flags. initPk must run
 * first, because it fills the seat lists, wires click listeners and creates the plunder view
 * model; attachVideoLayout must supply the back view before setVisitorAnchor or hideTheme run.
 * Dialogs are built lazily and cached in fields, and resetPk drops them, stops the animators and
 * restores the seats so the next PK starts from a clean layout.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PointF
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import rxbus.EventBus
import com.learn.murphy.widget.VideoViewWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.PKAccessDetail
import com.sysavik.lib_common.bean.PKContributionDetail
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean
import com.sysavik.lib_common.bean.im.pk.AnchorProps
import com.sysavik.lib_common.bean.im.pk.AudienceProp
import com.sysavik.lib_common.bean.im.pk.PKStatusResource
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setInvisible
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.util.setVisibleOrInvisible
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.HorizontalMarqueeTextView
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkProp
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatus
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPK
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKBullet
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKContribution
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKInviteList
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKInviting
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKPropConfirm
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKPropDesc
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKRecord2
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPkHappyRules
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPkPlunderRules
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomPlunderPKParticipationDialog
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomPlunderPKResultDialog
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKParticipation
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomBezierView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomPKPropView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomPKThemeView
import com.sysavik.module_av.mlvb.ui.widget.PKLuckyWheel
import com.sysavik.module_av.mlvb.ui.widget.PKProgressBar
import com.sysavik.module_av.mlvb.ui.widget.PlunderBox
import com.sysavik.module_av.mlvb.ui.widget.PlunderBoxLayoutInfo
import com.sysavik.showme.av.R
import kotlin.math.roundToInt
import floatcontrol.FloatViewPKController
import logging.Logger2
import logging.LoggerFactory
import app.view.setViewVisible

/**
 * Presenter for [FloatViewPKView]; reads PK state and resources through the controller.
 */
open class FloatViewPKPresenter(
    private val floatView: FloatViewPKView,
    private val controller: FloatViewPKController
) {

    /**
     * Set in initPk from the controller's PK video height. It is the video container's bottom
     * margin, the base of the explanation panels' padding, and the offset handed to the prop
     * description dialog.
     */
    private var videoBottomMargin: Int = 0
    /**
     * halfScreenHeight and pkHeight are only written in initPk, as half the screen height and the
     * d_251 dimension.
     */
    private var halfScreenHeight: Int = 0
    private var pkHeight: Int = 0

    /**
     * Set from outside through setBulletBusy. It is passed to each new bullet dialog and, while
     * true, stops updateCountDown from opening the explanation panel on its own.
     */
    private var bulletBusy = false
    /**
     * Latches once the explanation has been shown, either by a tap on the state area or
     * automatically in updateCountDown, so the automatic show happens at most once. resetPk clears
     * it, and the wheel's finish callback sets it through setThemeShownFlag.
     */
    private var themeShown: Boolean = false
    /**
     * Both are supplied by attachVideoLayout. pkBackView is dereferenced with !! in hideTheme and
     * setVisitorAnchor, so those calls need attachVideoLayout to have run first.
     */
    private var videoModeLayout: LiveVideoModeLayout? = null
    private var pkBackView: RelativeLayout? = null

    /**
     * Fixed at true. It is compared with isCurrent for the bezier path, passed to the contribution
     * dialog, and picks which name container aligns to the start edge.
     */
    private val inviterOnLeft: Boolean = true
    /**
     * Step value for the speed test button, multiplied by 1000 before it goes to the marquee. It
     * walks down in 0.5 steps from 3.5.
     */
    private var marqueeSpeed: Float = 3.5f

    /**
     * The per-side seat lists hold three views each, added in initPk in rank order (index 0 is
     * slot 1). updateLeftTops, updateRightTops, applySeatVictory and resetScoreViews index them in
     * parallel, so the same index in every list must stay the same seat.
     */
    private val leftTopImages = ArrayList<ImageView>()
    private val leftContributeTexts = ArrayList<TextView>()
    private val leftContributeLayouts = ArrayList<ViewGroup>()
    private val leftFirstBloodIcons = ArrayList<ImageView>()

    private val rightTopImages = ArrayList<ImageView>()
    private val rightContributeTexts = ArrayList<TextView>()
    private val rightContributeLayouts = ArrayList<ViewGroup>()
    private val rightFirstBloodIcons = ArrayList<ImageView>()
    /**
     * The placeholder images drawn in empty seats. resetScoreViews restores each side's default
     * artwork, and applySeatVictory swaps the losing side to the failed-seat artwork.
     */
    private val leftEmptyImages = ArrayList<ImageView>()
    private val rightEmptyImages = ArrayList<ImageView>()

    /**
     * Flipped on each tap of the test energy button, so successive taps alternate the energy
     * effect between the left and right side.
     */
    private var inviterEnergy = false
    /**
     * Stored by updatePkAccess before its null check. ensurePkDialog reads it only when it builds
     * a new PK dialog.
     */
    private var obsLive: Boolean = false

    /**
     * Tag placed on the lucky wheel view so resetPk can find and remove it in the parent without
     * keeping a reference.
     */
    private val WHEEL_TAG = "wheelTag"

    /**
     * Dialogs are cached so repeated calls reuse one instance or update the one on screen. resetPk
     * nulls all of them, so the next PK builds fresh ones.
     */
    private var pkDialog: LiveRoomDialogPK? = null
    private var recordDialog: LiveRoomDialogPKRecord2? = null
    private var plunderRulesDialog: LiveRoomDialogPkPlunderRules? = null
    private var happyRulesDialog: LiveRoomDialogPkHappyRules? = null
    private var terminateDialog: MessageDialog? = null
    private var contributionDialog: LiveRoomDialogPKContribution? = null
    private var invitingDialog: LiveRoomDialogPKInviting? = null
    private var bulletDialog: LiveRoomDialogPKBullet? = null
    private var propConfirmDialog: LiveRoomDialogPKPropConfirm? = null
    private var propDescDialog: LiveRoomDialogPKPropDesc? = null
    private var closeDialog: MessageDialog? = null
    /**
     * Bounce animator on the countdown text. It is created on the first tick of the last 30
     * seconds of a fight, restarted on each changed tick, and ended and nulled once that phase
     * ends or on resetPk.
     */
    private var pulseAnimator: ObjectAnimator? = null
    /**
     * Last position and mirroring chosen for the prop description. They are kept so a description
     * opened later by showPropDesc appears where the prop widget currently sits.
     */
    private var propGravity: Int = 0
    private var propReverse: Boolean = false
    private var inviteListDialog: LiveRoomDialogPKInviteList? = null
    /**
     * Built on the first showResult and bound to the two result icons. resetPk ends it and nulls
     * it, so the next result builds a new set.
     */
    private var resultAnimatorSet: AnimatorSet? = null
    /**
     * Becomes true when the first-blood tip is hidden during the fighting phase. After that,
     * setFirstBloodVisible keeps the tip hidden until resetScoreViews clears the flag.
     */
    private var firstBloodDone: Boolean = false
    /**
     * Tracks whether the countdown text is in its highlight colour, so the colour is changed only
     * on a switch and resetPk can restore white.
     */
    private var countdownRed: Boolean = false
    /**
     * Activity-scoped view model created in initPk. resetPk and updatePlunderBox touch it, so
     * calling either before initPk throws on the uninitialised lateinit.
     */
    private lateinit var vmPlunderPK: VMPlunderPKParticipation

    private val logger: Logger2 = LoggerFactory.getLogger("FloatViewPKView")

    /**
     * The [FloatViewPKController] backing this presenter.
     */
    val pkController: FloatViewPKController
        get() = controller

    /**
     * The [FloatViewPKView] driven by this presenter.
     */
    val pkView: FloatViewPKView
        get() = floatView

    /**
     * The visitor's video view, if a video layout is attached.
     */
    open fun getVisitorVideo(): VideoViewWrapper? {
        // Null until attachVideoLayout has supplied a layout.
        return videoModeLayout?.visitorVideoView
    }

    /**
     * Builds the PK dialog only once per PK and wires its cancel action to a terminate
     * confirmation. In that confirmation the cancel button carries the terminate label and posts
     * the PKTerminate interaction, while the confirm button reads cancel. The MessageDialog is
     * created once and reused on every cancel.
     */
    private fun ensurePkDialog() {
        if (pkDialog == null) {
            pkDialog = LiveRoomDialogPK(floatView.context, obsLive).apply {
                setCancelListener {
                    if (terminateDialog == null) {
                        terminateDialog = MessageDialog(floatView.context)
                    }
                    terminateDialog?.apply {
                        setMessage(controller.terminateText)
                        setCancelText(R.string.av_room_pk_pk_terminate)
                        setConfirmText(R.string.cancel)
                        setOnCancelClickListener {
                            EventBus.getInstance().post(AudioInteraction("PKTerminate"))
                            terminateDialog?.dismiss()
                        }
                    }?.showFullscreen()
                }
            }
        }
    }

    /**
     * Bounce used on the countdown: 800 ms in total. Both axes scale from 1 to 1.5 by 320 ms, hold
     * 1.5 until 520 ms, then fall back to 1 at 800 ms.
     */
    private fun createBounceAnimator(view: View): ObjectAnimator {
        val keyFrame1 = Keyframe.ofFloat(0f, 1f)
        val keyFrame2 = Keyframe.ofFloat(0.4f, 1.5f)
        val keyFrame3 = Keyframe.ofFloat(0.65f, 1.5f)
        val keyFrame4 = Keyframe.ofFloat(1f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe("scaleX", keyFrame1, keyFrame2, keyFrame3, keyFrame4),
            PropertyValuesHolder.ofKeyframe("scaleY", keyFrame1, keyFrame2, keyFrame3, keyFrame4)
        ).apply { duration = 800 }
    }

    /**
     * Opens nothing while no prop type is known. Otherwise it shows a new description dialog with
     * the current state, the video margin and the last gravity and mirroring recorded by
     * updatePropDesc.
     */
    private fun showPropDesc() {
        val propType = controller.audiencePropManager.propType
        if (propType != PkProp.UNKNOWN) {
            propDescDialog = LiveRoomDialogPKPropDesc(floatView.context).apply {
                showAt(propType, controller.audiencePropManager.state, videoBottomMargin, propGravity, propReverse)
            }
        }
    }

    /**
     * Discard and null-discard both clear every prop widget, stop the prop effects and close the
     * description.
     */
    open fun onDiscarded(audienceProp: AudienceProp) {
        hidePropViews()
    }

    /**
     * Activated prop: the progress bar and text are hidden and the fight bar is shown. When the
     * accumulated tally is present, the widget's start margin follows who leads: d_171 for a tie,
     * d_125 when the inviter leads, otherwise d_217. The description is mirrored only in that last
     * case.
     */
    open fun onActivated(audienceProp: AudienceProp) {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fight_bar) as View).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).bind(audienceProp, false, true, true)
        // Without an accumulated tally, the widget keeps its previous margin and the description
        // position is not updated.
        audienceProp.accumulatedObtain?.let { accumulatedObtain ->
            (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtils.dimenPx(if (accumulatedObtain.isEqual) R.dimen.d_171 else (if (accumulatedObtain.isInviterWinning) R.dimen.d_125 else R.dimen.d_217)))
            }.let { (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams = it }
            updatePropDesc(Gravity.CENTER, !accumulatedObtain.isEqual && !accumulatedObtain.isInviterWinning)
        }
    }

    /**
     * Obtained prop: the widget moves to the winner's side, at d_43 when it was obtained on the
     * left and d_300 when on the right.
     */
    open fun onObtained(audienceProp: AudienceProp, isObtain: Boolean) {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fight_bar) as View).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).bind(audienceProp, false, false, isObtain)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtils.dimenPx(if (audienceProp.isObtainLeft) R.dimen.d_43 else R.dimen.d_300))
        }.let { (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams = it }
        // isObtain shows the use button. Otherwise the status container shows the owner's nickname
        // and the obtained text, and the button stays hidden.
        if (isObtain) {
            (floatView.findCachedViewById(R.id.av_room_pk_prop_use_btn) as TextView).visibility = View.VISIBLE
        } else {
            (floatView.findCachedViewById(R.id.av_room_pk_prop_status_container) as BackgroundView).visibility = View.VISIBLE
            (floatView.findCachedViewById(R.id.av_room_pk_prop_user_name) as TextView).text = audienceProp.ownerNickname
            (floatView.findCachedViewById(R.id.av_room_pk_prop_use_status) as TextView).text = IdGenerator.getFormatted(R.string.av_room_pk_prop_obtain, "")
            (floatView.findCachedViewById(R.id.av_room_pk_prop_use_btn) as TextView).visibility = View.INVISIBLE
        }
        // The description follows the widget to the start or end edge, mirrored when the prop sits
        // on the right.
        updatePropDesc(if (audienceProp.isObtainLeft) Gravity.START else Gravity.END, !audienceProp.isObtainLeft)
    }

    /**
     * Closes each cached dialog that is on screen; the inviting dialog is not among them, and
     * resetPk closes it on its own. References are kept, so a later show reuses the same instances
     * until resetPk nulls them.
     */
    open fun dismissAll(force: Boolean) {
        terminateDialog?.let { if (it.isShowing) it.dismiss() }
        recordDialog?.let { if (it.isShowingDialog) it.dismiss() }
        plunderRulesDialog?.let { if (it.isShowingDialog) it.dismiss() }
        happyRulesDialog?.let { if (it.isShowingDialog) it.dismiss() }
        pkDialog?.let { if (it.isShowing) it.dismiss() }
        contributionDialog?.let { if (it.isShowingDialog) it.dismiss() }
        inviteListDialog?.let { if (it.isShowing) it.dismiss() }
        closeDialog?.let { if (it.isShowing) it.dismiss() }
        bulletDialog?.let { if (it.isShowing) it.dismiss() }
        propConfirmDialog?.let { if (it.isShowing) it.dismiss() }
        propDescDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Same teardown as onDiscarded.
     */
    open fun onDiscardedOrNull(audienceProp: AudienceProp) {
        hidePropViews()
    }

    /**
     * The tip is forced hidden once firstBloodDone is set. A hide request during the fighting
     * phase sets that flag, so a later show request in the same PK has no effect. For example,
     * show(true), then show(false) while fighting, then show(true) leaves the tip hidden.
     */
    open fun setFirstBloodVisible(show: Boolean) {
        var visible = show
        if (firstBloodDone) visible = false
        if (!show && controller.pkStateManager.status == PkStatus.Fighting) {
            firstBloodDone = true
        }
        // Only audiences see the tip. The left seat container takes the same spot and is shown
        // exactly when the tip is hidden, with alpha zero keeping a hidden tip fully transparent.
        if (controller.isAudience) {
            val tips = floatView.findCachedViewById(R.id.layout_first_blood_tips) as LinearLayout
            tips.alpha = if (visible) 1f else 0f
            tips.setVisibleOrInvisible(visible)
            (floatView.findCachedViewById(R.id.av_pk_room_seat_container_left) as RelativeLayout).setVisibleOrInvisible(!visible)
        }
    }

    /**
     * 道具激活进度
     */
    open fun onActivating(audienceProp: AudienceProp) {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).bind(audienceProp, false, true, true)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtils.dimenPx(R.dimen.d_125))
        }.let { (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams = it }
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).progress = audienceProp.accumulatedActive
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).max = audienceProp.activatedCondition.toInt()
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).text = "${audienceProp.accumulatedActive}/${audienceProp.activatedCondition}"
        // While activating, the widget sits at the d_125 margin and the description is centred
        // without mirroring.
        updatePropDesc(Gravity.CENTER, false)
    }

    /**
     * 道具已使用
     */
    open fun onUsed(audienceProp: AudienceProp, isObtain: Boolean) {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fight_bar) as View).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).bind(audienceProp, true, false, true)
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMarginStart(ScreenUtils.dimenPx(if (audienceProp.isObtainLeft) R.dimen.d_46 else R.dimen.d_297))
        }.let { (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).layoutParams = it }
        (floatView.findCachedViewById(R.id.av_room_pk_prop_use_btn) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_status_container) as BackgroundView).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_user_name) as TextView).text = audienceProp.ownerNickname
        (floatView.findCachedViewById(R.id.av_room_pk_prop_use_status) as TextView).text = IdGenerator.getFormatted(R.string.av_room_pk_prop_used, "")
        // Once the prop is used, any open use confirmation is obsolete and is closed.
        propConfirmDialog?.let { if (it.isShowing) it.dismiss() }
        // The effect depends on the prop type: the energy pack plays the energy animation on the
        // obtaining side, and fog plays only under the owner and anchor check below.
        val propType = controller.audiencePropManager.propType
        if (propType == PkProp.ENERGY_PKG) {
            playEnergy(audienceProp.isObtainLeft)
        } else if (propType == PkProp.FOG &&
            !TextUtils.equals(audienceProp.anchor, UserProfileCache.getInstance().userId) &&
            !TextUtils.equals(audienceProp.owner, UserProfileCache.getInstance().userId)
        ) {
            // 对方使用迷雾道具时才显示迷雾
            playFogEffect()
        }
        // Same side rule as onObtained for the description position.
        updatePropDesc(if (audienceProp.isObtainLeft) Gravity.START else Gravity.END, !audienceProp.isObtainLeft)
    }

    /**
     * Chooses which next-accessible date to show from the mode type selected in the PK dialog. A
     * missing dialog mode counts as 0, and unknown types fall back to the general date. For
     * example, type 4 uses nextPlunderPkAccessibleDate. The dialog is then filled and shown.
     */
    open fun updatePkAccess(pkAccess: PKAccessDetail.PKAccess?, obsLive: Boolean) {
        this.obsLive = obsLive
        // A null access leaves the dialog untouched, but the new obsLive value is already stored
        // for a later ensurePkDialog.
        if (pkAccess == null) return
        ensurePkDialog()
        val date = when (pkDialog?.selectedMode?.mode?.type ?: 0) {
            0 -> pkAccess.nextAccessibleDate
            1 -> pkAccess.nextHappyPkAccessibleDate
            2 -> pkAccess.nextGesturePkAccessibleDate
            3 -> pkAccess.nextExpressionPkAccessibleDate
            4 -> pkAccess.nextPlunderPkAccessibleDate
            else -> pkAccess.nextAccessibleDate
        }
        pkDialog?.apply {
            setPkAccess(pkAccess)
            updateAccessibleDate(date)
            setInviteCount(pkAccess.ttl)
            setSwitchSelected(pkAccess.isConfigEnable)
            showImmersive()
        }
    }

    /**
     * Flies one bullet icon along a curve inside the video container; the view removes itself
     * through the callback when its animation ends. With the default inviterOnLeft, isCurrent true
     * starts at 0.71 of d_375 and lands at x 0; false starts at 0.21 and lands at d_359. In both
     * cases y starts at 0.245 of d_251, passes the top middle and ends at d_235.
     */
    open fun showBezierProp(prop: AnchorPropBean, isCurrent: Boolean) {
        val bezierView = LiveRoomBezierView(floatView.context)
        bezierView.setCallBack { (floatView.findCachedViewById(R.id.av_room_pk_view_video_container) as RelativeLayout).removeView(bezierView) }
        (floatView.findCachedViewById(R.id.av_room_pk_view_video_container) as RelativeLayout).addView(bezierView, ViewGroup.LayoutParams(ScreenUtils.dimenPx(R.dimen.d_32), ScreenUtils.dimenPx(R.dimen.d_32)))
        bezierView.showBullet(prop.pictureUrl, prop.levelIndex)
        bezierView.animateCurve(
            PointF(if (inviterOnLeft == isCurrent) 0.71f * ScreenUtils.dimenPx(R.dimen.d_375) else 0.21f * ScreenUtils.dimenPx(R.dimen.d_375), 0.245f * ScreenUtils.dimenPx(R.dimen.d_251)),
            PointF((ScreenUtils.dimenPx(R.dimen.d_375) shr 1).toFloat(), 0f),
            PointF((if (inviterOnLeft == isCurrent) 0f else ScreenUtils.dimenPx(R.dimen.d_359).toFloat()), ScreenUtils.dimenPx(R.dimen.d_235).toFloat())
        )
    }

    /**
     * Clears all per-PK UI state. With again set, it dismisses open dialogs first and finishes by
     * playing the PK-again animation. Without it, the whole float view is hidden through
     * hideTheme. Either way, dialog references are nulled so the next PK creates new ones,
     * animators are ended, and seats, theme panels, prop widgets, score, wheel and plunder box are
     * reset.
     */
    fun resetPk(again: Boolean) {
        if (again) dismissAll(true)
        terminateDialog = null
        recordDialog = null
        plunderRulesDialog = null
        happyRulesDialog = null
        pkDialog = null
        contributionDialog = null
        closeDialog = null
        inviteListDialog = null
        // The inviting dialog is dismissed here directly, because dismissAll does not cover it.
        invitingDialog?.let { if (it.isShowing) it.dismiss() }
        invitingDialog = null
        // Ending rather than cancelling lets the animations jump to their end values before the
        // references are dropped.
        resultAnimatorSet?.let { it.end(); resultAnimatorSet = null }
        pulseAnimator?.let { it.end(); pulseAnimator = null }
        (floatView.findCachedViewById(R.id.av_pk_room_seat_container_left) as RelativeLayout).setVisible()
        (floatView.findCachedViewById(R.id.av_room_pk_state_theme) as ImageView).visibility = View.GONE
        themeShown = false
        (floatView.findCachedViewById(R.id.av_room_pk_theme) as LiveRoomPKThemeView).visibility = View.GONE
        // Restores the default white only if updateCountDown changed the colour.
        if (countdownRed) {
            (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).setTextColor(floatView.context.resources.getColor(R.color.white))
            countdownRed = false
        }
        (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).text = null
        // hideTheme returns early when the view is already gone, so calling it again here is
        // harmless.
        if (!again) hideTheme()
        // resetScoreViews skips everything while both score containers are invisible, so it must
        // run before hidePkScore hides them.
        resetScoreViews()
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_container) as BackgroundView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).stop()
        (floatView.findCachedViewById(R.id.av_pk_punishment_tips) as HorizontalMarqueeTextView).stop()
        hidePropViews()
        hidePkScore()
        (floatView.parent as? RelativeLayout)?.let { parent ->
            parent.findViewWithTag<PKLuckyWheel>(WHEEL_TAG)?.let {
                it.setViewVisible(false)
                parent.removeView(it)
            }
        }
        // Posting null clears the plunder box state; a later updatePlunderBox in the punishing
        // phase then falls back to zero coins and no winner.
        vmPlunderPK.stateLiveData.postValue(null)
        if (again) {
            showPkAgainAnimation()
        }
    }

    /**
     * Each call creates a new bullet dialog and replaces the cached one, which updateBullet and
     * dismissBullet then act on.
     */
    open fun showBullet(anchorProps: AnchorProps) {
        LiveRoomDialogPKBullet(floatView.context).apply {
            setProps(anchorProps)
            setBusy(bulletBusy)
            showImmersive()
        }.also { bulletDialog = it }
    }

    /**
     * Reuses one contribution dialog across calls until resetPk, re-running setup with the current
     * ids and side before each show.
     */
    open fun showContribution(activity: FragmentActivity, leftId: String, rightId: String, lazyClick: Int) {
        contributionDialog = contributionDialog ?: LiveRoomDialogPKContribution()
        contributionDialog!!.setup(leftId, rightId, inviterOnLeft, lazyClick)
        contributionDialog!!.showInActivity(activity, true)
    }

    open fun hideContribution() {
        contributionDialog?.let { if (it.isShowingDialog) it.dismiss() }
    }

    open fun refreshPkDialog() {
        pkDialog?.showImmersive()
    }

    /**
     * Hides the box outside the fighting and punishing phases. A zero total with no winner and no
     * punishment, the start of a plunder PK, installs the compose content and a click handler.
     * While punishing, the total and winner come from the view model's last posted value instead
     * of the arguments. The winner is then mapped to a side and the new layout info is posted.
     */
    open fun updatePlunderBox(
        isInviter: Boolean,
        pkState: PkStatus,
        totalCoin: Double?,
        winnerAnchorId: String?,
        isPunishing: Boolean
    ) {
        // Early exit leaves the view model state unchanged, so the last info remains available for
        // a later punishing update.
        if (pkState != PkStatus.Fighting && pkState != PkStatus.Punishing) {
            (floatView.findCachedViewById(R.id.av_room_plunder_pk_box) as ComposeView).setGone()
            return
        }
        // A null total, for example a punishing phase with no earlier posted state, ends up as 0.0
        // in the posted info.
        var totalAmount = totalCoin
        // Content and listener are attached only on this initial state; later calls with coins or
        // a winner only post new layout info to the same composable.
        if (totalCoin == 0.0 && winnerAnchorId.isNullOrEmpty() && !isPunishing) {
            (floatView.findCachedViewById(R.id.av_room_plunder_pk_box) as ComposeView).setContent {
                PlunderBox(vmPlunderPK)
            }
            (floatView.findCachedViewById(R.id.av_room_plunder_pk_box) as ComposeView).setThrottledClickListener {
                // The click reads the live phase when tapped, not the phase at registration, so
                // the same listener opens the result dialog once punishment starts.
                if (controller.pkStateManager.status == PkStatus.Punishing) {
                    showPlunderResult()
                } else {
                    showPlunderParticipation()
                }
            }
        }
        if (isPunishing) {
            totalAmount = vmPlunderPK.stateLiveData.value?.totalCoin
        }
        // Left and right follow the local anchor: as inviter the inviter is on the left, otherwise
        // the invitee is. A winner matching neither side centres the box.
        val winnerId = if (isPunishing) vmPlunderPK.stateLiveData.value?.winnerAnchorId else winnerAnchorId
        val leftId = if (isInviter) controller.pkStateManager.pkStatus.inviter.userId else controller.pkStateManager.pkStatus.invitee.userId
        val rightId = if (isInviter) controller.pkStateManager.pkStatus.invitee.userId else controller.pkStateManager.pkStatus.inviter.userId
        val gravity = when (winnerId) {
            leftId -> Gravity.START
            rightId -> Gravity.END
            else -> Gravity.CENTER
        }
        vmPlunderPK.stateLiveData.postValue(PlunderBoxLayoutInfo(totalAmount ?: 0.0, gravity, winnerId, pkState == PkStatus.Punishing))
        (floatView.findCachedViewById(R.id.av_room_plunder_pk_box) as ComposeView).setVisible()
    }

    /**
     * Reuses one invite list dialog and only replaces its candidates.
     */
    open fun showInviteList(items: List<BasicUserEntity>?, pkType: Int?) {
        inviteListDialog = inviteListDialog ?: LiveRoomDialogPKInviteList(floatView.context)
        inviteListDialog!!.setCandidates(items, pkType)
    }

    /**
     * Reuses one inviting dialog, refreshes the invitee info and shows it.
     */
    open fun showInviting(pkType: Int?, name: String?, avatar: String?) {
        invitingDialog = invitingDialog ?: LiveRoomDialogPKInviting(floatView.context)
        invitingDialog!!.showInviteInfo(pkType, name, avatar)
        invitingDialog!!.showImmersive()
    }

    /**
     * Hides every prop widget, resets the prop view and stops the energy and fog animations. It
     * also closes the description dialog, though the reference stays until the next showPropDesc
     * replaces it.
     */
    open fun hidePropViews() {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).reset()
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_pb) as ProgressBar).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_open_tv) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fight_bar) as View).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_status_container) as BackgroundView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_use_btn) as TextView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_left) as SVGAImageView).stopAnimation()
        (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_right) as SVGAImageView).stopAnimation()
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fog) as SVGAImageView).stopAnimation()
        (floatView.findCachedViewById(R.id.av_room_pk_left_energy_icon) as ImageView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_right_energy_icon) as ImageView).visibility = View.INVISIBLE
        propDescDialog?.dismiss()
    }

    /**
     * Closes the most recent bullet dialog if one was created.
     */
    open fun dismissBullet() {
        bulletDialog?.dismiss()
    }

    /**
     * Appends segments to whatever the marquee already holds. The callback hides and stops the tip
     * once the marquee reports it has finished.
     */
    open fun showPropTip(info: List<MarqueeTextView.MarqueeSegment>, top: Boolean) {
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_container) as BackgroundView).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).appendSegments(info)
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).setMarqueeCallBack {
            (floatView.findCachedViewById(R.id.av_pk_prop_tip_container) as BackgroundView).visibility = View.INVISIBLE
            (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).stop()
        }
        (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).start()
    }

    /**
     * These dismiss helpers act only when the dialog exists and is on screen.
     */
    open fun dismissPkDialog() {
        pkDialog?.let { if (it.isShowing) it.dismiss() }
    }

    open fun dismissInviteList() {
        inviteListDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Shows the star progress bar empty at 0 of 100 and starts the punishment marquee;
     * updatePKPunishmentStarProgress fills it later.
     */
    open fun showPunishingScroll(resource: PKStatusResource) {
        (floatView.findCachedViewById(R.id.cl_pk_progress_bar) as ConstraintLayout).setViewVisible(true)
        (floatView.findCachedViewById(R.id.pk_progress_bar) as PKProgressBar).setProgress(PKProgressBar.Progress(0, 100))
        (floatView.findCachedViewById(R.id.av_pk_punishment_tips) as HorizontalMarqueeTextView).setText(floatView.context.getString(R.string.pk_punishing_scroll_tips))
        (floatView.findCachedViewById(R.id.av_pk_punishment_tips) as HorizontalMarqueeTextView).start()
    }

    open fun dismissInviting() {
        invitingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Ignores the call while a record dialog is already on screen; otherwise it creates a fresh
     * one for the current user. The view's context must be a FragmentActivity.
     */
    open fun showPkRecord() {
        if (recordDialog?.isShowingDialog == true) return
        recordDialog = LiveRoomDialogPKRecord2(controller.pkStateManager.userId)
        recordDialog!!.showInActivity(floatView.context as FragmentActivity, true)
    }

    /**
     * Hides the score and seat containers and stops the centre divider animation; resetScoreViews
     * checks these containers' visibility.
     */
    open fun hidePkScore() {
        (floatView.findCachedViewById(R.id.av_room_pk_score_container) as RelativeLayout).setViewVisible(false)
        (floatView.findCachedViewById(R.id.av_pk_room_seat_container) as RelativeLayout).setViewVisible(false)
        (floatView.findCachedViewById(R.id.av_room_pk_count_center_svga) as SVGAImageView).stopAnimation()
    }

    /**
     * Counterpart of hidePkScore. updateCounts(0, 0) gives the two halves equal weight, which puts
     * the divider at the middle.
     */
    open fun showPkStateLayout() {
        (floatView.findCachedViewById(R.id.av_pk_room_state_container) as RelativeLayout).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_score_container) as RelativeLayout).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_pk_room_seat_container) as RelativeLayout).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_count_center_svga) as SVGAImageView).startAnimation()
        updateCounts(0, 0)
    }

    /**
     * 隐藏PK视图
     */
    open fun hideTheme() {
        // Returns while the view is already gone, so repeated calls do not clear the background or
        // relayout the videos again.
        if (floatView.visibility == View.GONE) return
        floatView.setViewVisible(false)
        pkBackView!!.background = null
        videoModeLayout?.layoutVideos(false)
        setTopVisible(false)
    }

    /**
     * 显示玩法
     */
    open fun showTheme(isClick: Boolean) {
        // Plunder PKs have no explanation panel. A tap only brings back the state layout, and no
        // ShowTopClick event is posted.
        if (controller.isPlunderPk) {
            if (isClick) {
                showPkStateLayout()
            }
            return
        }

        // The panels sit d_25 above the video's bottom margin, and the same value is posted with
        // the ShowTopClick event.
        val minVideoPadding = videoBottomMargin + ScreenUtils.dimenPx(R.dimen.d_25)

        // Branch order matters: the gesture punishment check comes first, then a PK in progress,
        // and only otherwise the combined game and punishment view. Both single panels hide after
        // three seconds unless they were opened by a tap.
        if (controller.isGesturePunishing) {

            // 惩罚说明
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).setViewVisible(true)
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme_title) as TextView).text = floatView.context.getString(R.string.pk_punishing_rule)
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme_tips) as AppCompatTextView).text = Html.fromHtml("<font color=\"#FFE239\">${floatView.context.getString(R.string.av_room_pk_theme_game)}</font>${controller.pkStateManager.pkStatus.relatedPunishItem?.contents}")
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).layoutParams.apply {
                (this as RelativeLayout.LayoutParams).bottomMargin = minVideoPadding
            }

            // Auto-shown panels hide themselves after three seconds; tapped ones stay until
            // hideThemes.
            if (!isClick) {
                scheduleThemeHide()
            }
        } else if (controller.isPkInProgress) {

            // 玩法说明
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).setViewVisible(true)
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme_title) as TextView).text = floatView.context.getString(R.string.pk_mode_introduce)
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme_tips) as AppCompatTextView).text = Html.fromHtml("<font color=\"#FFE239\">${floatView.context.getString(R.string.av_room_pk_theme_game)}</font>${controller.pkStateManager.pkStatus.relatedGamingItem?.contents}")
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).layoutParams.apply {
                (this as RelativeLayout.LayoutParams).bottomMargin = minVideoPadding
            }
            // Same timing rule as the punishment panel.
            if (!isClick) {
                scheduleThemeHide()
            }
        } else {
            // 玩法与惩罚同时显示
            (floatView.findCachedViewById(R.id.av_room_pk_theme) as LiveRoomPKThemeView).visibility = View.VISIBLE
            // a PK with a game item has no score board (showPkStage), so a scored PK has none: its game reads the empty item's words
            (floatView.findCachedViewById(R.id.av_room_pk_theme) as LiveRoomPKThemeView).bind(controller.pkStateManager.pkStatus.relatedGamingItem ?: PKStatusResource.PKGamingItem(), controller.pkStateManager.pkStatus.relatedPunishItem, minVideoPadding)
        }

        // Posted for all non-plunder cases with the padding used above.
        EventBus.getInstance().post(CommonInteraction("ShowTopClick").setData(minVideoPadding))
    }

    /**
     * 3秒后隐藏单项说明，PK状态已变化时不处理
     */
    private fun scheduleThemeHide() {
        // Captures the phase at scheduling time. If the phase changes within the three seconds,
        // the panel is left as it is.
        val state = controller.pkStateManager.status
        floatView.postDelayed({
            if (state != controller.pkStateManager.status) {
                return@postDelayed
            }
            (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).setViewVisible(false)
        }, 3000L)
    }

    /**
     * 隐藏主题
     */
    open fun hideThemes() {
        (floatView.findCachedViewById(R.id.av_room_pk_theme) as LiveRoomPKThemeView).setViewVisible(false)
        (floatView.findCachedViewById(R.id.av_room_pk_single_theme) as ConstraintLayout).setViewVisible(false)
    }

    /**
     * 显示主题状态
     */
    open fun showStateTheme() {
        (floatView.findCachedViewById(R.id.av_room_pk_state_theme) as ImageView).setViewVisible(true)
    }

    /**
     * 显示对方主播信息
     */
    open fun setVisitorAnchor(isInviter: Boolean, anchorBean: PKStatusResource.AnchorBean) {
        // Makes the float view visible, since hideTheme may have set it gone.
        floatView.visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_visitor_name) as TextView).text = anchorBean.nickname
        // The bean is stored as the container's tag, and setupClickListeners reads it back to open
        // the visitor's user card.
        ImageLoadUtils.loadCircle(anchorBean.avatar, floatView.findCachedViewById(R.id.av_room_pk_visitor_icon) as ImageView)
        (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).tag = anchorBean
        val hostParams = (floatView.findCachedViewById(R.id.av_room_pk_host_name_container) as BackgroundView).layoutParams as RelativeLayout.LayoutParams
        val visitorParams = (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).layoutParams as RelativeLayout.LayoutParams
        // RelativeLayout keeps earlier rules, so the opposite alignment is removed before the new
        // one is added. Otherwise both edges could stay set and stretch the container.
        if (inviterOnLeft) {
            hostParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            hostParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            visitorParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
            visitorParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        } else {
            hostParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
            hostParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            visitorParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            visitorParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        (floatView.findCachedViewById(R.id.av_room_pk_host_name_container) as BackgroundView).layoutParams = hostParams
        (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).layoutParams = visitorParams
        // Requires attachVideoLayout to have supplied the back view.
        pkBackView!!.setBackgroundResource(R.drawable.av_room_pk_bg)
        videoModeLayout?.layoutVideos(true, inviterOnLeft)
        (floatView.findCachedViewById(R.id.iv_pk_progress_bar) as ImageView).setViewVisible(true)
        (floatView.findCachedViewById(R.id.cl_pk_progress_bar) as ConstraintLayout).setViewVisible(false)
    }

    /**
     * 掠夺PK: 显示参与窗口
     */
    open fun showPlunderParticipation() {
        // Both plunder dialogs need a FragmentActivity context and use the current user id and the
        // PK's task id.
        LiveRoomPlunderPKParticipationDialog.show(floatView.context as FragmentActivity, controller.pkStateManager.userId, controller.pkStateManager.pkStatus.taskId)
    }

    /**
     * 掠夺PK: 显示结果窗口
     */
    open fun showPlunderResult() {
        LiveRoomPlunderPKResultDialog.show(floatView.context as FragmentActivity, controller.pkStateManager.userId, controller.pkStateManager.pkStatus.taskId)
    }

    /**
     * 掠夺PK: 显示规则窗口
     */
    open fun showPlunderRules() {
        // Reuses one rules dialog until resetPk.
        plunderRulesDialog = plunderRulesDialog ?: LiveRoomDialogPkPlunderRules.create()
        plunderRulesDialog!!.showInActivity(floatView.context as FragmentActivity, true)
    }

    /**
     * 转盘惩罚
     */
    open fun showPunishmentWheel(resource: PKStatusResource) {
        // Reads the punishment values from the resource. The number must be 1 to 6, otherwise the
        // wheel is not shown and the value is logged. The rotation time is in seconds, and 0 or a
        // missing value means 5000 ms; for example, 3 becomes 3000 ms.
        val duration = resource.relatedPunishItem?.discRotationTime ?: 0
        val rewardAmount = resource.relatedPunishItem?.punishNumber ?: 0
        if (rewardAmount <= 0 || rewardAmount > 6) {
            logger.info("showPunishmentWheel() called punishNumber error = $rewardAmount")
            return
        }
        // The wheel is added to the float view's parent, so nothing happens when that parent is
        // not a RelativeLayout.
        val parentView = floatView.parent as? RelativeLayout ?: return
        val wheelView = PKLuckyWheel(floatView.context)
        val size = AppContext.getApplication().resources.getDimensionPixelSize(R.dimen.d_220)
        val params = RelativeLayout.LayoutParams(size, size).apply {
            this.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            this.addRule(RelativeLayout.CENTER_HORIZONTAL)
            bottomMargin = AppContext.getApplication().resources.getDimensionPixelSize(R.dimen.d_60)
        }
        // resetPk finds the wheel by this tag and removes it if the PK is reset mid-spin.
        wheelView.tag = WHEEL_TAG
        parentView.addView(wheelView, params)
        wheelView.onWheelRotationListener = (object : PKLuckyWheel.WheelRotationListener {
            override fun onFinish() {
                // If the PK has ended by the time the spin finishes, the wheel is only removed and
                // no explanation or punishment bundle is shown.
                if (!controller.isPkActive) {
                    parentView.removeView(wheelView)
                    return
                }
                // Marks the theme as shown so the automatic countdown show does not repeat it.
                setThemeShownFlag(true)
                showTheme(false)
                controller.showPunishingBundle(resource)
                parentView.removeView(wheelView)
            }
        })
        wheelView.spin(rewardAmount, if (duration == 0) 5000L else duration * 1000L)
    }

    /**
     * Fills up to three left seats by index; getOrNull ignores extra entries, and slots beyond a
     * shorter list keep their old content. The contribution badge shows only for a positive total,
     * for example 0.0 hides it and 12.5 shows the formatted value.
     */
    open fun updateLeftTops(tops: List<BasicUserEntity>?) {
        tops?.forEachIndexed { index, basicUserEntity ->
            leftTopImages.getOrNull(index)?.let { ImageLoadUtils.loadAvatar(basicUserEntity.avatar, it) }
            leftFirstBloodIcons.getOrNull(index)?.setVisibleOrGone(basicUserEntity.isFirstUser)
            leftContributeTexts.getOrNull(index)?.setText(NumberFormatUtils.format(basicUserEntity.totalContributions))
            leftContributeLayouts.getOrNull(index)?.setVisibleOrInvisible(basicUserEntity.totalContributions > 0.0)
        }
    }

    /**
     * Updates the props only while the bullet dialog is on screen.
     */
    open fun updateBullet(anchorProps: AnchorProps) {
        bulletDialog?.let {
            if (it.isShowing) it.setProps(anchorProps)
        }
    }

    /**
     * These pass-throughs do nothing until the matching dialog exists.
     */
    open fun setPkAcceptable(acceptable: Boolean) {
        pkDialog?.setSwitchSelected(acceptable)
    }

    open fun updateContribution(pkContribution: PKContributionDetail.PKContribution) {
        contributionDialog?.updateContribution(pkContribution)
    }

    open fun updateAccessibleDate(date: Long) {
        pkDialog?.updateAccessibleDate(date)
    }

    /**
     * Creates the PK dialog if needed so the state always has a dialog to land on.
     */
    open fun updatePkState(status: String) {
        ensurePkDialog()
        pkDialog?.updateState(status)
    }

    /**
     * One-time setup that all other methods depend on. It sizes the video margin, fills the seat
     * lists in rank order, puts the state bar below the anchor, wires click listeners and obtains
     * the activity-scoped plunder view model. The list adds are not guarded, so each extra call
     * appends more views.
     */
    open fun initPk(context: Context) {
        videoBottomMargin = FloatViewPKController.getPkVideoHeight(context)
        halfScreenHeight = ScreenUtils.screenHeight() / 2
        pkHeight = ScreenUtils.dimenPx(R.dimen.d_251)
        ((floatView.findCachedViewById(R.id.av_room_pk_view_video_container) as RelativeLayout).layoutParams as RelativeLayout.LayoutParams).bottomMargin = videoBottomMargin

        (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).setSpeed(2500)

        // Three views per list, in slot order 1 to 3, matching the index used by the seat update
        // methods.
        leftTopImages.add(floatView.findCachedViewById(R.id.av_room_left_top_1) as ImageView)
        leftTopImages.add(floatView.findCachedViewById(R.id.av_room_left_top_2) as ImageView)
        leftTopImages.add(floatView.findCachedViewById(R.id.av_room_left_top_3) as ImageView)

        leftContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_left_1) as TextView)
        leftContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_left_2) as TextView)
        leftContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_left_3) as TextView)

        leftContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_left_1) as BackgroundView)
        leftContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_left_2) as BackgroundView)
        leftContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_left_3) as BackgroundView)

        leftFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_left_1) as ImageView)
        leftFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_left_2) as ImageView)
        leftFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_left_3) as ImageView)


        rightTopImages.add(floatView.findCachedViewById(R.id.av_room_right_top_1) as ImageView)
        rightTopImages.add(floatView.findCachedViewById(R.id.av_room_right_top_2) as ImageView)
        rightTopImages.add(floatView.findCachedViewById(R.id.av_room_right_top_3) as ImageView)

        rightContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_right_1) as TextView)
        rightContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_right_2) as TextView)
        rightContributeTexts.add(floatView.findCachedViewById(R.id.pk_contribute_value_right_3) as TextView)

        rightContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_right_1) as BackgroundView)
        rightContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_right_2) as BackgroundView)
        rightContributeLayouts.add(floatView.findCachedViewById(R.id.layout_pk_contribute_value_right_3) as BackgroundView)

        rightFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_right_1) as ImageView)
        rightFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_right_2) as ImageView)
        rightFirstBloodIcons.add(floatView.findCachedViewById(R.id.icon_first_blood_right_3) as ImageView)


        leftEmptyImages.add(floatView.findCachedViewById(R.id.av_room_left_top_1_empty) as ImageView)
        leftEmptyImages.add(floatView.findCachedViewById(R.id.av_room_left_top_2_empty) as ImageView)
        leftEmptyImages.add(floatView.findCachedViewById(R.id.av_room_left_top_3_empty) as ImageView)

        rightEmptyImages.add(floatView.findCachedViewById(R.id.av_room_right_top_1_empty) as ImageView)
        rightEmptyImages.add(floatView.findCachedViewById(R.id.av_room_right_top_2_empty) as ImageView)
        rightEmptyImages.add(floatView.findCachedViewById(R.id.av_room_right_top_3_empty) as ImageView)

        // The state bar starts below the anchor; setTopVisible(true) moves it above the video.
        setTopVisible(false)

        setupClickListeners()

        // The view's context must be a FragmentActivity, and using it as the owner shares the view
        // model with the plunder dialogs shown from it.
        vmPlunderPK = ViewModelProvider(floatView.context as FragmentActivity).get(VMPlunderPKParticipation::class.java)

        (floatView.findCachedViewById(R.id.layout_first_blood_tips) as LinearLayout).setOnClickListener {
            // Tapping the first-blood tip opens the gift panel, for audiences only.
            if (controller.isAudience) {
                EventBus.getInstance().post(GiftDialogInteraction("GiftClick"))
            }
        }
    }

    /**
     * Pass-through to the PK dialog's matching countdown, if the dialog exists.
     */
    open fun updateInviteCountDown(count: Long) {
        pkDialog?.setMatchingCount(count)
    }

    /**
     * Adjusts the list height only when the dialog exists.
     */
    open fun setInviteListHeight(height: Int) {
        inviteListDialog?.adjustContainerHeight(height)
    }

    /**
     * Counts down only while the inviting dialog is on screen.
     */
    open fun updateInvitingCountDown(count: Long) {
        invitingDialog?.let {
            if (it.isShowing) it.setRejectCount(count)
        }
    }

    /**
     * 将状态栏与进度条放到视频上方(top)或锚点下方
     */
    open fun setTopVisible(top: Boolean) {
        // Gesture and expression PKs move the star progress layout, and other PKs move the state
        // container; the progress image moves in both cases.
        val group: ViewGroup = if (controller.isGestureOrExpression) {
            floatView.findCachedViewById(R.id.cl_pk_progress_bar) as ConstraintLayout
        } else {
            floatView.findCachedViewById(R.id.av_pk_room_state_container) as RelativeLayout
        }
        val params = group.layoutParams as RelativeLayout.LayoutParams
        val progressParams = (floatView.findCachedViewById(R.id.iv_pk_progress_bar) as ImageView).layoutParams as RelativeLayout.LayoutParams
        // Rules from the other position are removed, so only one of ABOVE or BELOW is active at a
        // time. The d_20 bottom margin applies only above the video.
        if (top) {
            params.removeRule(RelativeLayout.BELOW)
            params.addRule(RelativeLayout.ABOVE, R.id.av_room_pk_view_video_container)
            progressParams.removeRule(RelativeLayout.BELOW)
            progressParams.addRule(RelativeLayout.ABOVE, R.id.av_room_pk_view_video_container)
            progressParams.bottomMargin = AppContext.getApplication().resources.getDimensionPixelSize(R.dimen.d_20)
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.av_room_pk_view_video_anchor)
            params.removeRule(RelativeLayout.ABOVE)
            progressParams.addRule(RelativeLayout.BELOW, R.id.av_room_pk_view_video_anchor)
            progressParams.removeRule(RelativeLayout.ABOVE)
            progressParams.bottomMargin = 0
        }
        // Layout params are assigned back so the changed rules take effect.
        group.layoutParams = params
        (floatView.findCachedViewById(R.id.iv_pk_progress_bar) as ImageView).layoutParams = progressParams
    }

    /**
     * Wires the overlay's tap targets once from initPk. The seat areas pass 0, 1 or -1 to the
     * controller's contribution window. The state area opens the explanation only while its icon
     * is visible. Prop taps open the description, the owner's card or the use confirmation, and
     * the test buttons drive the prop effects and the marquee speed.
     */
    private fun setupClickListeners() {
        (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).setOnClickListener {
            // Does nothing until setVisitorAnchor has stored an anchor bean in the tag.
            val anchorBean = (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).tag as? PKStatusResource.AnchorBean ?: return@setOnClickListener
            EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(anchorBean.userId))
        }

        (floatView.findCachedViewById(R.id.av_pk_room_seat_container) as RelativeLayout).setOnClickListener {
            controller.showContributionWindow(floatView.context as FragmentActivity, 0)
        }

        (floatView.findCachedViewById(R.id.av_pk_room_seat_container_right) as RelativeLayout).setOnClickListener {
            controller.showContributionWindow(floatView.context as FragmentActivity, 1)
        }

        (floatView.findCachedViewById(R.id.av_pk_room_seat_container_left) as RelativeLayout).setOnClickListener {
            controller.showContributionWindow(floatView.context as FragmentActivity, -1)
        }

        (floatView.findCachedViewById(R.id.av_room_pk_state_info_container) as FrameLayout).setOnClickListener {
            // The tap also sets themeShown, so the automatic show in updateCountDown will not
            // follow it.
            if ((floatView.findCachedViewById(R.id.av_room_pk_state_theme) as ImageView).visibility == View.VISIBLE) {
                themeShown = true
                showTheme(true)
            }
        }

        (floatView.findCachedViewById(R.id.av_room_pk_prop_view) as LiveRoomPKPropView).setOnClickListener {
            showPropDesc()
        }

        (floatView.findCachedViewById(R.id.av_room_pk_prop_status_container) as BackgroundView).setOnClickListener {
            // Opens the card of the current prop's owner, read from the manager when tapped.
            EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(controller.audiencePropManager.prop.owner))
        }

        (floatView.findCachedViewById(R.id.av_room_pk_prop_use_btn) as TextView).setOnClickListener {
            showPropConfirm(true)
        }

        (floatView.findCachedViewById(R.id.pk_test_energy) as TextView).setOnClickListener {
            // Alternates sides: the first tap plays the right side, because the flag starts false,
            // the next the left, and so on. Fog is stopped so the two effects do not overlap.
            inviterEnergy = !inviterEnergy
            playEnergy(inviterEnergy)
            (floatView.findCachedViewById(R.id.av_room_pk_prop_fog) as SVGAImageView).stopAnimation()
        }

        (floatView.findCachedViewById(R.id.pk_test_fog) as TextView).setOnClickListener {
            // Starts fog and clears both energy effects and icons.
            playFogEffect()
            (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_left) as SVGAImageView).stopAnimation()
            (floatView.findCachedViewById(R.id.av_room_pk_left_energy_icon) as ImageView).visibility = View.INVISIBLE
            (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_right) as SVGAImageView).stopAnimation()
            (floatView.findCachedViewById(R.id.av_room_pk_right_energy_icon) as ImageView).visibility = View.INVISIBLE
        }

        (floatView.findCachedViewById(R.id.pk_test_speed) as TextView).setOnClickListener {
            // Each tap lowers the speed by 0.5 and applies it as milliseconds. For example, 3.5
            // becomes 3.0 and the marquee gets 3000. Once 0.5 has been applied, the step value
            // wraps to 3.5, so the next tap gives 3.0 again. The tip is then restarted with a
            // sample segment.
            marqueeSpeed -= 0.5F
            (floatView.findCachedViewById(R.id.pk_test_speed) as TextView).text = "speed:" + marqueeSpeed
            (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).setSpeed((marqueeSpeed * 1000).toInt())
            // Exact float comparison works here because every step of 0.5 from 3.5 is
            // representable exactly.
            if (marqueeSpeed == 0.5F) {
                marqueeSpeed = 3.5f
            }
            (floatView.findCachedViewById(R.id.av_pk_prop_tip_tv) as MarqueeTextView).stop()
            showPropTip(
                listOf(
                    MarqueeTextView.MarqueeSegment("使用了道具血包，获赠主播收到礼物时将获得10%的PK值加成", ScreenUtils.getColor(R.color.cFFFFFF))
                ), false
            )
        }

        // 赠送礼物
        (floatView.findCachedViewById(R.id.av_room_pk_count_value_container) as LinearLayout).setOnClickListener {
            // Gift panel only for audiences; anchors tapping the count area get nothing.
            if (controller.isAudience) {
                EventBus.getInstance().post(GiftDialogInteraction("GiftClick"))
            }
        }
    }

    /**
     * 根据胜负更新座位图标、皇冠与边框颜色
     */
    private fun applySeatVictory(isLeftVictory: Boolean) {
        // The winner's seat 1 gets the victory icon and the loser's the fail icon. Crowns use the
        // side's own crown for a win and the failed crown for a loss.
        ImageLoadUtils.loadRes(
            if (isLeftVictory) R.drawable.av_room_pk_result_seat_icon_victory else R.drawable.av_room_pk_result_seat_icon_fail,
            floatView.findCachedViewById(R.id.av_room_left_top_1_icon) as ImageView
        )
        ImageLoadUtils.loadRes(
            if (isLeftVictory) R.drawable.av_room_pk_result_seat_icon_fail else R.drawable.av_room_pk_result_seat_icon_victory,
            floatView.findCachedViewById(R.id.av_room_right_top_1_icon) as ImageView
        )

        ImageLoadUtils.loadRes(
            if (isLeftVictory) R.drawable.av_room_pk_inviter_seat_crown else R.drawable.av_room_pk_result_seat_crown_fail,
            floatView.findCachedViewById(R.id.av_room_left_top_1_crown) as ImageView
        )
        ImageLoadUtils.loadRes(
            if (isLeftVictory) R.drawable.av_room_pk_result_seat_crown_fail else R.drawable.av_room_pk_invitee_seat_crown,
            floatView.findCachedViewById(R.id.av_room_right_top_1_crown) as ImageView
        )

        // 失败方头像置灰
        for (view in (if (isLeftVictory) rightTopImages else leftTopImages)) {
            setGrayscale(view, true)
        }
        // 失败方空位图标换成失败空位
        for (view in (if (isLeftVictory) rightEmptyImages else leftEmptyImages)) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_result_seat_empty_fail, view)
        }

        // Loser's seats 2 and 3 get the grey border; resetScoreViews puts back the side colours.
        if (isLeftVictory) {
            (floatView.findCachedViewById(R.id.av_room_right_top_2_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c666666))
            (floatView.findCachedViewById(R.id.av_room_right_top_3_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c666666))
        } else {
            (floatView.findCachedViewById(R.id.av_room_left_top_2_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c666666))
            (floatView.findCachedViewById(R.id.av_room_left_top_3_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c666666))
        }
    }

    /**
     * PK结果图标动画，耗时1250ms
     */
    private fun playResultAnimation(inviterView: View, inviteeView: View) {
        // The set is built once and bound to the views from the first call. Later calls replay it
        // on those same views until resetPk nulls it.
        if (resultAnimatorSet == null) {
            resultAnimatorSet = AnimatorSet()
            // Over 1250 ms the icons fade in and pop to 1.08 at about 46 ms, dip to 0.95 at 100 ms
            // and settle at 1 at 150 ms. They hold until 950 ms, then shrink to 0.48 while moving
            // d_62 outward and d_97 down. The scale keyframes are shared by X and Y, so the
            // scaling stays uniform.
            val keyFrameScaleX1 = Keyframe.ofFloat(0f, 0f)
            val keyFrameScaleX2 = Keyframe.ofFloat(0.037f, 1.08f)
            val keyFrameScaleX3 = Keyframe.ofFloat(0.08f, 0.95f)
            val keyFrameScaleX4 = Keyframe.ofFloat(0.12f, 1f)
            val keyFrameScaleX5 = Keyframe.ofFloat(0.76f, 1f)
            val keyFrameScaleX6 = Keyframe.ofFloat(1f, 0.48f)
            val keyFrameAlpha1 = Keyframe.ofFloat(0.0f, 0f)
            val keyFrameAlpha2 = Keyframe.ofFloat(0.037f, 1f)
            val keyFrameAlpha3 = Keyframe.ofFloat(1f, 1f)
            val keyFrameTransLeft1 = Keyframe.ofFloat(0f, 0f)
            val keyFrameTransLeft2 = Keyframe.ofFloat(0.76f, 0f)
            val keyFrameTransLeft3 = Keyframe.ofFloat(1f, -ScreenUtils.dimenPx(R.dimen.d_62).toFloat())
            val keyFrameTransRight1 = Keyframe.ofFloat(0f, 0f)
            val keyFrameTransRight2 = Keyframe.ofFloat(0.76f, 0f)
            val keyFrameTransRight3 = Keyframe.ofFloat(1f, ScreenUtils.dimenPx(R.dimen.d_62).toFloat())
            val keyFrameTransY1 = Keyframe.ofFloat(0f, 0f)
            val keyFrameTransY2 = Keyframe.ofFloat(0.76f, 0f)
            val keyFrameTransY3 = Keyframe.ofFloat(1f, ScreenUtils.dimenPx(R.dimen.d_97).toFloat())
            val pvScaleX = PropertyValuesHolder.ofKeyframe("scaleX", keyFrameScaleX1, keyFrameScaleX2, keyFrameScaleX3, keyFrameScaleX4, keyFrameScaleX5, keyFrameScaleX6)
            val pvScaleY = PropertyValuesHolder.ofKeyframe("scaleY", keyFrameScaleX1, keyFrameScaleX2, keyFrameScaleX3, keyFrameScaleX4, keyFrameScaleX5, keyFrameScaleX6)
            val pvAlpha = PropertyValuesHolder.ofKeyframe("alpha", keyFrameAlpha1, keyFrameAlpha2, keyFrameAlpha3)
            val pvTransLeft = PropertyValuesHolder.ofKeyframe("translationX", keyFrameTransLeft1, keyFrameTransLeft2, keyFrameTransLeft3)
            val pvTransRight = PropertyValuesHolder.ofKeyframe("translationX", keyFrameTransRight1, keyFrameTransRight2, keyFrameTransRight3)
            val pvTransY = PropertyValuesHolder.ofKeyframe("translationY", keyFrameTransY1, keyFrameTransY2, keyFrameTransY3)
            // Both animators share the scale, alpha and vertical holders and differ only in
            // horizontal direction, so the icons move apart symmetrically.
            val anim1 = ObjectAnimator.ofPropertyValuesHolder(inviterView, pvScaleX, pvScaleY, pvAlpha, pvTransLeft, pvTransY)
            val anim2 = ObjectAnimator.ofPropertyValuesHolder(inviteeView, pvScaleX, pvScaleY, pvAlpha, pvTransRight, pvTransY)
            resultAnimatorSet!!.playTogether(anim1, anim2)
            resultAnimatorSet!!.duration = 1250
        }
        resultAnimatorSet!!.start()
    }

    /**
     * 道具使用 - 能量效果
     */
    private fun playEnergy(left: Boolean) {
        // Starts the side's energy animation and shows its icon; hidePropViews and the fog test
        // button stop them.
        if (left) {
            (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_left) as SVGAImageView).startAnimation()
            (floatView.findCachedViewById(R.id.av_room_pk_left_energy_icon) as ImageView).visibility = View.VISIBLE
        } else {
            (floatView.findCachedViewById(R.id.av_room_pk_prop_energy_right) as SVGAImageView).startAnimation()
            (floatView.findCachedViewById(R.id.av_room_pk_right_energy_icon) as ImageView).visibility = View.VISIBLE
        }
    }

    /**
     * 道具使用 - 迷雾效果
     */
    private fun playFogEffect() {
        (floatView.findCachedViewById(R.id.av_room_pk_prop_fog) as SVGAImageView).startAnimation()
    }

    /**
     * Saturation 0 turns the image grey; 1 gives the identity matrix, which resetScoreViews uses
     * to restore full colour.
     */
    private fun setGrayscale(imageView: ImageView, isGrayscale: Boolean) {
        val cm = ColorMatrix()
        val satruation: Float = if (isGrayscale) 0f else 1f
        cm.setSaturation(satruation)
        imageView.colorFilter = ColorMatrixColorFilter(cm)
    }

    /**
     * Shows the overlay and plays the animation asset once; the finish callback hides the overlay
     * again. When the entity is ready, the text image is sized from the player's height and then
     * pulsed.
     */
    private fun showPkAgainAnimation() {
        (floatView.findCachedViewById(R.id.layout_pk_again_anim) as RelativeLayout).visibility = View.VISIBLE
        (floatView.findCachedViewById(R.id.img_anim_pk_again) as SVGAImageView).setCallback(object : SVGACallback {
            override fun onFinished() {
                (pkView.findCachedViewById(R.id.layout_pk_again_anim) as RelativeLayout).visibility = View.GONE
            }

            override fun onStep(frame: Int, percentage: Double) {}

            override fun onRepeat() {}
        })
        SvgaUtil.playSvga(floatView.findCachedViewById(R.id.img_anim_pk_again) as SVGAImageView, "svga/pk_again.svga", 1, object : SvgaUtil.SvgaCallback {
            override fun onEntityReady(videoItem: SVGAVideoEntity): Boolean {
                (pkView.findCachedViewById(R.id.img_anim_pk_again_text) as ImageView).setHeight(((pkView.findCachedViewById(R.id.img_anim_pk_again) as SVGAImageView).height * 0.26666668f).roundToInt())
                (pkView.findCachedViewById(R.id.img_anim_pk_again_text) as ImageView).setMarginTop(((pkView.findCachedViewById(R.id.img_anim_pk_again_text) as ImageView).height / 40f * 47f).roundToInt())
                pulseView(pkView.findCachedViewById(R.id.img_anim_pk_again_text) as ImageView)
                return false
            }

            override fun onFailure() {}
        })
    }

    /**
     * Always records the latest position, so a later showPropDesc opens at it. An open description
     * is moved at once.
     */
    private fun updatePropDesc(gravity: Int, reverse: Boolean) {
        propGravity = gravity
        propReverse = reverse
        if (propDescDialog?.isShowing == true) {
            propDescDialog!!.updateProp(controller.audiencePropManager.propType, controller.audiencePropManager.state, videoBottomMargin, gravity, reverse)
        }
    }

    /**
     * Reset without the again animation, which ends with the whole view hidden.
     */
    open fun clearPk() {
        resetPk(false)
    }

    /**
     * 惩罚阶段: 更新星级进度
     */
    open fun updatePKPunishmentStarProgress(starMountX: Int, starMountY: Int) {
        // The maximum is the larger of the two values, so the bar never overflows. For example, 3
        // and 5 gives 3 of 5, and 7 and 5 gives 7 of 7.
        logger.info("updatePKPunishmentStarProgress() called with: starMountX = $starMountX, starMountY = $starMountY")
        (floatView.findCachedViewById(R.id.pk_progress_bar) as PKProgressBar).setProgress(PKProgressBar.Progress(starMountX, if (starMountX > starMountY) starMountX else starMountY))
    }

    /**
     * Resets the PK score seat views to their default state.
     */
    open fun resetScoreViews() {
        // Skips the reset while both score containers are invisible, which also leaves
        // firstBloodDone as it was.
        if ((floatView.findCachedViewById(R.id.av_room_pk_score_container) as RelativeLayout).visibility == View.INVISIBLE &&
            (floatView.findCachedViewById(R.id.av_pk_room_seat_container) as RelativeLayout).visibility == View.INVISIBLE
        ) return
        (floatView.findCachedViewById(R.id.av_room_pk_result_left_icon) as ImageView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_pk_result_right_icon) as ImageView).visibility = View.INVISIBLE
        // Clearing the latch lets setFirstBloodVisible show the tip again in the next PK.
        firstBloodDone = false
        (floatView.findCachedViewById(R.id.av_pk_room_seat_container_left) as RelativeLayout).setVisible()
        for (t in leftContributeTexts) {
            t.setText("0")
        }
        for (t in rightContributeTexts) {
            t.setText("0")
        }
        for (l in leftContributeLayouts) {
            l.setInvisible()
        }
        for (l in rightContributeLayouts) {
            l.setInvisible()
        }
        for (t in rightFirstBloodIcons) {
            t.setGone()
        }
        for (t in leftFirstBloodIcons) {
            t.setGone()
        }
        // Clearing the avatar and removing the grey filter undoes applySeatVictory for the next
        // PK.
        for (view in leftTopImages) {
            view.setImageDrawable(null)
            setGrayscale(view, false)
        }
        for (view in rightTopImages) {
            view.setImageDrawable(null)
            setGrayscale(view, false)
        }

        // Restores each side's default empty-seat artwork, replacing any failed-seat artwork from
        // the last result.
        for (v in leftEmptyImages) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_inviter_seat_empty, v)
        }

        for (v in rightEmptyImages) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_invitee_seat_empty, v)
        }

        // Crowns return to their default side artwork; the borders below return to each side's
        // colour.
        ImageLoadUtils.loadRes(R.drawable.av_room_pk_inviter_seat_crown, floatView.findCachedViewById(R.id.av_room_left_top_1_crown) as ImageView)
        ImageLoadUtils.loadRes(R.drawable.av_room_pk_invitee_seat_crown, floatView.findCachedViewById(R.id.av_room_right_top_1_crown) as ImageView)

        (floatView.findCachedViewById(R.id.av_room_left_top_1_icon) as ImageView).visibility = View.INVISIBLE
        (floatView.findCachedViewById(R.id.av_room_right_top_1_icon) as ImageView).visibility = View.INVISIBLE

        (floatView.findCachedViewById(R.id.av_room_left_top_2_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.cBF1350))
        (floatView.findCachedViewById(R.id.av_room_left_top_3_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.cBF1350))

        (floatView.findCachedViewById(R.id.av_room_right_top_2_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c3176C9))
        (floatView.findCachedViewById(R.id.av_room_right_top_3_container) as BackgroundView).setBorderColor(floatView.context.resources.getColor(R.color.c3176C9))
    }

    /**
     * A draw shows the draw image on both icons and leaves the seats untouched. Otherwise each
     * side gets victory or fail artwork, and with showSeat the seats are restyled too. The icons
     * are then made visible and animated.
     */
    open fun showResult(isDraw: Boolean, isLeftVictory: Boolean, showSeat: Boolean) {
        if (isDraw) {
            val resourceId = R.drawable.av_room_pk_result_draw
            ImageLoadUtils.loadRes(resourceId, floatView.findCachedViewById(R.id.av_room_pk_result_left_icon) as ImageView)
            ImageLoadUtils.loadRes(resourceId, floatView.findCachedViewById(R.id.av_room_pk_result_right_icon) as ImageView)
        } else {
            ImageLoadUtils.loadRes(
                if (isLeftVictory) R.drawable.av_room_pk_result_victory else R.drawable.av_room_pk_result_fail,
                floatView.findCachedViewById(R.id.av_room_pk_result_left_icon) as ImageView
            )
            ImageLoadUtils.loadRes(
                if (isLeftVictory) R.drawable.av_room_pk_result_fail else R.drawable.av_room_pk_result_victory,
                floatView.findCachedViewById(R.id.av_room_pk_result_right_icon) as ImageView
            )
            if (showSeat) {
                applySeatVictory(isLeftVictory)
            }
        }

        (floatView.findCachedViewById(R.id.av_room_pk_result_left_icon) as ImageView).setViewVisible(true)
        (floatView.findCachedViewById(R.id.av_room_pk_result_right_icon) as ImageView).setViewVisible(true)
        playResultAnimation(floatView.findCachedViewById(R.id.av_room_pk_result_left_icon) as ImageView, floatView.findCachedViewById(R.id.av_room_pk_result_right_icon) as ImageView)
    }

    /**
     * 关联视频布局和背景视图
     */
    open fun attachVideoLayout(liveVideoModeLayout: LiveVideoModeLayout, backView: RelativeLayout) {
        // Stores the layout and back view that setVisitorAnchor and hideTheme use with !!, so this
        // call must come before them.
        this.videoModeLayout = liveVideoModeLayout
        this.pkBackView = backView
        // Taps on the visitor's video act like taps on the visitor's name, opening that anchor's
        // user card.
        getVisitorVideo()?.setOnClickListener {
            (floatView.findCachedViewById(R.id.av_room_pk_visitor_name_container) as BackgroundView).performClick()
        }
    }

    /**
     * Returns early when the formatted text has not changed. In the fighting phase at 30 or fewer,
     * it turns the text yellow and restarts the bounce on each new value; otherwise it restores
     * white and drops the animator. During negotiation at 30 or fewer, it may also open the
     * explanation once.
     */
    open fun updateCountDown(count: Long) {
        val newText = DateUtils3.formatMinuteSecond(count)
        val currentText = (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).text

        // 只有在文本实际发生变化时才更新UI
        if (TextUtils.equals(currentText, newText)) {
            return
        }

        // For example, a fighting count of 30 switches on the highlight colour and the bounce,
        // while 31 or any negotiating count keeps the text white.
        if (controller.pkStateManager.status == PkStatus.Fighting && count <= 30) {
            if (!countdownRed) {
                (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).setTextColor(floatView.context.resources.getColor(R.color.cFFE239))
                countdownRed = true
            }

            // 处理动画
            if (pulseAnimator == null) {
                pulseAnimator = createBounceAnimator(floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView)
            }
            // Ending before starting restarts the bounce from its first frame for each new value,
            // even if the previous one is still running.
            pulseAnimator!!.end()
            pulseAnimator!!.start()
            // 设置文本内容
            (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).text = newText
        } else {
            if (countdownRed) {
                (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).setTextColor(floatView.context.resources.getColor(R.color.white))
                countdownRed = false
            }
            pulseAnimator?.let {
                it.end()
                pulseAnimator = null
            }
            // 确保文本仍然被更新，无论是否有动画
            (floatView.findCachedViewById(R.id.av_room_pk_state_count_down) as TextView).text = newText
        }

        // 协商阶段倒计时30秒内，自动显示一次玩法说明
        if (!bulletBusy && !themeShown &&
            (floatView.findCachedViewById(R.id.av_room_pk_state_theme) as ImageView).visibility == View.VISIBLE &&
            controller.pkStateManager.status == PkStatus.Negotiating && count <= 30 &&
            !controller.isGestureOrExpression
        ) {
            // Latching themeShown first keeps the next tick from opening the panel again.
            themeShown = true
            showTheme(false)
        }
    }

    /**
     * Redraws the state container one second after the text changes.
     */
    open fun showStateDesc(@StringRes resId: Int) {
        (floatView.findCachedViewById(R.id.av_room_pk_state_desc) as TextView).setText(resId)
        (floatView.findCachedViewById(R.id.av_room_pk_state_desc) as TextView).postDelayed({ (pkView.findCachedViewById(R.id.av_room_pk_state_container) as ConstraintLayout).invalidate() }, 1000L)
    }

    /**
     * setInviter and setInvitee forward to the dialog's setInviteeInfo and setInviterInfo
     * respectively; they do nothing before the PK dialog exists.
     */
    open fun setInviter(name: String?, avatar: String?) {
        pkDialog?.setInviteeInfo(name, avatar)
    }

    /**
     * Same slot rules as updateLeftTops, for the right seats.
     */
    open fun updateRightTops(tops: List<BasicUserEntity>?) {
        tops?.forEachIndexed { index, basicUserEntity ->
            rightTopImages.getOrNull(index)?.let { ImageLoadUtils.loadAvatar(basicUserEntity.avatar, it) }
            rightFirstBloodIcons.getOrNull(index)?.setVisibleOrGone(basicUserEntity.isFirstUser)
            rightContributeTexts.getOrNull(index)?.setText(NumberFormatUtils.format(basicUserEntity.totalContributions))
            rightContributeLayouts.getOrNull(index)?.setVisibleOrInvisible(basicUserEntity.totalContributions > 0.0)
        }
    }

    open fun setInvitee(name: String?, avatar: String?) {
        pkDialog?.setInviterInfo(name, avatar)
    }

    /**
     * Writes both counts, then splits the bar width by weight and places the centre animation at
     * the split point, shifted back by d_40. The split is the raw counts unless one side would
     * fall below 14 of 357 parts, in which case it is clamped to 343:14. For example, 100 against
     * 50 gives weights 100:50 and a margin of d_357*100/150 minus d_40.
     */
    open fun updateCounts(countLeft: Long, countRight: Long) {
        var leftWeight = countLeft.toInt()
        var rightWeight = countRight.toInt()

        (floatView.findCachedViewById(R.id.av_room_pk_left_count) as TextView).text = ResourceUtils.getString(R.string.av_room_pk_us, countLeft)
        (floatView.findCachedViewById(R.id.av_room_pk_right_count) as TextView).text = ResourceUtils.getString(R.string.av_room_pk_their, countRight)

        // The ratio can be NaN or infinite when countRight is 0; the branches below handle those
        // cases before the value matters.
        val ratio = countLeft.toFloat() / countRight

        // 比例过于悬殊时固定为 343:14，避免一侧被压缩到不可见
        if (countLeft == 0L && countRight == 0L) {
            leftWeight = 1
            rightWeight = 1
        } else if (countLeft != 0L && !(ratio < 0.040816326f)) {
            if (countRight == 0L || ratio > 24.5f) {
                leftWeight = 343
                rightWeight = 14
            }
        } else {
            rightWeight = 343
            leftWeight = 14
        }

        ((floatView.findCachedViewById(R.id.av_room_pk_count_center_svga) as SVGAImageView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            (ScreenUtils.dimenPx(R.dimen.d_357) * leftWeight / (leftWeight + rightWeight)) - ScreenUtils.dimenPx(R.dimen.d_40)
        (floatView.findCachedViewById(R.id.av_room_pk_left_count_bg) as FrameLayout).layoutParams.apply {
            (this as LinearLayout.LayoutParams).weight = leftWeight.toFloat()
        }.let { (floatView.findCachedViewById(R.id.av_room_pk_left_count_bg) as FrameLayout).layoutParams = it }
        (floatView.findCachedViewById(R.id.av_room_pk_right_count_bg) as FrameLayout).layoutParams.apply {
            (this as LinearLayout.LayoutParams).weight = rightWeight.toFloat()
        }.let { (floatView.findCachedViewById(R.id.av_room_pk_right_count_bg) as FrameLayout).layoutParams = it }
    }

    /**
     * Also read when a bullet dialog is created, so it should be set before showBullet.
     */
    fun setBulletBusy(busy: Boolean) {
        bulletBusy = busy
    }

    /**
     * Lets subclasses and the wheel callback mark the theme as shown without going through
     * showTheme.
     */
    protected fun setThemeShownFlag(shown: Boolean) {
        themeShown = shown
    }

    /**
     * A non-null closeDialog means one is already on screen, so a second call is ignored. The
     * dismiss listener clears the field, so the next call builds a new dialog with a new runnable.
     * The runnable runs after dismissal, from the button labelled close confirm.
     */
    open fun showCloseConfirm(runnable: Runnable) {
        if (closeDialog == null) {
            closeDialog = MessageDialog(floatView.context)
            closeDialog!!.setMessage(controller.fightingFinishText)
            closeDialog!!.setCancelText(R.string.av_room_close_confirm)
            closeDialog!!.setConfirmText(R.string.cancel)
            closeDialog!!.setOnCancelClickListener {
                closeDialog!!.dismiss()
                runnable.run()
            }
            closeDialog!!.setOnDismissListener { closeDialog = null }
            closeDialog!!.show()
        }
    }

    /**
     * Plays once on the given view. After a 200 ms delay it fades in while scaling from 1.5 to 1
     * over 250 ms, holds for 2000 ms, then fades out while scaling to 1.3 over 250 ms, 2700 ms in
     * total. The set is not stored, so it cannot be cancelled from here.
     */
    fun pulseView(view: View) {
        val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.0f)
        val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.0f)
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.3f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.3f)
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        scaleUpX.duration = 250
        scaleUpY.duration = 250
        fadeIn.duration = 250

        scaleDownX.duration = 250
        scaleDownY.duration = 250
        fadeOut.duration = 250

        val scaleUpSet = AnimatorSet()
        scaleUpSet.play(scaleUpX).with(scaleUpY).with(fadeIn)
        scaleUpSet.startDelay = 200

        // 停留
        val pressAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).apply { duration = 2000 } // 2秒

        val scaleDownSet = AnimatorSet()
        scaleDownSet.play(scaleDownX).with(scaleDownY).with(fadeOut)

        // 动画序列：淡入 -> 停留 -> 淡出
        val pulseAnimatorSet = AnimatorSet()
        pulseAnimatorSet.playSequentially(scaleUpSet, pressAnim, scaleDownSet)

        pulseAnimatorSet.start()
    }

    /**
     * Each call builds a new confirmation for the current prop type; onUsed dismisses the latest
     * one if it is on screen.
     */
    open fun showPropConfirm(use: Boolean) {
        propConfirmDialog = LiveRoomDialogPKPropConfirm(floatView.context).apply {
            showProp(controller.audiencePropManager.propType, use)
            showImmersive()
        }
    }
}
