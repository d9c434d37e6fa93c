/*
 * Shows a centred, dimmed dialog that the user cannot cancel, for taking part in a plunder PK for
 * one anchor and task. The secondary constructor stores both ids in the fragment arguments, and
 * the getters read them back. `initData2` starts the view model load and observes its message
 * stream. Any message shows a network error toast and closes the dialog. The Compose content shows
 * the entry box, treating the current user as the anchor when the cached user id equals
 * `anchorId`. Its participate action posts a gift-click event to open gifting.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.sysavik.lib_common.view.dialog.ComposeCommonDialogFragment
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKParticipation
import com.sysavik.showme.av.R
import rxbus.EventBus
import app.aspect.LoginChecker
import ui.toast.ToastUtils2

/**
 * 掠夺PK参与界面弹窗
 *
 * @param anchorId        主播ID
 */
class LiveRoomPlunderPKParticipationDialog() : ComposeCommonDialogFragment() {

    constructor(anchorId: String, taskId: String) : this() {
        arguments = Bundle().apply {
            putString("anchorId", anchorId)
            putString("taskId", taskId)
        }
    }

    // Read from the arguments, so a dialog the system recreates keeps them
    val anchorId: String get() = requireArguments().getString("anchorId", "")
    /**
     * `requireArguments()` throws if the dialog was created with the no-arg constructor and no
     * arguments were set.
     */
    private val taskId: String get() = requireArguments().getString("taskId", "")

    private val viewModel by viewModels<VMPlunderPKParticipation>()

    companion object Launcher {
        fun show(context: FragmentActivity, anchorId: String, taskId: String) {
            LiveRoomPlunderPKParticipationDialog(anchorId, taskId).showInActivity(context, true)
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth() = MATCH_PARENT

    override fun getDimAmount(): Float = 0.6f

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Back press and outside touches do not close the dialog, so only the close action, the
        // participate action or an error dismisses it.
        isCancelable = false
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.load(anchorId, taskId)
        viewModel.messageLiveData.observe(this) {
            onRequestError(it)
        }
    }

    /**
     * The message text is ignored, so every error shows the same resource toast.
     */
    private fun onRequestError(message: String) {
        ToastUtils2.showResource(R.string.network_error_tip)
        dismiss()
    }

    override fun ComposeView.onComposeContent() {
        setContent {
            ParticipationBoxEntry(isAnchor = UserProfileCache.getInstance().userId == anchorId, onParticipation = {
                if (LoginChecker.isLoggedIn()) {
                    val interaction = GiftDialogInteraction("GiftClick")
                    // If the calculator data has not arrived yet, this is null and the event
                    // carries an empty gift id.
                    val watchRemain = viewModel.calculatorLiveData.value?.minCoinGiftId
                    interaction.setData(GiftDialogInteraction.GiftClickInfo(watchRemain?.toString() ?: "", "", true, ""))
                    // The dialog is dismissed after this whether or not the user is logged in; a
                    // logged-out user gets no event.
                    EventBus.getInstance().post(interaction)
                }
                dismiss()
            }, close = {
                dismiss()
            })
        }

    }
}
