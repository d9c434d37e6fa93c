/*
 * A centered dialog for giving coins to another user, who is found by an id typed into the dialog.
 * Setup subscribes to four LiveData sources: the looked-up user in SendPackVM, the transfer page,
 * the transfer result and the coin balance. It then starts the page and balance queries. The user,
 * page and result handlers each post null back to their source once a value is handled, and ignore
 * null themselves. A transfer result opens a success or error page and then dismisses the dialog.
 * Every dismissal clears the service's transfer data.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.aspect.LoginChecker
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.http.elebean.data.TransferData
import com.sysavik.lib_common.http.elebean.data.TransferPageData
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.CircleImageView
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.vm.SendPackVM
import net.weltevo.runtime.Router
import router.RouterHolder
import ui.toast.ToastUtils2

/**
 * 大象币赠送面板
 */
class EleCoinPresentedDialog : EmptyPresenterCommonDialogFragment() {
    /**
     * The chosen recipient. Null means no user is selected, so the id button performs a lookup and
     * the send button stays disabled.
     */
    private var targetUser: BasicUserEntity? = null
    private lateinit var sendPackVM: SendPackVM
    /**
     * Page settings from the last non-null page emission: minimum amount, proportions and
     * transaction id. While this is null, taps on the send button and on the amount title do
     * nothing.
     */
    private var transferPage: TransferPageData? = null

    override fun getLayoutId(): Int = R.layout.user_dialog_ele_coin_presented

    override fun getGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.4f;

