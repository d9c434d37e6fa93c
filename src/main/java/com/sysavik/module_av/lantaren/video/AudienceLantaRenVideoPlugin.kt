/*
 * Shows the audience-side video area of a live room and handles the live-stream entries of the
 * more-function dialog. onPluginCreate wires callbacks into the shared LantaRenVideoStream object,
 * and onPluginDestroy clears them. onShowEntityUpdated inflates the view into the video_level
 * container and reports the video layout through VideoLayoutBus. The OBS and record live entries
 * go through a confirmation box whose customParam is read back in onDialogDismissed. The OBS
 * preview fragment is found, shown, added and removed only through its fragment tag.
 */
package com.sysavik.module_av.lantaren.video

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import callbacks.CompleteListener
import callbacks.CoverListener
import callbacks.RetryListener
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.common.kt.onNextLayoutSize
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.streamer.obslive.fragment.ObsLivePreviewFragment
import com.sysavik.module_av.mlvb.streamer.obslive.http.ObsLiveApi
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.LantaRenObsStopLiveReq
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantarenVideoPluginBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videomode.VideoLayoutParams
import listeners.VisibilityListener
import app.live.control.PlayerControlListener
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import streaminfo.PlayStreamHelper
import app.tags.TagCallback
import videobus.VideoLayoutBus

