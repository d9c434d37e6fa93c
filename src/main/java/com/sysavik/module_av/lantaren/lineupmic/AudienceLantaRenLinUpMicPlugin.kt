/*
 * Runs the audience side of the mic queue in a live room, keeping the function bar's queue entry
 * in step with RoomLineUpMicServer and turning user actions into queue requests. onPluginCreate
 * seeds the server from the room's show entity, adds a click hook to the activity and observes
 * queue size, queue-enabled flag and waiting state. onPluginDestroy hides the entry and removes
 * that same hook. Actions open message boxes or dialogs marked with the companion tags, and
 * onDialogDismissed acts on the result by tag. tryRequestLineUpMic tells its caller whether it
 * took over a seat request.
 */
package com.sysavik.module_av.lantaren.lineupmic

import android.view.View

import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.SeatActionListener
import com.sysavik.module_av.lantaren.lineupmic.dialog.LantaRenLinUpMicListDialog
import com.sysavik.module_av.lantaren.lineupmic.dialog.LantaRenSelectMicSeatDialog
import com.sysavik.module_av.lantaren.mini.RoomLineUpMicServer
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener

import app.aspect.LoginChecker
import app.tags.TagCallback
import app.av.lineup.LineupMicAdapter
import callback3.Refreshable
import com.sysavik.lib_showme.service.profile.UserProfileCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 观众端排麦功能 */
class AudienceLantaRenLinUpMicPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity), FunctionClickListener, Refreshable, LantaRenLinUpMicListDialog.LineupActionListener, LantaRenLinUpMicListDialog.ItemClickListener, LantaRenLinUpMicListDialog.UserClickListener, BaseDialogFragment.DismissListener {

    /**
     * Fixed at true, so usesPluginLifecycle always turns the plugin lifecycle on.
     */
    private val lineUpEnabled = true

    /**
     * Held as one instance so the object added in onPluginCreate is the same one removed in
     * onPluginDestroy.
     */
    private val hookClickUpMicReference = OnHookClickUpMicReference(this)

    /**
     * 是否启用插件
     */
    override fun usesPluginLifecycle(): Boolean = lineUpEnabled

    /**
     * 插件创建
     */
    override fun onPluginCreate() {
        // If roomInfo or liveShow is still null here, no initial update runs and the views wait
        // for the observers below.
        val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
        val showEntity = roomInfo?.liveShow
        showEntity?.let { onShowEntityUpdated(it) }

        (activity as LiveRoomAudienceActivity)
            .hookClickUpMic
            .add(hookClickUpMicReference)

        // Each observer passes the latest server value on as is; the handlers decide what a null
        // means.
        RoomLineUpMicServer.queueSizeData.observe(this) {
            this.onLineUpCountChanged(it)
        }
        RoomLineUpMicServer.queueEnabledData.observe(this) {
            this.onLineUpVisibilityChanged(it)
        }
        RoomLineUpMicServer.onMicData.observe(this) {
            this.onLineUpStateChanged(it)
        }

    }

