/*
 * Runs the audience-side entry checks for a paid, password or locked live room, then starts
 * playback or leaves the room. beforeReqRoomInfo opens a coroutine scope, keeps it in
 * enterRoomScope and passes it to RequestPayRoomInfo. The goLogic and handle methods are the steps
 * such a flow can suspend on: login, password dialog, pay dialog with free preview, starting
 * playback, or leaving the room. lookLiveStarted and freeLooking are reset for each room. The exit
 * callback cancels that scope, and onPluginResume completes the login wait.
 */
package com.sysavik.module_av.payroom.plugin.audience

import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import app.log.ensureMainThread
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.sureNoCallInUI
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.presenter.ILiveRoomView
import com.sysavik.module_av.mlvb.ui.presenter.LiveRoomPresenter
import com.sysavik.module_av.payroom.dialog.PassWordDialogAdapter
import com.sysavik.module_av.payroom.dialog.PasswordEditDialogFragment
import com.sysavik.module_av.payroom.dialog.PayRoomPayDialogAdapter
import com.sysavik.module_av.payroom.dialog.PayTipDialogFragment
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_av.payroom.http.data.AudienceFreeToLookLiveTimeReq
import com.sysavik.module_av.payroom.viewmodel.AudiencePayRoomViewModel
import com.sysavik.module_av.lantaren.lockroom.dialog.LantaRenCreatePasswordDialog
import com.sysavik.showme.av.R
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getViewModelScope
import router.RouterHolder
import log.Logger
import ui.toast.ToastUtils2

/**
 * 付费房插件
 */
class AudinecePayRoomPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), BaseDialogFragment.DismissListener {

    /* 观众端付费ViewModel */
    internal var viewModel: AudiencePayRoomViewModel? = null

    /* 从登录页返回后触发，让等待登录结果的协程继续执行 */
    private var resumeSignal: CompletableDeferred<Unit>? = null

    /* 是否处于免费试看中 */
    @Volatile
    internal var freeLooking = false

    /* 当前直播间是否已经跨过付费那一步开始正式观看 */
    internal var lookLiveStarted = false

    /* 进入当前房间后对应的协程作用域，退出房间时会被取消 */
    internal var enterRoomScope: CoroutineScope? = null

    /**
     * 输入密码对话框
     */
    private var passwordDialog = PassWordDialogAdapter(activity)

    /**
     * 付费对话框
     */
    private var payTipDialog = PayRoomPayDialogAdapter(activity)

    /**
     * 流转脱离当前直播间
     */
    @MainThread
    internal fun goLogicExitRoom() {
        // The cast exposes currentPosition, liveShowEntities and scrollDirection; navigation still
        // goes through this.activity.
        val activity = activity as LiveRoomAudienceActivity
        Logger.d(
            TAG,
            "goLogicExitRoom pos=${activity.currentPosition}/" +
                "${activity.liveShowEntities?.size} lastScrollDirection=${activity.scrollDirection}"
        )
        // Chosen by the last scroll direction. For example, at position 3 of 5 entries, a positive
        // direction switches to 4, but at 4 (lastIndex) it closes. If liveShowEntities is null,
        // lastIndex is null, so a positive direction always switches to currentPosition + 1.
        when {
            activity.scrollDirection == 0 -> {
                // 没有滑动方向，直接关闭
                this.activity.onCloseRequested(true)
            }
            activity.scrollDirection > 0 -> {
                if (activity.currentPosition == activity.liveShowEntities?.lastIndex) {
                    // 已在列表末尾，直接关闭
                    this.activity.onCloseRequested(true)
                } else {
                    // 向下切换到下一个直播间
                    this.activity.switchToPosition(activity.currentPosition + 1)
                }
            }
            activity.scrollDirection < 0 -> {
                if (activity.currentPosition == 0) {
                    // 已在列表首位，直接关闭
                    this.activity.onCloseRequested(true)
                } else {
                    // 向上切换到上一个直播间
                    this.activity.switchToPosition(activity.currentPosition - 1)
                }
            }
        }
    }

    /**
     * 去登录
     */
    @MainThread
    private suspend fun goLogicLogin(): Boolean {
        Logger.d(TAG, "goLogicLogin")
        // When already logged in it returns true at once and never opens the login page.
        val logged = UserProfileCache.instance.isLoggedIn()
        return if (logged) {
            true
        } else {
            RouterHolder.getInstance().build("/login/activity").navigation()
            // A new deferred is made after the navigation call; onPluginResume completes it when
            // the activity resumes, which releases the await below.
            resumeSignal = CompletableDeferred()
            resumeSignal?.await()
            // 从登录页返回后重新检查登录状态
            UserProfileCache.instance.isLoggedIn()
        }
    }

