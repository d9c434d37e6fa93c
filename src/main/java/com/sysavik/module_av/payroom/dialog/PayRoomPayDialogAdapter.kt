/*
 * Turns a pay-tip dialog into a suspending call: showPayDialog stores a cancellable continuation,
 * resets the result flags, records the dialog tag and anchor id, then shows the dialog. Bus
 * callbacks, active after registerEventBus, ignore events whose tag differs from the stored one.
 * The free-look, close and pay handlers set flags and dismiss the dialog. Dismissal resumes the
 * waiting caller with this adapter, so the caller reads paySuccess, payFailed, dismissed and
 * dialogTime from it. unregisterEventBus cancels any wait still pending.
 */
package com.sysavik.module_av.payroom.dialog

import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogLeadCharge
import com.sysavik.module_av.payroom.dialog.PayTipDialogFragment.PayTipBuilder
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_av.payroom.http.data.AudiencePayToLookLiveReq
import rxbus.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.telrira.lib.getLifecycleScope
import log.Logger
import ui.toast.ToastUtils2

class PayRoomPayDialogAdapter(private val activity: FragmentActivity) : PayTipDialogFragment.PayTipListener {

    /**
     * Held only while showPayDialog is suspended; it is cleared after resume or cancel so a later
     * dismissal event cannot resume it a second time.
     */
    private var continuation: CancellableContinuation<PayRoomPayDialogAdapter>? = null

    /**
     * Compared with each event's tag so callbacks from other dialogs are dropped.
     */
    private var dialogTag: String = ""

    private var anchorId: String = ""

    /**
     * Opens the recharge prompt; choice 0 posts GoToAccount, choice 1 posts EleBeanReChangePage,
     * any other value posts nothing.
     */
    private fun showLeadCharge(activity: FragmentActivity, type: Int) {
        val dialog = LiveRoomDialogLeadCharge(activity)
        dialog.setType(0)
        dialog.setChargeListener { value: Int ->
            when (value) {
                0 -> {
                    EventBus.getInstance().post(CommonDialogInteraction("GoToAccount"))
                }
                1 -> {
                    //去电B充值
                    EventBus.getInstance().post(CommonDialogInteraction("EleBeanReChangePage"));
                }
            }
        }
        dialog.setState(type)
    }


    /**
     * Builder of the last dismissed dialog, stored by onDialogDismissed.
     */
    private var dismissedDialog: PayTipBuilder? = null

    /**
     * 是否付费
     */
    var paySuccess: Boolean = false
        private set

    var dismissed: Boolean = false
        private set

    /**
     * Free-look seconds read from the dialog; set only by onFreeLookClick and not reset by
     * showPayDialog.
     */
    var dialogTime: Long = 0L
        private set

    var payFailed: Boolean = false
        private set


    @Subscribe(subscribeMode = com.sysavik.lib_common.ibus.ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        if (this.dialogTag != tag) return
        this.dismissedDialog = dialog.builder as? PayTipBuilder
        // Resuming with the adapter itself hands the caller the flags set before the dismissal.
        this.continuation?.resume(this)
        this.continuation = null
        Logger.d("PayRoomPayDialogAdapter", "onDismiss")
    }

    @Subscribe(subscribeMode = com.sysavik.lib_common.ibus.ThreadMode2.Main)
    override fun onFreeLookClick(dialog: PayTipDialogFragment) {
        if (dialogTag != dialog.fragmentTag) return
        this.dismissed = true
        this.dialogTime = dialog.getFreeLookSeconds()
        dialog.dismissAllowingStateLoss()
    }

    @Subscribe(subscribeMode = com.sysavik.lib_common.ibus.ThreadMode2.Main)
    override fun onCloseClick(dialog: PayTipDialogFragment) {
        if (dialogTag != dialog.fragmentTag) return
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Runs on the bus's async thread; the request runs on IO in the activity's lifecycle scope,
     * and all UI work goes through sureCallInUI.
     */
    @Subscribe(subscribeMode = com.sysavik.lib_common.ibus.ThreadMode2.Async)
    override fun onPayClick(dialog: PayTipDialogFragment) {
        if (dialogTag != dialog.fragmentTag) return
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val data = PayRoomApi.api
                .audiencePayToLookLive(AudiencePayToLookLiveReq(anchorId = this@PayRoomPayDialogAdapter.anchorId)).handleResponse(onFailedBlock = { response ->
                    sureCallInUI {
                        // Shows the server message unless it is null or empty, otherwise the
                        // generic network error text.
                        ToastUtils2.show(response.msg.takeIf { !it.isNullOrEmpty() }
                            ?: AppContext.applicationContext.resources.getString(R.string.network_error_tip))
                    }
                }, onRequestExceptionBlock = { code, msg ->
                    sureCallInUI {
                        ToastUtils2.showResource(R.string.network_error_tip)
                    }
                })
            data?.let {
                sureCallInUI {
                    // Code 1 marks success and dismisses, 2 opens the recharge prompt with the
                    // dialog still open, -1 marks failure and dismisses; any other code changes
                    // nothing.
                    when (it.data?.code) {
                        1 -> {
                            this@PayRoomPayDialogAdapter.paySuccess = true
                            ToastUtils2.showResource(R.string.payroom_pay_success_tip)
                            dialog.dismissAllowingStateLoss()
                        }
                        2 -> {
                            showLeadCharge(activity, 0)
                        }
                        -1 -> {
                            this@PayRoomPayDialogAdapter.payFailed = true
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }


        }
    }

    fun registerEventBus() {
        BusRegistry.register(this)
    }

    fun unregisterEventBus() {
        BusRegistry.unregister(this)
        // Cancelling here stops a suspended showPayDialog caller from waiting on events it will no
        // longer receive.
        this.continuation?.cancel()
        this.continuation = null
    }

    suspend fun showPayDialog(builder: PayTipBuilder, anchorId: String): PayRoomPayDialogAdapter {
        return suspendCancellableCoroutine {
            // Flags are reset before showing so results from a previous dialog are not returned
            // for this one.
            this.continuation = it
            this.dismissed = false
            this.paySuccess = false
            this.payFailed = false
            this.dialogTag = builder.tag
            this.anchorId = anchorId
            builder.showDialog(activity)
        }
    }


    companion object
}