class AudienceLantaRenVideoPlugin(activity: LiveRoomAudienceActivity, private val videoView: LiveVideoModeLayout) :
    BaseLiveRoomAudienceActivityPlugin(activity), CoverListener, CompleteListener,
    RetryListener, FunctionClickListener, BaseDialogFragment.DismissListener, VisibilityListener {

    /**
     * Parent for the inflated binding, taken from video_level in onPluginCreate; stays null before
     * that.
     */
    private var containerView: ViewGroup? = null
    /**
     * Null until the first onShowEntityUpdated and set back to null on destroy, so a later update
     * inflates a fresh view.
     */
    private var binding: AvLantarenVideoPluginBinding? = null
    override fun usesPluginLifecycle(): Boolean = true
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so onPluginCreate adds and onPluginDestroy removes the very same interceptor instance.
     */
    private val backPressedAction by lazy { BackPressedAction(this) }
    private var currentUserId = ""

    /**
     * Returns true only when the preview fragment is present, after removing it; returns false and
     * changes nothing when no fragment carries the tag.
     */
    internal fun closeObsPreviewIfShown(): Boolean {
        if (activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBS_LIVE_PREVIEW") != null) {
            setObsPreviewOpen(false)
            return true
        }
        return false
    }

    /**
     * Opening shows an existing fragment or adds a new one into dialog_level under the tag, so
     * there is never a second copy. Closing removes it and does nothing when it is absent.
     * commitAllowingStateLoss lets these transactions run even after the activity state has been
     * saved, where a plain commit throws.
     */
    private fun setObsPreviewOpen(open: Boolean) {
        val previewFragment =
            activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBS_LIVE_PREVIEW")
        if (open) {
            if (previewFragment != null) {
                activity.supportFragmentManager.beginTransaction().show(previewFragment).commitAllowingStateLoss()
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        R.id.dialog_level,
                        ObsLivePreviewFragment.newInstance(),
                        "FRAGMENT_TAG_OBS_LIVE_PREVIEW"
                    )
                    .commitAllowingStateLoss()
            }
        } else if (previewFragment != null) {
            activity.supportFragmentManager.beginTransaction().remove(previewFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Resets the mute and mic flags only when the user id actually changes. An update for user "A"
     * followed by "A" again keeps the flags, while a switch to "B" clears both.
     */
    private fun setCurrentUserId(value: String) {
        if (currentUserId != value) {
            currentUserId = value
            LantaRenVideoStream.muted = false
            LantaRenSeatServer.micEnabled = false
        }
    }

    /**
     * Idempotent: returns at once once a binding exists. The root is attached to containerView
     * directly, and onPluginDestroy removes it from there.
     */
    private fun inflateBinding() {
        if (binding != null) return
        binding = AvLantarenVideoPluginBinding.inflate(activity.layoutInflater, containerView, true)
        // Keep the top bar spacer below the status bar
        StatusBarUtils.from(activity).onStatusBarHeight(0, { statusHeight ->
            binding?.topBarHeight?.setHeight(
                AppContext.applicationContext.resources.getDimensionPixelSize(
                    R.dimen.d_91
                ) + statusHeight
            )
        })
    }

    /**
     * Reacts only to boxes tagged by this plugin and only when clickBnt is 2. The customParam set
     * in onFunctionClicked selects the action, and any other button or param falls through with no
     * effect.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        when(tag){
            "AudienceLantaRenVideoPlugin_live_msgbox" ->{
                val params = dialog.builder as? LantaRenMessageBox.MessageParams
                when (params?.clickBnt) {
                    2 -> {
                        when(params?.customParam){
                            "closeobslive" ->{
                                // The pull stream is closed first, then the stop request is sent
                                // off the main thread with the show owner's user id, which may be
                                // null.
                                LiveRoomManager.getInstance().closeAudiencePullStream(getMainScope(), true)
                                activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
                                    ObsLiveApi.api.lantaRenObsStopLive(LantaRenObsStopLiveReq((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId))
                                }
                            }
                            "closerecordlive"->{
                                LiveRoomManager.getInstance().closeAudiencePullStream(getMainScope(), true)
                                scope.launch(Dispatchers.IO) {
                                    ObsLiveApi.api.lantaRenObsStopLive(LantaRenObsStopLiveReq((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId))
                                }
                            }
                            "openrecordlive"->{
                               scope.launch(Dispatchers.IO, block = PlayRecordCoroutine())
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * containerView must be set before onShowEntityUpdated runs, because inflateBinding attaches
     * the view to it.
     */
    override fun onPluginCreate() {
        containerView = activity.findViewById(R.id.video_level)
        activity.roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
        activity.backPressInterceptors += backPressedAction

        // Hides the no-video placeholder while playing and shows it otherwise. It has no effect
        // when no binding exists yet.
        LantaRenVideoStream.
                playingListener = {
                    if(it){
                        binding?.noViceoArea?.visibility = View.GONE
                    }else{
                        binding?.noViceoArea?.visibility = View.VISIBLE
                    }
                }
        // Quality stats are observed with this plugin as lifecycle owner, and only when quality
        // tips are enabled. Null states are skipped; each other state is formatted with the pull
        // stream URL and shown as a tip.
        LantaRenVideoStream.
                playStreamListener = {
                    if(!AppConfig.getInstance().isQualityTipDisabled()) {
                        it.liveDataPlayQuality.observe(this, Observer { state ->
                            if (state == null) return@Observer
                            BusRegistry.create(PlayerControlListener::class.java).showTip(
                                PlayStreamHelper.formatStreamStats(
                                    state,
                                    activity.roomInfo?.liveShow?.pullStreamUrl
                                )
                            )
                        })
                    }
                }
        LantaRenVideoStream.
                videoViewProvider = {
                    videoView.homeVideoView
                }
    }

    /**
     * All three LantaRenVideoStream callbacks are cleared below, so the shared object keeps no
     * reference to this plugin's views or videoView.
     */
    override fun onPluginDestroy() {
        disposables.dispose()
        // Removal uses the same BackPressedAction instance that onPluginCreate added.
        activity.backPressInterceptors -= backPressedAction

        if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager || destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {

        }

        // Passing an empty id resets the mute and mic flags whenever a user was set.
        setCurrentUserId("")
        // The root is detached from the container before the binding is dropped, so a later
        // inflate does not stack a second view.
        binding?.let { containerView?.removeView(it.root) }
        binding = null
        LantaRenVideoStream.playingListener = null
        LantaRenVideoStream.playStreamListener = null
        LantaRenVideoStream.videoViewProvider = null
    }

    /**
     * For each entity it updates the user id, inflates the view if needed, registers a one-time
     * layout report, sets the placeholder and then runs SetPullStreamFlagCoroutine on the main
     * dispatcher.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        setCurrentUserId(entity.user?.userId.orEmpty())
        inflateBinding()
        binding?.videoContainer?.let { container ->
            container.onNextLayoutSize { _, h ->
                BusRegistry.create(VideoLayoutBus::class.java).onVideoLayoutChanged(
                    VideoLayoutParams.getDefault().copy(w = h, h = h, top = binding?.videoContainer?.top?:0))
                return@onNextLayoutSize true
            }
        }

        // Null and empty pull URLs both count as no video.
        binding?.noViceoArea?.visibility = if(entity.pullStreamUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        scope.launch(Dispatchers.Main, block = SetPullStreamFlagCoroutine(entity))
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(dialogTag: String?, pos: Int, data: LantaRenFunctionBinder.FunctionItem) {
        when(dialogTag){
            "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog" ->{
                when(data.id){
                      // data.select true means the OBS live is on, so turning it off asks for
                      // confirmation first. Turning it on starts ItemLantaRenCoroutine and opens
                      // the preview at once.
                      LantaRenAction.OBS_LIVE ->{
                             if(data.select){
                                  LantaRenMessageBox.MessageParams().apply {
                                       tag = "AudienceLantaRenVideoPlugin_live_msgbox"
                                       title = null
                                       subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_sure_close_viceo_live_tip)
                                       subTitleBold = true
                                       leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                                       rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                                       customParam = "closeobslive"
                                  }.showDialog(activity)
                             }else {
                                 scope.launch(Dispatchers.IO, block = ItemLantaRenCoroutine())
                                 setObsPreviewOpen(true)
                             }

                        // Each of the three handled ids finishes by sending this tag to
                        // TagCallback. Ids not listed do nothing.
                        BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
                    }

                    // Both directions show a confirmation box, and the customParam
                    // "closerecordlive" or "openrecordlive" tells onDialogDismissed which action
                    // to take.
                    LantaRenAction.RECORD_LIVE ->{
                        if(data.select){
                             LantaRenMessageBox.MessageParams().apply {
                                  tag = "AudienceLantaRenVideoPlugin_live_msgbox"
                                  title = null
                                  subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_sure_close_viceo_live_tip)
                                  subTitleBold = true
                                  leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                                  rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                                  customParam = "closerecordlive"
                             }.showDialog(activity)
                        }else {
                             LantaRenMessageBox.MessageParams().apply {
                                  tag = "AudienceLantaRenVideoPlugin_live_msgbox"
                                  title = null
                                  subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_sure_viceo_live_tip)
                                  subTitleBold = true
                                  leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                                  rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                                  customParam = "openrecordlive"
                             }.showDialog(activity)

                        }
                        BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
                    }

                    LantaRenAction.AUDIENCE_MUTE ->{
                        // Toggles the item and copies the new value to both flags. A select of
                        // false becomes true, which sets muted and micEnabled to true.
                        data.select = !data.select
                        LantaRenVideoStream.muted = data.select
                        LantaRenSeatServer.micEnabled = data.select
                        BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
                    }

                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onCoverSet(coverId: String?, title: String?) {
        // Starts StartObsLiveCoroutine and closes the OBS preview.
        scope.launch(Dispatchers.IO, block = StartObsLiveCoroutine())
        setObsPreviewOpen(false)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onComplete() {
        // Runs RefreshCoroutine on the activity's lifecycle scope, not on the plugin scope.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO, block = RefreshCoroutine())
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRetry() {
        setObsPreviewOpen(false)
    }

    /**
     * Hiding sets the root to GONE and hands the next layout size to SeekAction. Showing reports
     * the layout again with the same height-by-height params as onShowEntityUpdated.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onVisibilityChanged(hide: Boolean) {
        binding?.root?.visibility = if (hide) View.GONE else View.VISIBLE

        if(hide){
            binding?.videoContainer?.onNextLayoutSize(SeekAction)
        }else{
            binding?.videoContainer?.onNextLayoutSize { w, h ->
                BusRegistry.create(VideoLayoutBus::class.java).onVideoLayoutChanged(
                    VideoLayoutParams.getDefault().copy(w = h, h = h, top = binding?.videoContainer?.top?:0))
                return@onNextLayoutSize true
            }
         }
    }
}
