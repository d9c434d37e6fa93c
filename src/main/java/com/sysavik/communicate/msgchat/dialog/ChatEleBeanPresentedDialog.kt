/*
 * Shows a dialog for presenting ele beans to a chat peer and reports the outcome. While the dialog
 * is shown, the launcher switches the activity's soft-input mode to adjust-nothing, and a dismiss
 * listener restores resize mode. initData2 first observes three LiveData sources: the balance, the
 * page data and the transfer result. Only then does it fire the matching queries. The page data
 * fills the header and sets the minimum amount, and confirm checks the entered amount before
 * calling presentBeanPack. The result observer turns the status into a chat gift message or an
 * error route, then dismisses the dialog. Consumed values are reset to null, and onDismiss clears
 * the service's transfer data, so a later dialog does not replay stale results.
 */
package com.sysavik.communicate.msgchat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.bean.ChatPackBean
import com.sysavik.lib_common.http.elebean.data.TransferData
import com.sysavik.lib_common.http.elebean.data.TransferPageData
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.service.profile.CurrencyService
import app.json.JsonUtil
import kotlinx.android.synthetic.main.communicate_dialog_chat_ele_bean_presented.*
import app.aspect.LoginChecker
import net.weltevo.runtime.Router
import router.RouterHolder
import ui.toast.ToastUtils2

class ChatEleBeanPresentedDialog: EmptyPresenterCommonDialogFragment() {

    companion object Launcher {

        fun show(activity: FragmentActivity, peerUid: String?) {
            // Null or empty peer ids return before the soft-input mode is changed or anything is
            // shown.
            if (peerUid?.isNotEmpty() != true) {
                return
            }
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            val instance = ChatEleBeanPresentedDialog().apply {
                setOnDismissListener {
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
            val bundle = Bundle()
            bundle.putString("peerUid", peerUid)
            instance.arguments = bundle
            instance.showInActivity(activity, false)
        }

    }

    private lateinit var peerUid: String
    /**
     * Stays null until the page query answers; until then the amount-title tips and the confirm
     * button do nothing.
     */
    private var transferPage: TransferPageData? = null

    override fun getLayoutId(): Int {
        return R.layout.communicate_dialog_chat_ele_bean_presented
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SendPackService.clearTransferData()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        peerUid = arguments?.getString("peerUid") ?: return

        // Observers use this fragment as lifecycle owner, so they stop when it is destroyed.
        CurrencyService.beanBalance.observe(this) {
            it?.let {
                tvBalance.text = getString(R.string.tv_ele_bean_balance_amount, NumberFormatUtils.formatAmount(it))
            }
        }
        CurrencyService.queryMyCurrency()

        SendPackService.getBeanPresentPage().observe(this) {
            if (it != null) {
                // Posting null marks the page as consumed; postValue delivers it later, and the
                // null check ignores it.
                SendPackService.getBeanPresentPage().postValue(null)
                transferPage = it
                refreshHeader()
            }
        }
        SendPackService.queryBeanPresentPage(peerUid)
        SendPackService.getBeanTransferResult().observe(this) {
            if (it != null) {
                SendPackService.getBeanTransferResult().postValue(null)
                // Example for 20004: content "limit #" with limitBalance 500 becomes "limit 500",
                // and a null limit gives "0". Any other status with empty content shows nothing
                // but still dismisses.
                if (it.status == 200) {
                    sendGiftMessage(it)
                } else if (it.status == 20001) {
                    Router("showme://donate_pack_error_action", requireActivity()).withParams(mapOf(
                        "type" to "1",
                        "content" to it.content.orEmpty(),
                        "title" to it.title.orEmpty()
                    )).open()
                } else if (it.status == 20004) {
                    val content = it.content?.replace("#", (it.limitBalance ?: 0L).toString())
                    Router("showme://donate_pack_error_tips", requireActivity()).withParams(mapOf(
                        "title" to it.title.orEmpty(),
                        "content" to content.orEmpty()
                    )).open()
                } else if (!it.content.isNullOrEmpty()) {
                    Router("showme://donate_pack_error_tips", requireActivity()).withParams(mapOf(
                        "title" to it.title.orEmpty(),
                        "content" to it.content.toString()
                    )).open()
                }
                // Reached for every non-null result, success included, so one confirm ends the
                // dialog.
                dismissAllowingStateLoss()
            }
        }

        tvAmountTitle.setThrottledClickListener {
            transferPage?.let {
                Router("showme://donate_pack_amount_tips", requireActivity()).withParams(mapOf(
                    "type" to "1",
                    "firstRatio" to (it.amountProportion * 100).toInt().toString(),
                    "secondRatio" to (it.giftProportion * 100).toInt().toString()
                )).open()
            }
        }

        etInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the input is non-empty.
                btnConfirm.isEnabled = s != null && s.isNotEmpty()
            }
        })
        tvBalance.setThrottledClickListener {
            if (LoginChecker.isLoggedIn()) {
                RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
            }
        }
        btnConfirm.setThrottledClickListener {
            // Text that is not a valid Int, such as a value too large to fit, is ignored; the
            // check above only ensures the text is not empty.
            val amount = etInputAmount.text.toString().toIntOrNull() ?: return@setThrottledClickListener
            transferPage?.let {
                if (amount < it.transferMin) {
                    ToastUtils2.show(getString(R.string.donate_ele_bean_amount_at_least_tips, it.transferMin.toString()))
                } else {
                    SendPackService.presentBeanPack(amount, peerUid, it.transactionId, 1)
                }
            }
        }
        btnClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun sendGiftMessage(transferData: TransferData) {
        // Posting the new balance updates the observer on tvBalance above.
        transferData.balance?.let {
            CurrencyService.postBeanBalance(it.toLong())
        }
        // giftName holds a JSON object of strings, parsed with GiftMapTypeToken and then reduced
        // to one localized name.
        val giftMap = JsonUtil.fromJson<HashMap<String, String>>(transferData.giftName, GiftMapTypeToken().type)
        val giftName = LanguageUtil.getLocalizedString(giftMap)
        // Null amounts, quantity and prize default to 0, and the coin type defaults to 1.
        val msg = ChatPackBean(
            sendAmount = transferData.sendAmount ?: 0L,
            receiveAmount = transferData.receiveAmount ?: 0L,
            type = 1,
            giftName = giftName.orEmpty(),
            quantity = transferData.quantity ?: 0L,
            giftPrize = transferData.prize ?: 0L,
            source = MsgChatModule.uid,
            target = peerUid,
            terminal = "ANDROID",
            thumbnailUrl = transferData.picUrl ?: "",
            giftPrizeType = transferData.coinType ?: 1
        )
        // Without a registered listener no chat message is posted, but the success route below
        // still opens.
        ChatPageController.getLazyInstance().onChatRoomActionListener?.let {
            val msgBeanStr = JsonUtil.toJson(msg)
            it.onCustomAction(5, msgBeanStr)
        }
        Router("showme://donate_pack_error_success", requireActivity()).withParams(mapOf("type" to "1")).open()
    }

    private fun refreshHeader() {
        transferPage?.let {
            ImageLoadUtils.loadWithStyle(it.avatar, ivUserAvatar, "style/2x")
            tvUserName.text = it.name
            // The header shows the peer's avatar and name and states the minimum amount from the
            // page data.
            tvAmountTitle.text = getString(R.string.tv_presented_gift_pack_amount_at_least_bean, it.transferMin.toString())
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
