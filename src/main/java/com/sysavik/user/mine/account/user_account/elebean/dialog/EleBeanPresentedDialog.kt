/*
 * Shows a centered dialog for sending beans to another user, who is found by id. It feeds four
 * observable sources into the views: the view model's user lookup, the shared service's transfer
 * page data, its transfer result and the bean balance. After taking a value, each lookup, page or
 * result observer resets it to null so the same value is not handled twice. The user picks a
 * recipient, enters an amount and confirms, which calls presentBeanPack. The result then opens a
 * success or error screen and closes the dialog.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.http.elebean.data.TransferPageData
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger as throttledClick
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.vm.SendPackVM

import kotlinx.android.synthetic.main.user_dialog_ele_bean_presented.*

import app.aspect.LoginChecker

import net.weltevo.runtime.Router

import router.RouterHolder

import ui.toast.ToastUtils2

class EleBeanPresentedDialog : EmptyPresenterCommonDialogFragment() {

    /**
     * Set by the lookup result and cleared by the reset button. While null, confirm stays disabled
     * and the id button looks up a user instead of resetting.
     */
    private var targetUser: BasicUserEntity? = null

    /**
     * Filled by the page query. It supplies transferMin, transactionId and the two ratios. Until
     * it arrives, confirm and the amount-title tap do nothing.
     */
    private var transferPageData: TransferPageData? = null
    private lateinit var sendPackViewModel: SendPackVM

    companion object {

        fun show(activity: FragmentActivity) {
            EleBeanPresentedDialog().showInActivity(activity, false)
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int {
        return R.layout.user_dialog_ele_bean_presented
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after a transfer result, so the service's
        // transfer data is cleared when the dialog closes.
        SendPackService.clearTransferData()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        sendPackViewModel = ViewModelProvider(this)[SendPackVM::class.java]
        sendPackViewModel.userLiveData.observe(this) {target->
            if (target == null) return@observe
            // postValue delivers the null later. The null check above then drops it, so a lookup
            // is handled only once even if the observer is re-attached.
            sendPackViewModel.userLiveData.postValue(null)
            targetUser = target
            bindTargetUser()
        }

        SendPackService.getBeanPresentPage().observe(this) {
            if (it == null) return@observe
            // Same consume-once reset as the user lookup: the page data is copied into the field
            // and the shared value is emptied.
            SendPackService.getBeanPresentPage().postValue(null)
            transferPageData = it
            bindTransferInfo()
        }
        // Sent only after the observer is registered, so the response is picked up by the observer
        // above.
        SendPackService.queryBeanPresentPage(null)

        SendPackService.getBeanTransferResult().observe(this) {result->
            if (result == null) return@observe
            SendPackService.getBeanTransferResult().postValue(null)
            // 200 means success, 20001 opens an action screen and 20004 opens a tips screen that
            // includes the limit. Any other status shows tips only when content is non-empty, so
            // an unknown status with no content just closes the dialog.
            when (result.status) {
                200 -> {
                    result.balance?.let {
                        CurrencyService.postBeanBalance(it.toLong())
                    }
                    Router("showme://donate_pack_error_success", requireActivity())
                        .withParams(mapOf(
                            "type" to "1",
                        ))
                        .navigate()
                }

                20001 -> {
                    Router("showme://donate_pack_error_action", requireActivity())
                        .withParams(mapOf(
                            "type" to "1",
                            "content" to (result.content ?: ""),
                            "title" to (result.title ?: ""),
                        ))
                        .navigate()
                }

                20004 -> {
                    // 将提示内容中的 # 替换为限额
                    Router("showme://donate_pack_error_tips", requireActivity())
                        .withParams(mapOf(
                            "title" to (result.title ?: ""),
                            "content" to (result.content?.replace("#", "${result.limitBalance?.toLong() ?: 0L}") ?: ""),
                        ))
                        .navigate()
                }

                else -> {
                    if (!result.content.isNullOrEmpty()) {
                        Router("showme://donate_pack_error_tips", requireActivity())
                            .withParams(mapOf(
                                "title" to (result.title ?: ""),
                                "content" to "${result.content}",
                            ))
                            .navigate()
                    }
                }
            }
            // Reached for every non-null result, whether or not a screen was opened.
            dismissAllowingStateLoss()
        }

        val currencyService = CurrencyService
        currencyService.beanBalance.observe(this) { balance ->
            if (balance == null) return@observe
            tvBalance
                .text = getString(R.string.tv_ele_bean_balance_amount, NumberFormatUtils.formatNumber(balance))
        }
        currencyService.queryMyCurrency()

        btnConfirmEleId.throttledClick {
            val tempTarget = targetUser
            if (tempTarget != null) {
                // targetUser is cleared before the text so that the text watcher triggered by
                // clear() sees no target and disables this button.
                targetUser = null
                etInputEleId.text.clear()
                bindTargetUser()
            } else {
                val userIdText = etInputEleId.text
                // The trimmed text is queried, so " 123 " looks up "123". The result arrives
                // through the userLiveData observer.
                sendPackViewModel.queryUserById(userIdText.trim().toString())
            }
        }
        btnClose.throttledClick {
            dismissAllowingStateLoss()
        }
        etInputEleId.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(src: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(src: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(src: Editable?) {
                // The button stays enabled while a target is set, even with empty text, so reset
                // stays reachable.
                btnConfirmEleId.isEnabled = (src?.length ?: 0) > 0 || targetUser != null
            }
        })

        etInputAmount.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(src: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(src: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(src: Editable?) {
                // Only the amount field drives refreshConfirmButton here. Target changes refresh
                // it through bindTargetUser.
                refreshConfirmButton()
            }
        })

        tvAmountTitle.throttledClick {
            val transferPageData = transferPageData ?: return@throttledClick
            Router("showme://donate_pack_amount_tips", requireActivity())
                .withParams(mapOf(
                    "type" to "1",
                    "firstRatio" to "${(transferPageData.amountProportion*100).toInt()}",
                    "secondRatio" to "${(transferPageData.giftProportion*100).toInt()}",
                ))
                .navigate()
        }
        tvBalance.throttledClick {
            // When the user is not logged in, the tap is ignored.
            if (LoginChecker.isLoggedIn()) {
                RouterHolder.getInstance().build("/elebean_recharge/activity")
                    .navigation()
            }
        }

        btnConfirm
            .throttledClick {
                // Text that is not an integer, e.g. one too large for Int, is ignored; empty text
                // cannot reach here because refreshConfirmButton keeps the button disabled while
                // the amount is empty.
                val amount = etInputAmount.text.toString().toIntOrNull() ?: return@throttledClick
                val packPageData = transferPageData ?: return@throttledClick
                // Amounts below transferMin only show a toast with the minimum. No request is
                // sent.
                if (amount < packPageData.transferMin) {
                    ToastUtils2.show(getString(R.string.donate_ele_bean_amount_at_least_tips, "${packPageData.transferMin}"))
                    return@throttledClick
                }
                SendPackService.presentBeanPack(
                    amount,
                    targetUser!!.userId, packPageData.transactionId, 2
                )
            }
    }

    private fun refreshConfirmButton() {
        // Confirm needs a chosen recipient, a recipient other than the logged-in user, and a
        // non-empty amount. Picking your own id therefore leaves confirm disabled.
        val enableConfirm =
            targetUser != null &&
                    targetUser!!.userId != UserProfileCache.getInstance().userId &&
                    etInputAmount.text.isNotEmpty()
        btnConfirm.isEnabled =
            enableConfirm
    }

    private fun bindTransferInfo() {
        // A local copy lets the nullable field be smart-cast inside the check.
        val transferPageData = transferPageData
        if (transferPageData != null) {
            // 标题金额
            tvAmountTitle.text = getString(
                R.string.tv_presented_gift_pack_amount_at_least_bean,
                "${transferPageData.transferMin}"
            )
        }
    }

    private fun bindTargetUser() {
        val user = targetUser

        // 展示用户信息/隐藏用户信息
        if (user != null) {
            groupUser.visibility = View.VISIBLE
            // The avatar loads with the "style/2x" style string that is passed to ImageLoadUtils.
            ImageLoadUtils.loadWithStyle(user.avatar, ivUserAvatar, "style/2x")
            tvUserName.text = user.nickname

            // 改为 "重置"
            btnConfirmEleId.setText(R.string.tv_reset)
        } else {
            groupUser.visibility = View.GONE

            // 恢复为 "确定"
            btnConfirmEleId.setText(R.string.confirm)
        }
        // Setting or clearing the target changes whether confirm may be enabled, so the button is
        // recomputed after each bind.
        refreshConfirmButton()
    }
}