    /**
     * 流转到密码房校验各种逻辑分支
     */
    @MainThread
    internal suspend fun goLogicPasswordRoom(p2pLiveShowResp: LiveShowEntity, userId: String): Boolean {
        Logger.d(TAG, "goLogicPasswordRoom")
        // true means the caller may go on entering the room. passStatus 1 skips the dialog
        // entirely.
        val verity =
            if (p2pLiveShowResp.passStatus == 1) {
                // 已经输入过密码了
                true
            } else {
                // num at zero or below gives a toast, a 200 ms pause and false, without showing
                // the dialog.
                if (p2pLiveShowResp.num <= 0) {
                    // 输入密码超出了次数
                    ToastUtils2.showResource(R.string.payroom_audience_input_password_error_nochance_tip)
                    delay(200)
                    false
                } else {
                    // The dialog header comes from the anchor profile. Missing fields fall back to
                    // empty strings and level 1.
                    val passwordArgs = PasswordEditDialogFragment.PasswordEditDialogFragmentArgs()
                    passwordArgs.headUrl = p2pLiveShowResp.user?.avatar ?: ""
                    passwordArgs.pendantSkinInfo = p2pLiveShowResp.user?.userAvatarPendant
                    passwordArgs.anchorName = p2pLiveShowResp.user?.nickname ?: ""
                    passwordArgs.anchorLevel = p2pLiveShowResp.user?.level ?: 1
                    passwordArgs.liveTitle = p2pLiveShowResp.title ?: ""
                    // Suspends until the password dialog reports a result.
                    val result = passwordDialog.showAndAwait(passwordArgs, userId)
                    // Rejected marks the anchor offline but still returns true, entered returns
                    // true, and any other result (such as closing) returns false.
                    when {
                        result.getIsRejected() -> {
                            // 标记主播为未开播
                            p2pLiveShowResp.user?.isOnLiveShow = false
                            true
                        }
                        result.getIsEntered() -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        return verity
    }

    /**
     * 流转到付费房校验各种逻辑分支
     */
    @MainThread
    internal suspend fun goLogicPayRoom(p2pLiveShowResp: LiveShowEntity, userId: String): Boolean {
        Logger.d(TAG, "goLogicPayRoom")
        // This early return leaves the streams untouched; every other path pauses them first.
        if (p2pLiveShowResp.payStatus == 1) {
            // 已经付费，直接观看直播
            return true
        }

        // 在拉起付费房弹窗之前先把播流停掉
        LiveRoomManager.instance.pauseAllPlayStream(true)
        // Only paySuccess and goLogicBeginLookLive resume the streams paused above; the payFailed,
        // null and other branches return with them still paused.
        val payBuilder = PayTipDialogFragment.PayTipBuilder()
        payBuilder.priceStr = p2pLiveShowResp.price.toString()
        // expireTime is passed as the preview length the dialog shows.
        payBuilder.freeLookSecond = p2pLiveShowResp.expireTime
        payBuilder.headUrl = p2pLiveShowResp.user?.avatar ?: ""
        payBuilder.pendantSkinInfo = p2pLiveShowResp.user?.userAvatarPendant
        payBuilder.anchorName = p2pLiveShowResp.user?.nickname ?: ""
        payBuilder.anchorLevel = p2pLiveShowResp.user?.level ?: 1
        payBuilder.liveTitle = p2pLiveShowResp.title ?: ""
        // Suspends until the pay dialog reports paid, failed or dismissed.
        val result = payTipDialog.showPayDialog(payBuilder, userId)
        // Flags are tested in this order, so payFailed wins if several are set.
        return when {
            result.payFailed -> {
                // 标记主播为未开播
                p2pLiveShowResp.user?.isOnLiveShow = false
                true
            }
            result.paySuccess -> {
                // 支付成功
                LiveRoomManager.instance.pauseAllPlayStream(false)
                // Payment sets passStatus rather than payStatus.
                p2pLiveShowResp.passStatus = 1
                true
            }
            result.dismissed -> {
                // 关闭了付费弹窗，开始免费试看，试看结束后重新走付费流程
                Logger.d(TAG, "goLogicPayRoom free look begin")
                freeLooking = true
                // The request with true asks to start a preview. A null body or data gives false,
                // -1 marks the anchor offline and returns true, 1 starts the preview, and any
                // other value gives false.
                val canBeginFreeLookLive = PayRoomApi.api.audienceFreeToLookLiveTime(
                        AudienceFreeToLookLiveTimeReq(userId, true)
                    ).body()?.data
                when (canBeginFreeLookLive) {
                    null -> {
                        false
                    }
                    -1 -> {
                        // 标记主播为未开播
                        p2pLiveShowResp.user?.isOnLiveShow = false
                        true
                    }
                    1 -> {
                        // 开始试看，等待试看时间结束
                        goLogicBeginLookLive(p2pLiveShowResp)
                        // dialogTime is multiplied by 1000 for delay; 30 waits 30500 ms. The same
                        // 30 then cuts an expireTime of 60 to 30, and a dialogTime of 90 clamps it
                        // to 0.
                        delay(result.dialogTime * 1000 + 500)
                        // 扣除已经用掉的试看时间
                        p2pLiveShowResp.expireTime = max(0L, p2pLiveShowResp.expireTime - result.dialogTime)
                        // The flag is cleared before the end report, so the exit callback will not
                        // report it again. The report's response is not read.
                        freeLooking = false
                        PayRoomApi.api.audienceFreeToLookLiveTime(AudienceFreeToLookLiveTimeReq(userId, false))
                        Logger.d(TAG, "goLogicPayRoom free look end")
                        // Shows the pay dialog again with the reduced time, and its result becomes
                        // this branch's result. Playback was already started, so a later preview's
                        // goLogicBeginLookLive call returns early.
                        goLogicPayRoom(p2pLiveShowResp, userId)
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> false
        }
    }

    /**
     * 真正的开始正式看播流程
     *
     * 同一个直播间只会执行一次
     */
    @MainThread
    internal fun goLogicBeginLookLive(p2pLiveShowResp: LiveShowEntity) {
        ensureMainThread("must call in mainthread")
        // Guards a single start per room; beforeReqRoomInfo resets the flag.
        if (lookLiveStarted) {
            return
        }
        lookLiveStarted = true
        // Stores the anchor's userId. handleLockRoom compares it to skip the lock dialog for a
        // room that already began playback.
        viewModel?.payRoomPassword = p2pLiveShowResp.user?.userId
        Logger.d(TAG, "goLogicBeginLookLive")
        // Resumes the streams that goLogicPayRoom paused before showing its dialog.
        LiveRoomManager.instance.pauseAllPlayStream(false)
        val presenter = activity.presenter as LiveRoomPresenter
        (presenter.mView as ILiveRoomView).showLiveShow(p2pLiveShowResp)
    }

    /**
     * 校验返回码以及处理
     */
    @MainThread
    internal fun handleRoomError(result: BaseResponse2?, userId: String) {
        // A null result falls to the else branch, because its code is null.
        if (result != null && result.isSuccess) {
            return
        }

        when (result?.code) {
            // Both admittance codes show the PK message. NoAdmittance toasts msg as is, while the
            // IP variant goes through showTip. -1 shows a long toast when msg is non-empty and
            // then closes the room.
            ResponseException.ErrorCode.NoAdmittance.code -> {
                val presenter = activity.presenter as LiveRoomPresenter
                (presenter.mView as ILiveRoomView).showPKMessage(userId)
                ToastUtils2.show(result!!.msg)
            }
            ResponseException.ErrorCode.NoAdmittanceForIP.code -> {
                val presenter = activity.presenter as LiveRoomPresenter
                (presenter.mView as ILiveRoomView).showPKMessage(userId)
                val msg = result!!.msg
                showTip(msg)
            }
            -1 -> {
                val msg = result!!.msg
                if (!msg.isNullOrEmpty()) {
                    Toast.makeText(AppContext.applicationContext, msg, Toast.LENGTH_LONG)
                            .show()
                }
                activity.onCloseRequested(true)
            }
            else -> {
                val presenter = activity.presenter as LiveRoomPresenter
                (presenter.mView as ILiveRoomView).showPKNotice(userId)
            }
        }
    }

    /**
     * 处理房锁逻辑
     */
    internal suspend fun handleLockRoom(ls: LiveShowEntity): Boolean {
        // Only enterRoomState 0 is handled. The result is false when no dialog is needed, and true
        // when the lock dialog is shown or when login failed and the room was left.
        if (ls.enterRoomState != 0) {
            return false
        }
        // May suspend until the user returns from the login page.
        if (!goLogicLogin()) {
            Logger.d(TAG, "login fail and exit")
            ToastUtils2.showResource(R.string.lantaren_roomlock_error_tip1)
            goLogicExitRoom()
        } else {
            // A null anchor userId and a null payRoomPassword also count as a match and skip the
            // dialog.
            if (viewModel?.payRoomPassword != ls.user?.userId) {
                val args = LantaRenCreatePasswordDialog.CreatePasswordDialogArgs()
                // The tag lets onDialogDismissed pick out this dialog, and customParam carries the
                // entity back to it.
                args.tag = LOCK_DIALOG_TAG
                args.title = AppContext.applicationContext.resources.getString(R.string.lantaren_room_lock)
                args.subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_enter_4_password)
                args.customParam = ls
                args.showDialog(activity)
                return true
            } else {
                return false
            }
        }
        return true
    }

    private fun showTip(tip: String) {
        if (TextUtils.isEmpty(tip)) {
            return
        }
        // Only carriage returns are removed; other whitespace is kept.
        val content = tip.replace("\r", "")
        ToastUtils2.show(content)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        // Every dismissed BaseDialogFragment reaches this method, so it filters by tag first and
        // then by builder type.
        if (tag != LOCK_DIALOG_TAG) {
            return
        }
        val args = dialog.builder as? LantaRenCreatePasswordDialog.CreatePasswordDialogArgs
        if (args == null) {
            return
        }
        // A closed dialog or a missing entity leaves the room. Otherwise the password check runs
        // on IO in the plugin's scope.
        if (!args.clickOk) {
            // 点击了叉叉，直接关闭房间
            goLogicExitRoom()
        } else {
            val ls = args.customParam as? LiveShowEntity
            if (ls == null) {
                goLogicExitRoom()
                return
            }
            // 去校验密码
            scope.launch(Dispatchers.IO, block = VerifyLockPasswordCoroutine(args, ls, this))
        }
    }

    override fun onPluginCreate() {
        // Registered here and released in onPluginDestroy.
        passwordDialog.register()
        payTipDialog.registerEventBus()
        viewModel = ViewModelProvider(activity).get(AudiencePayRoomViewModel::class.java)
        (activity as LiveRoomAudienceActivity).exitCallbacks.add {
            // Cancelling stops any suspended step of the entry flow, such as the preview delay or
            // a dialog wait.
            enterRoomScope?.cancel("stop enter room")
            enterRoomScope = null
            // The entry scope is gone, so the preview wrap-up runs in the ViewModel scope on IO.
            // The flag is cleared first so it launches only once.
            if (freeLooking) {
                // 进入房间的协程作用域已被取消，这部分操作放到ViewModel的协程作用域里执行
                freeLooking = false
                viewModel?.getViewModelScope()?.launch(Dispatchers.IO, block = FreeLookTimeCoroutine(this@AudinecePayRoomPlugin))
            }
        }
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
    }

    override fun onPluginDestroy() {
        passwordDialog.release()
        payTipDialog.unregisterEventBus()
    }

    override fun onPluginResume() {
        // Does nothing when no login wait is pending, and completing an already completed deferred
        // has no effect.
        resumeSignal?.complete(Unit)
    }

    @MainThread
    override suspend fun beforeReqRoomInfo(): Boolean {
        // coroutineScope returns only after all children finish. enterRoomScope points at it
        // meanwhile so the exit callback can cancel it, and finally clears it on success, failure
        // or cancellation. A missing currentRoomId becomes an empty string.
        coroutineScope<Unit> {
            enterRoomScope = this
            try {
                val userId = (activity as LiveRoomAudienceActivity).currentRoomId ?: ""
                lookLiveStarted = false
                freeLooking = false
                sureNoCallInUI(RequestPayRoomInfo(this@AudinecePayRoomPlugin, userId))
            } finally {
                enterRoomScope = null
            }
        }
        // Reached only when the scope finishes normally; a cancelled scope throws instead of
        // returning.
        return true
    }

    companion object {
        private const val TAG = "AudinecePayRoomPlugin"
        /**
         * Tag that marks the lock dialog so its dismissal can be told apart from other dialogs.
         */
        private const val LOCK_DIALOG_TAG = "AudinecePayRoomPlugin_AudinecePayRoomPlugin"
    }
}
