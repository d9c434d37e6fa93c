/*
 * Acts on the outcome of an exchange request for the activity, and the loading indicator is
 * dismissed first on both the error path and the result path. The result's changeRespCode picks
 * the branch. Code 200 traces the spend, arms the game success trace and reloads the exchange
 * info. Code 20006 shows the server's text and reloads. Code 20005 offers a dialog that routes to
 * the coin recharge screen. Any other code, including a null result, only shows the content if
 * there is any.
 */
package com.sysavik.user.mine.account.user_account.elebean

import com.sysavik.commonlib.R as CommonR
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeData
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.view.dialog.CommonDialogHelper
import com.sysavik.user.R
import router.RouterHolder
import ui.toast.ToastUtils2

internal fun EleBeanReChangeActivity.onNetworkError() {
    dismissLoading()
    ToastUtils2.showResource(CommonR.string.network_error_tip)
}

internal fun EleBeanReChangeActivity.handleExchangeResult(result: DataObject2<Int, EleBeanExChangeData?>) {
    dismissLoading()
    val exData = result.field2

    when (exData?.changeRespCode) {
        200 -> {
            // The spend is traced before the reload is started, using the selection that is
            // current now.
            traceSpendVirtualCurrency()
            // The pending flag is armed here. The success trace is sent when the refreshed bean
            // balance arrives.
            gameChargePending = true
            viewModel?.loadExchangeInfo()
            val msg = AppContext.applicationContext.resources.getString(R.string.elecoin_rechange_bean_success)
            ToastUtils2.show(msg)
        }

        20006 -> {
            val content = result.field2?.content
            if (!content.isNullOrEmpty()) {
                ToastUtils2.show(content)
            }
            viewModel?.loadExchangeInfo()
        }

        20005 -> {
            // Resetting the throttle lets the exchange button be pressed again right away after
            // this response.
            clickThrottle.reset()
            // Example: title "T" and content "C" give "T\nC". A missing title is shown as the text
            // "null".
            val content = "${result.field2?.title}\n${result.field2?.content}"
            val btnText = AppContext.applicationContext.resources.getString(R.string.av_room_gift_go_charge)
            CommonDialogHelper.showCommonDialog(
                this,
                content = content,
                onClickOk = { RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation() },
                okBntTitle = btnText
            )
        }

        else -> {
            val content = result.field2?.content
            if (!content.isNullOrEmpty()) {
                ToastUtils2.show(content)
            }
        }
    }
}
