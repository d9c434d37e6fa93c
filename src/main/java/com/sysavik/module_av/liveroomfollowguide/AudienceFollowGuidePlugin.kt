/*
 * Runs the audience-side follow guides for a live room. Closing a show entity starts a 30-second
 * coroutine that opens a bottom ComposeView and appends a follow-guide entry to a state list it
 * renders; showAddFanGuide appends an add-fans entry to the same list. A separate top guide is
 * positioned under the follow button whenever the shared FollowGuideVM reports a follow. The
 * companion maps record which live uids each logged-in user has seen each guide for, and pause,
 * resume and destroy cancel, restart or tear down the timer and views.
 */
package com.sysavik.module_av.liveroomfollowguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.liveroomfollowguide.composeview.ComposeViewShowQueueView
import com.sysavik.module_av.liveroomfollowguide.composeview.FollowGuideHome
import com.sysavik.module_av.liveroomfollowguide.composeview.LiveRoomAddFansGuideView
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.guide.FollowGuideVM
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.profile.RelationType
import net.telrira.lib.getLifecycleScope

/** 聚合管理观众侧 引导关注 */
class AudienceFollowGuidePlugin(
    activity: LiveRoomAudienceActivity,
    internal val enableShowAddFanGuide: Boolean = true // 是否启用“加入粉丝团”引导
) : BaseLiveRoomAudienceActivityPlugin(activity) {

    val showGuide = true

    /**
     * Obtained from the activity's ViewModelProvider in onPluginCreate, so other code scoped to
     * the same activity sees the same instance; null before that.
     */
    var viewModel: FollowGuideVM? = null

    /**
     * The pending delayed guide; onPluginResume uses its cancelled state to decide whether to
     * start a new one.
     */
    private var guideJob: Job? = null

    var guideView: ComposeViewShowQueueView? = null

    private fun reStart30sGuide() {
        // 先取消先前可能存在的引导任务
        cancelGuideJob()
        if (isFollowGuideShown()) {
            return
        }
        // Runs on the main dispatcher because the coroutine adds views and mutates Compose state.
        guideJob = activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
            delay(30 * 1000)
            // Checked again after the wait, since the user may have subscribed or seen the guide
            // during the 30 seconds.
            if (isFollowGuideShown()) {
                return@launch
            }
            // Must precede the add, because addBottomGuideView creates the composables list and
            // the add is a safe call that does nothing while the list is null.
            addBottomGuideView()
            addFollowGuideInBottom()
        }
    }

    /**
     * Called from inside the composable entry, so it runs on every recomposition; adding to a set
     * makes the repeats harmless. Nothing is recorded when logged out or when the live uid is
     * unknown.
     */
    private fun markAddFanGuideShown() {
        if (!UserProfileCache.getInstance().isLoggedIn()) return
        val liveUid = activity.mLiveShowContext?.liveShow?.liveUid ?: return
        addFanGuideShownByUser.getOrPut(UserProfileCache.getInstance().getUserId2()) { mutableSetOf() }.add(liveUid)
    }
    private fun markFollowGuideShown() {
        if (!UserProfileCache.getInstance().isLoggedIn()) return
        val liveUid = activity.mLiveShowContext?.liveShow?.liveUid ?: return
        guideShownByUser.getOrPut(UserProfileCache.getInstance().getUserId2()) { mutableSetOf() }.add(liveUid)
    }

    private fun cancelGuideJob() {
        guideJob?.cancel()
    }

    private var bottomGuideContainer: View? = null

    private var addFanGuideView: View? = null

    /**
     * A snapshot state list once created, so each appended entry recomposes the bottom container
     * and is drawn in append order.
     */
    private var composables: MutableList<@Composable () -> Unit>? = null

    internal fun addAddFansGuideInBottom() {
        // Each entry gets its own followed state, shared only with its view.
        val stateFollowed: MutableState<Boolean> = mutableStateOf(false)
        composables?.add {
            markAddFanGuideShown()
            LiveRoomAddFansGuideView(
                activity.mLiveShowContext?.liveShow?.user?.nickname ?: "", stateFollowed,
                GuideShowFansGroupListener(this),
                AddFanGuideDismissAction(this)
            ).Home()
        }
    }

    /** The add-fans guide in the bottom guide area (the follow-guide view model's guide event). */
    internal fun showAddFanGuide() {
        // Same ordering as the timer path: create the container and list first, then append.
        addBottomGuideView()
        addAddFansGuideInBottom()
    }

    private fun addFollowGuideInBottom() {
        val stateFollowed: MutableState<Boolean> = mutableStateOf(false)
        composables?.add {
            markFollowGuideShown()
            FollowGuideHome(
                stateFollowed,
                FollowGuideToggleListener(this, stateFollowed),
                FollowGuideDismissAction(this)
            ).Render()
        }
    }

    /**
     * Idempotent: only the first call builds the view, fills composables and attaches it to
     * av_container_bottom_dialog at the bottom-left, inset by the d_56 and d_8 dimensions. Later
     * calls reuse both.
     */
    private fun addBottomGuideView() {
        if (bottomGuideContainer == null) {
            val composeView = ComposeView(activity)
            composables = mutableStateListOf<@Composable () -> Unit>()
                .apply {
                    composeView.setContentScreenFit {
                        AddFanGuideComposeContent(this, this@AudienceFollowGuidePlugin)()
                    }
                }
            val rootView = activity.findViewById<FrameLayout>(R.id.av_container_bottom_dialog)
            rootView
                .addView(
                    composeView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = AppContext.instance.context.resources.getDimensionPixelSize(
                            R.dimen.d_56
                        )
                        marginStart = AppContext.instance.context.resources.getDimensionPixelSize(
                            R.dimen.d_8
                        )
                        gravity = Gravity.LEFT or Gravity.BOTTOM
                    }
                )
            bottomGuideContainer = composeView
        }
    }

    /**
     * Positions the top guide from the observed follow event and consumes that event.
     */
    private fun initTopAddFanGuide() {
        val stateAddFanGuideXY = mutableStateOf(Offset.Zero)
        val stateShowGuide = mutableStateOf(true)
        viewModel?.followed?.observe(this) { followed ->
            followed?.also {
                if (it) {
                    val guideLevelContainer =
                        activity.findViewById<View>(R.id.liveroom_follow) ?: return@observe
                    val container =
                        activity.findViewById<ViewGroup>(R.id.guide_level_container)
                    // Example: a delta of (100, 40) with a 61×30 follow view gives Offset(130,
                    // 70), since width / 2 is integer division.
                    val delta =
                        ViewUtils.getLocationDelta(guideLevelContainer, container)
                    stateAddFanGuideXY.value = Offset(
                        delta.x.toFloat() + guideLevelContainer.width / 2,
                        delta.y.toFloat() + guideLevelContainer.height
                    )
                    // The view is built once; later follow events only move it and set it visible
                    // through the two states.
                    if (addFanGuideView == null) {
                        val addFanView = ComposeView(activity)
                        addFanView.setContentScreenFit {
                            AddFanGuideView(stateAddFanGuideXY, stateShowGuide).Home()
                        }
                        container.addView(
                            addFanView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        addFanGuideView = addFanView
                    }
                    stateShowGuide.value = true
                }
                // Clears the event so the same true value is not handled again. This step is
                // skipped when liveroom_follow is absent, because of the early return above.
                viewModel?.followed?.value = null
            }
        }
    }

    /**
     * Returns true, meaning the guide is not shown, when the user is logged out or findCyvaLia
     * returns non-null for the live uid. It returns false when the live uid is null. getOrPut
     * leaves an empty set for the user as a side effect.
     */
    internal fun isAddFanGuideShown(): Boolean {
        if (!UserProfileCache.getInstance().isLoggedIn()) return true
        if (UserProfileCache.getInstance()
                .findCyvaLia(activity.mLiveShowContext?.liveShow?.liveUid) != null
        ) {
            return true
        }
        val set = addFanGuideShownByUser.getOrPut(UserProfileCache.getInstance().getUserId2()) { mutableSetOf() }
        val uid = activity.mLiveShowContext?.liveShow?.liveUid ?: return false
        return set.contains(uid)
    }

    /**
     * Unlike isAddFanGuideShown, being logged out returns false here, so the timer still shows the
     * follow guide but the mark call records nothing.
     */
    private fun isFollowGuideShown(): Boolean {
        if (!UserProfileCache.getInstance().isLoggedIn()) return false
        val relationType = activity.mLiveShowContext?.liveShow?.user?.relationType
        if (RelationType.hasSubscript(relationType)) {
            return true
        }
        val set = guideShownByUser.getOrPut(UserProfileCache.getInstance().getUserId2()) { mutableSetOf() }
        val uid = activity.mLiveShowContext?.liveShow?.liveUid ?: return false
        return set.contains(uid)
    }

    /**
     * Kept as fields so onPluginDestroy can remove the exact instances it registered.
     */
    private val followStateCallback: (Boolean) -> Unit = FollowGuideShowListener(activity, this)

    private val guideStateCallback: (Boolean) -> Unit = FollowGuideDialogListener(activity, this)

    override fun onPluginCreate() {
        // liveShow is set before any observer is attached.
        viewModel = ViewModelProvider(activity)[FollowGuideVM::class.java].apply {
            liveShow = activity.mLiveShowContext?.liveShowEntity
        }
        viewModel?.dialogVisible?.observe(this, followStateCallback)
        viewModel?.guideVisible?.observe(this, guideStateCallback)
        if (enableShowAddFanGuide) {
            initTopAddFanGuide()
        }
    }

    override fun onPluginDestroy() {
        viewModel?.dialogVisible?.removeObserver(followStateCallback)
        viewModel?.guideVisible?.removeObserver(guideStateCallback)
        cancelGuideJob()
        guideView = null
        // Only views this plugin attached are removed; the fields keep their references.
        if (bottomGuideContainer != null) {
            activity.findViewById<FrameLayout>(R.id.av_container_bottom_dialog).removeView(bottomGuideContainer)
        }
        if (addFanGuideView != null) {
            activity.findViewById<ViewGroup>(R.id.guide_level_container).removeView(addFanGuideView)
        }
    }

    /**
     * Cancelling here sets isCancelled only if the job had not finished, which is what
     * onPluginResume tests.
     */
    override fun onPluginPause() {
        cancelGuideJob()
    }

    override fun onPluginResume() {
        // A job that already completed, or that never started, is not restarted; a cancelled job
        // restarts the full 30-second wait.
        if (guideJob?.isCancelled == true) {
            reStart30sGuide()
        }
    }

    companion object {

        /**
         * Keyed by user id, then live uid. These maps live in the companion, so they are shared by
         * all instances and last for the process without being persisted.
         */
        private val addFanGuideShownByUser = mutableMapOf<String, MutableSet<String>>()

        private val guideShownByUser = mutableMapOf<String, MutableSet<String>>()

    }

    /**
     * The only shown entry point that starts the timer; each close restarts it from zero.
     */
    override fun onShowEntityClosed(entity: LiveShowEntity) {
        reStart30sGuide()
    }

}
