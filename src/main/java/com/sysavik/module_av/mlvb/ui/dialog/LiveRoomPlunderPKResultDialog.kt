/*
 * Shows a centred, dimmed dialog that the user cannot cancel, with the plunder PK result for one
 * anchor and task. The ids travel in the fragment arguments so the getters can read them back.
 * `initData2` asks the view model to load by both ids and observes its message stream. Any message
 * turns into a network error toast and a dismiss. The Compose content hands only `anchorId` and a
 * close callback to `PlunderResult`.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.sysavik.lib_common.view.dialog.ComposeCommonDialogFragment
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKResult
import com.sysavik.showme.av.R
import ui.toast.ToastUtils2

/**
 * 掠夺PK结果界面弹窗
 *
 * @param anchorId        主播ID
 */
class LiveRoomPlunderPKResultDialog() : ComposeCommonDialogFragment() {

    constructor(anchorId: String, taskId: String) : this() {
        arguments = Bundle().apply {
            putString("anchorId", anchorId)
            putString("taskId", taskId)
        }
    }

    // Read from the arguments, so a dialog the system recreates keeps them
    val anchorId: String get() = requireArguments().getString("anchorId", "")
    /**
     * `requireArguments()` throws if no arguments were set, for example after the no-arg
     * constructor alone.
     */
    private val taskId: String get() = requireArguments().getString("taskId", "")
    private val viewModel by viewModels<VMPlunderPKResult>()

    companion object Launcher {
        fun show(context: FragmentActivity, anchorId: String, taskId: String) {
            LiveRoomPlunderPKResultDialog(anchorId, taskId).showInActivity(context, true)
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth() = MATCH_PARENT

    override fun getDimAmount(): Float = 0.6f

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // With this set, back press and outside touches do not close the dialog, leaving the close
        // callback and errors as the only exits.
        isCancelable = false
        bindViewModel();
    }

    private fun getResultViewModel(): VMPlunderPKResult {
        return viewModel
    }

    private fun bindViewModel() {
        getResultViewModel().load(anchorId, taskId)
        getResultViewModel().messageLiveData.observe(this) {
            onRequestError(it)
        }
    }

    /**
     * The message content is not used; each error shows the same toast and closes the dialog.
     */
    private fun onRequestError(message: String) {
        ToastUtils2.showResource(R.string.network_error_tip)
        dismiss()
    }

    override fun ComposeView.onComposeContent() {

        setContent {
            PlunderResult(anchorId, onClose = { dismiss() })
        }
    }
}
