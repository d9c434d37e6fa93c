/*
 * Shows a centered dialog for sending ele coins to one chat peer. show() passes the peer uid in
 * the arguments and switches the host window to adjust-pan; dismissing the dialog switches it back
 * to adjust-resize. initData2 first registers observers on LiveData from CurrencyService and
 * SendPackService, then starts the queries. The loaded transfer page supplies the minimum amount
 * and transaction id that the confirm button uses. A transfer result either posts a pack message
 * into the chat or opens an error route, and the dialog then closes.
 */
package com.sysavik.communicate.msgchat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.bean.ChatPackBean
import com.sysavik.lib_common.http.elebean.data.TransferData
import com.sysavik.lib_common.http.elebean.data.TransferPageData
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.CircleImageView
import com.sysavik.lib_showme.service.profile.CurrencyService
import app.json.JsonUtil
import app.aspect.LoginChecker
import net.weltevo.runtime.Router
import router.RouterHolder
import ui.toast.ToastUtils2

/**
 * 送ele coin弹框
 */
class ChatEleCoinPresentedDialog : EmptyPresenterCommonDialogFragment() {

    companion object {

        /**
         * A null or empty uid returns at once, so no dialog is shown and the soft input mode is
         * left unchanged.
         */
        fun show(activity: FragmentActivity, peerUid: String?) {
            if (peerUid.isNullOrEmpty()) {
                return
            }
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val window = ChatEleCoinPresentedDialog().apply {
                // The listener sets ADJUST_RESIZE on every dismiss, whatever mode the activity had
                // before show().
                setOnDismissListener {
                    setAdjustResize(activity, it)
                }
                arguments = Bundle().apply {
                    putString("peerUid", peerUid)
                }
            }
            window.showInActivity(activity, false)
        }

        private fun setAdjustResize(activity: FragmentActivity, dialog: DialogInterface) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Assigned in initData2 from the arguments. If the argument is missing, initData2 returns
     * before it registers any observer or click listener.
     */
    private lateinit var peerUid: String
    /**
     * Stays null until the page query delivers. While it is null, taps on the confirm button and
     * the amount title do nothing.
     */
    private var transferPage: TransferPageData? = null

    override fun getLayoutId(): Int {
        return R.layout.communicate_dialog_chat_ele_coin_presented
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Transfer data held in SendPackService is cleared on every dismiss, including the one
        // after a result.
        SendPackService.clearTransferData()
    }
    override fun initData2(savedInstanceState: Bundle?) {
        peerUid = arguments?.getString("peerUid") ?: return
        // Each observer is registered before its query starts, so the response reaches it.
        // observe(this) ties every observer to this fragment's lifecycle.
        CurrencyService.coinBalance.observe(this) {
            updateBalance(it)
        }
        CurrencyService.queryMyCurrency()

        SendPackService.getCoinPresentPage().observe(this) {
            onTransferPageLoaded(it)
        }
        SendPackService.queryCoinPresentPage(peerUid)

        SendPackService.getCoinTransferResult().observe(this) {
            onDonateResult(it)
        }

        // The ratios are multiplied by 100 and cut down by toInt, so 0.5 becomes "50" and 0.125
        // becomes "12".
        requireView().findViewById<TextView>(R.id.tvAmountTitle).setThrottledClickListener {
            transferPage?.let {
                Router("showme://donate_pack_amount_tips", requireActivity())
                    .withParams(
                        mapOf(
                            "type" to "0",
                            "firstRatio" to "${(it.amountProportion * 100).toInt()}",
                            "secondRatio" to "${(it.giftProportion * 100).toInt()}",
                        )
                    )
                    .open()
            }
        }

        requireView().findViewById<EditText>(R.id.etInputAmount).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button state depends only on the text length. Whether the text is a number
                // is checked on click.
                requireView().findViewById<TextView>(R.id.btnConfirm).isEnabled = (s?.length ?: 0) > 0
            }
        })

        requireView().findViewById<TextView>(R.id.tvBalance).setThrottledClickListener {
            // When the user is not logged in, the tap does nothing.
            if (LoginChecker.isLoggedIn()) {
                RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
            }
        }

        requireView().findViewById<TextView>(R.id.btnConfirm).setThrottledClickListener {
            val input = requireView().findViewById<EditText>(R.id.etInputAmount).text.toString()
            // The confirm button is enabled only while the field holds at least one character.
            // Anything that is not a valid Int, such as a value past Int range, is ignored here.
            val amount = input.toIntOrNull() ?: return@setThrottledClickListener
            transferPage?.let { page ->
                if (amount < page.transferMin) {
                    ToastUtils2.show(getString(R.string.donate_ele_coin_amount_at_least_tips, "${page.transferMin}"))
                } else {
                    SendPackService.presentCoinPack(amount, peerUid, page.transactionId, 1)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.btnClose).setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun updateBalance(amount: Long) {
        requireView().findViewById<TextView>(R.id.tvBalance).text =
            getString(R.string.tv_ele_coin_balance_amount, NumberFormatUtils.format(amount))
    }

    private fun onTransferPageLoaded(page: TransferPageData?) {
        // Null values are ignored. This includes the null this method posts back itself after
        // using a page.
        if (null == page) {
            return
        }
        // The shared LiveData is reset once its value is used. A later observer then receives
        // null, which is ignored, instead of the old page again.
        SendPackService.getCoinPresentPage().postValue(null)
        transferPage = page
        bindTransferPage()
    }

    private fun onDonateResult(it: TransferData?) {
        // Reset to null for the same reason as the page data, so a consumed result is not handled
        // a second time.
        it ?: return
        SendPackService.getCoinTransferResult().postValue(null)
        // Status 200 sends the chat message and 20001 opens the action route. Any other status
        // with non-empty content opens the tips route. Every non-null result then dismisses the
        // dialog at the end, even when no route is opened.
        if (it.status == 200) {
            sendPackMessage(it)
        } else if (it.status == 20001) {
            Router("showme://donate_pack_error_action", requireActivity())
                .withParams(
                    mapOf(
                        "type" to "0",
                        "content" to (it.content ?: ""),
                        "title" to (it.title ?: "")
                    )
                )
                .open()
        } else if (it.status == 20004) {
            // Each "#" is replaced by limitBalance. For example, "limit #" with limitBalance 30
            // becomes "limit 30", and a null limitBalance gives "limit 0".
            val content = it.content?.replace("#", (it.limitBalance ?: 0).toString()) ?: ""
            Router("showme://donate_pack_error_tips", requireActivity())
                .withParams(
                    mapOf(
                        "title" to (it.title ?: ""),
                        "content" to content
                    )
                )
                .open()
        } else if (!it.content.isNullOrEmpty()) {
            Router("showme://donate_pack_error_tips", requireActivity())
                .withParams(
                    mapOf(
                        "title" to (it.title ?: ""),
                        "content" to "${it.content}"
                    )
                )
                .open()
        }
        dismissAllowingStateLoss()
    }

    private fun sendPackMessage(it: TransferData) {
        // The returned balance is posted to CurrencyService, so the balance observer updates
        // without a new query.
        it.balance?.let { balance -> CurrencyService.postCoinBalance(balance.toLong()) }
        // giftName is parsed from JSON into a String map and passed to LanguageCacheUtil.cache. A
        // null result becomes an empty string below.
        val giftName = LanguageCacheUtil.cache(
            JsonUtil.fromJson(it.giftName, object : TypeToken<HashMap<String, String>>() {}.type) as HashMap<String, String>?
        )
        // Missing numeric fields default to 0 and missing strings default to empty. The sender is
        // MsgChatModule.uid and the receiver is the dialog's peer.
        val packBean = ChatPackBean(
            sendAmount = it.sendAmount ?: 0,
            receiveAmount = it.receiveAmount ?: 0,
            type = 0,
            giftName = giftName.orEmpty(),
            quantity = it.quantity ?: 0,
            giftPrize = it.prize ?: 0,
            source = MsgChatModule.uid,
            target = peerUid,
            terminal = "ANDROID",
            thumbnailUrl = it.picUrl ?: "",
            giftPrizeType = it.coinType ?: 0
        )
        // The bean is handed to the chat page as JSON with action code 5. If no listener is set,
        // the call is skipped, but the success route still opens.
        ChatPageController.getLazyInstance().onChatRoomActionListener?.onCustomAction(5, JsonUtil.toJson(packBean))
        Router("showme://donate_pack_error_success", requireActivity())
            .withParams(
                mapOf(
                    "type" to "0"
                )
            )
            .open()
    }

    private fun bindTransferPage(){
        // Returns early when no page is loaded yet. The title shows the page's transferMin as the
        // minimum amount.
        transferPage ?: return
        ImageLoadUtils.loadWithStyle(
            transferPage?.avatar,
            requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),
            "style/2x"
        )
        requireView().findViewById<TextView>(R.id.tvUserName).text = transferPage?.name
        requireView().findViewById<TextView>(R.id.tvAmountTitle).text = getString(R.string.tv_presented_gift_pack_amount_at_least_coin, "${transferPage?.transferMin}")
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

}