    /**
     * 插件销毁
     */
    override fun onPluginDestroy() {
        (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lantarenLineupmic?.visibility = View.GONE
        (activity as LiveRoomAudienceActivity).hookClickUpMic.remove(hookClickUpMicReference)
    }

    /**
     * Runs on the main thread; dismissals of dialogs this plugin did not tag match no branch and
     * are ignored.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        baseDialogFragment: BaseDialogFragment<T>,
        tag: String
    ) {
        when (tag) {
            TAG_MSG_BOX_ENABLE_LINE_UP_MIC -> {
                val builder =
                    baseDialogFragment.builder as? LantaRenMessageBox.MessageParams ?: return
                // customParam carries the queue state from when the box was shown, set in
                // onFunctionClicked, so the coroutine gets the state before the toggle.
                val wasEnabled = builder.customParam as? Boolean ?: return
                // Only a clickBnt value of 2 sends the change; any other value leaves the queue
                // setting as it was.
                if (builder.clickBnt == 2) {
                    // The request runs in the plugin scope on the IO dispatcher, off the main
                    // thread this handler runs on.
                    scope.launch(
                        Dispatchers.IO,
                        block = SetLineupMicEnabledCoroutine(
                            wasEnabled,
                            this@AudienceLantaRenLinUpMicPlugin
                        )
                    )
                }

            }

            // Result of the box shown by tryRequestLineUpMic; on 2 the current user asks to join
            // the queue of the room keyed by the host's userId.
            TAG_REQ_LINE_UP_MIC -> {
                val builder =
                    baseDialogFragment.builder as? LantaRenMessageBox.MessageParams ?: return
                if (builder.clickBnt == 2) {
                    RoomLineUpMicServer.reqLineUpOrDownMic(
                        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId,
                        UserProfileCache.getInstance().uid,
                        true
                    )
                }
            }

            TAG_SELECT_MIC_SEAT -> {
                val params = baseDialogFragment.builder as? LantaRenSelectMicSeatDialog.DialogParams
                    ?: return
                // With no seat chosen the method returns early, so neither the seat action nor the
                // tag callback fires.
                val selectSeatIndex = params.selectSeatIndex ?: return
                val userId = params.userId
                // True only for a non-null, non-empty userId; otherwise the seat action is skipped
                // but the tag callback below still fires.
                if (userId?.isEmpty() == false)
                    BusRegistry.create(SeatActionListener::class.java)
                        .onSeatAction(seatIndex = selectSeatIndex, userId = userId)
                BusRegistry.create(TagCallback::class.java).onTagSelected(TAG_SELECT_MIC_SEAT)
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun refresh() {
        // A user who is not logged in gets no queue list.
        if (!LoginChecker.ensureLoggedIn()) {
            return
        }
        val param = LantaRenLinUpMicListDialog.Args().apply {
            tag = TAG_LINE_UP_MIC_LIST
            roomId = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId
            // Manager mode is on for room admins and for the host viewing their own room.
            managerMode = LantaRenSeatServer.hasAdminRole() || LantaRenSeatServer.isHostSelf()
        }

        param.showDialog(activity)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onItemClicked(entity: LineupMicAdapter.UiDate) {
        val params = LantaRenSelectMicSeatDialog.DialogParams().apply {
            tag = TAG_SELECT_MIC_SEAT
            userId = entity.userId
            nickName = entity.nickname
        }
        params.showDialog(activity)
        BusRegistry.create(TagCallback::class.java).onTagSelected(TAG_LINE_UP_MIC_LIST)
    }

    /**
     * The server is given the passed entity, but updateLineUpMicCount reads the activity's
     * roomInfo, so the badge follows whatever roomInfo holds.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        RoomLineUpMicServer.updateFromRoom(entity)
        updateLineUpMicCount()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(
        dialogTag: String?,
        pos: Int,
        entity: LantaRenFunctionBinder.FunctionItem
    ) {
        // Clicks from any other function dialog are ignored.
        if (dialogTag != TAG_MORE_FUNCTION_DIALOG) return
        when (entity.id) {
            LantaRenAction.LINE_UP_MIC -> {
                BusRegistry.create(TagCallback::class.java)
                    .onTagSelected(TAG_MORE_FUNCTION_DIALOG)
                // Missing room or audio data counts as disabled, so the box then offers to enable
                // the queue.
                val enabled = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.audioRoomData?.queueEnabled ?: false
                LantaRenMessageBox.MessageParams().apply {
                    tag = TAG_MSG_BOX_ENABLE_LINE_UP_MIC
                    title =
                        AppContext.applicationContext.resources.getString(R.string.lantaren_system_tip)
                    subTitle = if (enabled) {
                        AppContext.applicationContext.resources.getString(R.string.lantaren_room_sure_disenable_uplinemic)
                    } else {
                        AppContext.applicationContext.resources.getString(R.string.lantaren_room_sure_enable_uplinemic)
                    }
                    leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                    rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                    // Saved so onDialogDismissed knows which way to toggle.
                    customParam = enabled
                }.showDialog(activity)

            }
        }
    }

    /**
     * A null size leaves the badge as it was; 0 hides it; for example 3 shows the badge with the
     * text 3.
     */
    private fun onLineUpCountChanged(size: Int?) {
        if (size == null) return
        if (size == 0) {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicCount?.visibility =
                View.GONE
        } else {

            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicCount?.visibility =
                View.VISIBLE
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicCount?.text =
                size.toString()
        }
    }

    /**
     * Both null and false hide the queue entry.
     */
    private fun onLineUpVisibilityChanged(enabled: Boolean?) {
        if (enabled == true) {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lantarenLineupmic?.visibility =
                View.VISIBLE
        } else {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lantarenLineupmic?.visibility =
                View.GONE
        }
    }

    /**
     * true shows the waiting title with the user's own avatar; null or false restores the default
     * title and icon.
     */
    private fun onLineUpStateChanged(waiting: Boolean?) {
        if (waiting == true) {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicTitle?.text =
                AppContext.applicationContext.resources.getString(R.string.lantaren_room_upline_waiting)
            ImageLoadUtils.loadAvatar(
                UserProfileCache.getInstance().imUserEntity?.avatar,
                (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicIcon,
                "style/2x"
            )
        } else {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicTitle?.text =
                AppContext.applicationContext.resources.getString(R.string.lantaren_room_upline)
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicIcon?.setImageResource(
                com.sysavik.lib_showme.R.drawable.av_lantaren_linupmic
            )
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onUserIdClicked(userId: String) {
        // Sends a leave request (false) for the clicked user rather than for the current user.
        RoomLineUpMicServer.reqLineUpOrDownMic((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId, userId, false)
    }

    /**
     * Returns false when it did nothing and true when it opened the queue list or the join-queue
     * box.
     */
    internal fun tryRequestLineUpMic(index: Int): Boolean {
        // 没有开启排麦功能时 直接申请上麦
        if ((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.audioRoomData?.queueEnabled != true) {
            // Queue turned off or unknown: nothing is done here.
            return false
        }
        // 管理员和房主不需要排麦 直接上麦
        when {
            // Admins and the host are not sent through the queue.
            LantaRenSeatServer.hasAdminRole() || LantaRenSeatServer.isHostSelf() -> {
                return false
            }
            // A user who is already seated gets the queue list instead of a join request.
            LantaRenSeatServer.isSeated() -> {
                refresh()
                return true
            }
            else -> {
                // Anyone else is asked to confirm joining; the answer is handled under
                // TAG_REQ_LINE_UP_MIC.
                LantaRenMessageBox.MessageParams().apply {
                    tag = TAG_REQ_LINE_UP_MIC
                    title =
                        AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_req_title)
                    subTitle =
                        AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_req_content)
                    leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                    rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                }.showDialog(activity)
                return true
            }
        }
    }

    override fun onExitRoom() {
        // Leaving the room makes the server refresh its on-mic state.
        RoomLineUpMicServer.refreshOnMicState()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLineupToggled(upOrDown: Boolean) {
        // Joins (true) or leaves (false) the queue for the current user.
        RoomLineUpMicServer.reqLineUpOrDownMic(
            (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId,
            UserProfileCache.getInstance().uid,
            upOrDown
        )
    }

    /**
     * Unlike onLineUpCountChanged this never hides the count badge; a null queueSize is shown as
     * 0.
     */
    private fun updateLineUpMicCount() {
        if ((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.audioRoomData?.queueEnabled == true) {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lantarenLineupmic?.visibility =
                View.VISIBLE
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lineupmicCount?.text =
                ((activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.audioRoomData?.queueSize ?: 0).toString()
        } else {
            (activity as LiveRoomAudienceActivity).functionController.functionView?.binding?.lantarenLineupmic?.visibility =
                View.GONE
        }
    }

    /**
     * Tags that link each shown dialog to its branch in onDialogDismissed or onFunctionClicked;
     * TAG_MORE_FUNCTION_DIALOG must match the tag the more-function dialog is shown with.
     */
    companion object {

        const val TAG_LINE_UP_MIC_LIST = "AudienceLantaRenLinUpMicPlugin_lineupmic_list"
        const val TAG_REQ_LINE_UP_MIC = "AudienceLantaRenLinUpMicPlugin_MsgBox_NeedReqLineUpMic"
        const val TAG_MSG_BOX_ENABLE_LINE_UP_MIC = "AudienceLantaRenLinUpMicPlugin_MsgBox_EnableLineUpMic"
        const val TAG_SELECT_MIC_SEAT = "AudienceLantaRenLinUpMicPlugin_selectSeatToHugUpMic"
        const val TAG_MORE_FUNCTION_DIALOG = "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog"
    }
}