    override fun initData2(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this dialog fragment, so a lookup result belongs to this
        // dialog instance.
        sendPackVM = ViewModelProvider(this).get(SendPackVM::class.java)
        sendPackVM.userLiveData.observe(this) { user ->
            onUserResolved(user)
        }
        val provider = SendPackService.getCoinPresentPage()
        provider.observe(this) {
            onTransferPageLoaded(it)
        }
        SendPackService.queryCoinPresentPage(null)
        SendPackService.getCoinTransferResult().observe(this) {
            onTransferResult(it)
        }
        val currencyService = CurrencyService;
        currencyService.coinBalance.observe(this) {
            onBalanceChanged(it)
        }
        currencyService.queryMyCurrency()

        val btnConfirmEleId = requireView().findViewById<TextView>(R.id.btnConfirmEleId)
        // One button does two jobs. With a user chosen, it clears the user and the id field as a
        // reset. Otherwise it looks up the trimmed id text, so "  123 " queries "123".
        btnConfirmEleId.setThrottledClickListener {
            val value = targetUser
            if (value != null) {
                targetUser = null
                requireView().findViewById<EditText>(R.id.etInputEleId).text.clear()
                updateUserViews()
            } else {
                val eleId = requireView().findViewById<EditText>(R.id.etInputEleId).text
                sendPackVM.queryUserById(eleId.trim().toString())
            }
        }

        val btnClose = requireView().findViewById<ImageView>(R.id.btnClose)
        btnClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<EditText>(R.id.etInputEleId).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The id button is enabled while the field has text or a user is chosen, so the reset
            // stays reachable even after the id field is emptied.
            override fun afterTextChanged(inputKey: Editable?) {
                //enable btnConfirmEleId
                requireView().findViewById<TextView>(R.id.btnConfirmEleId).isEnabled = (inputKey != null && inputKey.length > 0) || targetUser != null
            }
        })

        requireView().findViewById<EditText>(R.id.etInputAmount).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(inputKey: Editable?) {
                updateConfirmButton()
            }
        })
        requireView().findViewById<TextView>(R.id.tvAmountTitle).setThrottledClickListener {
            val clickValue = transferPage
            if (clickValue != null){
                // Ratios are passed as whole percents, truncated by toInt: a proportion of 0.5
                // becomes "50" and 0.999 becomes "99".
                Router("showme://donate_pack_amount_tips", requireActivity()).withParams(mapOf(
                        "type" to "0",
                        "firstRatio" to "${(clickValue.amountProportion * 100).toInt()}",
                        "secondRatio" to "${(clickValue.giftProportion * 100).toInt()}",
                )).start()
            }
        }

        requireView().findViewById<TextView>(R.id.tvBalance).setThrottledClickListener {
            // The recharge route opens only when ensureLoggedIn returns true.
            if (LoginChecker.ensureLoggedIn()) {
                RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
            }
        }

        requireView().findViewById<TextView>(R.id.btnConfirm).setThrottledClickListener {
            // Text that isn't a whole number in Int range is ignored. Being enabled only
            // means the field is non-empty.
            val amount = requireView().findViewById<EditText>(R.id.etInputAmount).text.toString().toIntOrNull()
                ?: return@setThrottledClickListener
            val value = transferPage
            if (value != null) {
                // The minimum is checked only here on tap. With transferMin 10, an amount of 9
                // shows a toast naming 10, while 10 is sent.
                if (amount < value.transferMin) {
                    ToastUtils2.show(getString(R.string.donate_ele_coin_amount_at_least_tips, "${value.transferMin}"))
                } else {
                    // targetUser is expected to be non-null here, because updateConfirmButton
                    // enables this button only while a user is set.
                    val user = targetUser!!;
                    SendPackService.presentCoinPack(amount, user.userId, value.transactionId, 2)
                }
            }
        }
    }


    /**
     * A null user is ignored, so a lookup that yields nothing leaves the current selection. A
     * found user is consumed by posting null back, which later arrives here and is skipped. The
     * user is then stored and shown.
     */
    private fun onUserResolved(user: BasicUserEntity?) {
        if (user != null) {
            sendPackVM.userLiveData.postValue(null)
            targetUser = user;
            updateUserViews()
        }
    }


    /**
     * The page source lives in SendPackService rather than in this dialog, and posting null
     * consumes the emission. The null arrives later and is skipped by the early return.
     */
    private fun onTransferPageLoaded(page: TransferPageData?) {
        if (page == null) {
            return
        }
        SendPackService.getCoinPresentPage().postValue(null)
        transferPage = page
        updateAmountTitle()
    }

    /**
     * Routing depends on the status code. Status 200 updates the balance if one is present and
     * opens the success page. Status 20001 opens the action page, and 20004 opens tips with the
     * limit filled in. Any other status opens tips only when content is non-empty. Every non-null
     * result ends by dismissing the dialog.
     */
    private fun onTransferResult(data: TransferData?) {
        if (data == null) {
            return
        }
        SendPackService.getCoinTransferResult().postValue(null)
        if (data.status == 200) { // 转赠成功.
            val balance = data.balance
            if (balance != null) { //存在用户剩余象币.
                CurrencyService.postCoinBalance(balance.toLong())
            }
            Router("showme://donate_pack_error_success", requireActivity())
                .withParams(mapOf("type" to "0"))
                .start()
        } else if (data.status == 20001){
            Router("showme://donate_pack_error_action", requireActivity())
                .withParams(mapOf("type" to "0", "content" to (data.content ?: ""), "title" to (data.title ?: "")))
                .start()
        } else if (data.status == 20004) { // "#" in the content is replaced by the limit balance
            // For example, content "limit #" with limitBalance 500 gives "limit 500". A null
            // limitBalance inserts "0", and null content leaves an empty string.
            var content = ""
            data.content?.apply {
                content = replace("#", "${data.limitBalance ?: 0L}")
            }
            Router("showme://donate_pack_error_tips", requireActivity())
                .withParams(mapOf("title" to (data.title ?: ""), "content" to content))
                .start()
        } else {// 其他异常
            // With empty or null content, no page is shown and the dialog simply closes below.
            if (!data.content.isNullOrEmpty()) {
                Router("showme://donate_pack_error_tips", requireActivity())
                    .withParams(mapOf("title" to (data.title ?: ""), "content" to "${data.content}"))
                    .start()
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal: close button, result handling or system dismissal.
        SendPackService.clearTransferData()
    }

    /**
     * A null balance is ignored, so the previous balance text stays.
     */
    private fun onBalanceChanged(it: Long?) {
        if (it == null){
            return
        }
        requireView().findViewById<TextView>(R.id.tvBalance).text = getString(R.string.tv_ele_coin_balance_amount, NumberFormatUtils.format(it))
    }


    /**
     * Syncs the user group, avatar, name and id-button label with targetUser. It then recomputes
     * the send button, whose state depends on the user.
     */
    private fun updateUserViews() {
        val user = targetUser
        if (user != null) {
            //show user
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupUser).visibility = View.VISIBLE
            ImageLoadUtils.loadWithStyle(user.avatar, requireView().findViewById<CircleImageView>(R.id.ivUserAvatar),"style/2x")
            requireView().findViewById<TextView>(R.id.tvUserName).text = user.nickname
            requireView().findViewById<TextView>(R.id.btnConfirmEleId).setText(R.string.tv_reset)
        } else {
            //hide user
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupUser).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btnConfirmEleId).setText(R.string.confirm)
        }
        updateConfirmButton()
    }


    private fun updateAmountTitle(){
        val value = transferPage
        if (value != null){
            requireView().findViewById<TextView>(R.id.tvAmountTitle).text = getString(R.string.tv_presented_gift_pack_amount_at_least_coin, "${value.transferMin}")
        }
    }
    private fun updateConfirmButton() {
        val btnConfirm = requireView().findViewById<TextView>(R.id.btnConfirm)
        val value = targetUser
        // Three conditions enable the button: a user is chosen, that user is not the current user
        // (userId2), and the amount field is non-empty. Number parsing and the minimum are checked
        // only on tap.
        btnConfirm.isEnabled = value != null && value.userId != UserProfileCache.getInstance().userId2 && requireView().findViewById<EditText>(R.id.etInputAmount).text.length > 0
    }


    companion object {

        @JvmStatic
        fun showDialog(activity: FragmentActivity) {
            // Each call creates a new dialog instance.
            EleCoinPresentedDialog()
                    .showInActivity(activity, false)
        }
    }
}
