/*
 * Handles room lock and unlock for the audience activity. When the plugin is created, it gets a
 * lock-room view model scoped to the activity. A LOCK or UNLOCK item clicked in the more-function
 * dialog posts that dialog's tag on the bus, then opens a password dialog or a close-lock dialog
 * under a fixed tag. When one of those dialogs is dismissed with clickOk set, onDialogDismissed
 * matches its tag and launches an IO coroutine that calls reqSetLockPassword with the owner's
 * userId. Locking sends the entered password, and unlocking sends an empty one.
 */
package com.sysavik.module_av.lantaren.lockroom

import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.lockroom.dialog.LantaRenCloseLockDialog
import com.sysavik.module_av.lantaren.lockroom.dialog.LantaRenCreatePasswordDialog
import com.sysavik.module_av.lantaren.lockroom.viewmodel.LantaRenLockRoomPluginViewModel
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tags.TagCallback
import ui.toast.ToastUtils2

class AudienceLantaRenLockRoomPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), FunctionClickListener,
    BaseDialogFragment.DismissListener {
    /**
     * This stays null until onPluginCreate runs. Every use goes through a safe call or a local
     * null check, so a missing view model skips the request rather than throwing.
     */
    internal var viewModel: LantaRenLockRoomPluginViewModel? = null
    override fun onPluginCreate() {
        // Because the view model is scoped to the activity, other callers that use the same
        // activity get the same instance.
        viewModel = activity.let {
            ViewModelProvider(it)
                .get(LantaRenLockRoomPluginViewModel::class.java)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(
        dialogTag: String?,
        pos: Int,
        data: LantaRenFunctionBinder.FunctionItem
    ) {
        // Clicks from any other dialog tag return at once.
        if (dialogTag != "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog") {
            return
        }
        // The id is compared by identity, so it must be the same object as the constant. An id
        // that matches neither LOCK nor UNLOCK does nothing.
        if (data.id === LantaRenAction.LOCK) {
            BusRegistry.create(TagCallback::class.java)
                .onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
            val createPasswordDialogArgs = LantaRenCreatePasswordDialog.CreatePasswordDialogArgs()
            // onDialogDismissed routes the result by this exact string, so the two must stay
            // equal.
            createPasswordDialogArgs.tag = "roomlock_LantaRenCreatePasswordDialog"
            createPasswordDialogArgs.password = ""
            createPasswordDialogArgs.title =
                AppContext.instance.context.resources.getString(R.string.lantaren_room_password)
            createPasswordDialogArgs.subTitle =
                AppContext.instance.context.resources.getString(R.string.lantaren_enter_4_password)
            createPasswordDialogArgs.showDialog(activity)
        } else if (data.id === LantaRenAction.UNLOCK) {
            BusRegistry.create(TagCallback::class.java)
                .onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
            val closeLockDialogArgs = LantaRenCloseLockDialog.DialogArgs()
            closeLockDialogArgs.tag = "roomlock_LantaRenCloseLockDialog"
            // If the view model is null, or it has no password, an empty string is passed.
            closeLockDialogArgs.password = viewModel?.getPassword() ?: ""
            closeLockDialogArgs.showDialog(activity)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        // Dismissals whose tag matches neither string fall through both branches and send nothing.
        if (tag == "roomlock_LantaRenCreatePasswordDialog") {
            // The safe cast means a builder of another type gives null, so no request is made. A
            // request is sent only when clickOk is set.
            val args = dialog.builder as? LantaRenCreatePasswordDialog.CreatePasswordDialogArgs
            if (args != null && args.clickOk) {
                // The view model is read once into vm, so the null check and the call use the same
                // value.
                scope.launch(Dispatchers.IO) {
                    val vm = viewModel
                    var result: Boolean? = null
                    if (vm != null) {
                        // Any null link in this chain gives a null roomId, which is passed to the
                        // request unchanged.
                        val roomId = activity.roomInfo?.liveShow?.user?.userId
                        result = vm.reqSetLockPassword(roomId, args.password)
                    }
                    // A null result, which happens when there is no view model, is treated like
                    // false. Either way the user sees the network-error toast.
                    if (result ?: false) {
                        ToastUtils2.showResource(R.string.tv_square_block_success_tips)
                    } else {
                        ToastUtils2.showResource(R.string.network_error_retry)
                    }
                }
            }
        } else if (tag == "roomlock_LantaRenCloseLockDialog") {
            val args = dialog.builder as? LantaRenCloseLockDialog.DialogArgs
            if (args != null && args.clickOk) {
                // Unlocking sends an empty password. Unlike the lock branch, it ignores the result
                // and shows no toast.
                scope.launch(Dispatchers.IO) {
                    val vm = viewModel
                    if (vm != null) {
                        val roomId = activity.roomInfo?.liveShow?.user?.userId
                        vm.reqSetLockPassword(roomId, "")
                    }
                }
            }
        }
    }
}
