/*
 * Asks the server in the background whether a recharge draw dialog should appear and, if so, shows
 * it on the main thread with the returned order id and draw count.
 */
package com.sysavik.module_av.rechargedraw

import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import com.sysavik.lib_showme.rechange_draw.dialog.GetNewDrawTimeDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.getLifecycleScope

/**
 * 充值抽奖插件
 */
class ReChargeDrawPlugin(
    private val activity: BaseActivity<*>,
    private val TAG: String,
) {

    fun onCreate() {
        // The request runs on the Default dispatcher in a scope taken from the activity's
        // lifecycle, keeping it off the main thread.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.Default) {
            // 请求可以展示的弹窗数据
            val showDialogEntity = RechangeDrawService.reqCanIShowDialog()
            if (showDialogEntity != null) {
                // isNeed is nullable, so both null and false skip the dialog.
                if (showDialogEntity.isNeed == true) {
                    // 判断如果需要展示
                    withContext(Dispatchers.Main) {
                        GetNewDrawTimeDialogFragment.DrawTimeDialogParams().apply {
                            tag = "ReChargeDrawPlugin_dialog"
                            // A missing order id becomes an empty string, and a missing count
                            // becomes zero.
                            payOrderId = showDialogEntity.payOrderId ?: ""
                            drawCount = showDialogEntity.drawCount ?: 0
                        }.showDialog(activity)
                    }
                }
            }
        }
    }


    fun release() {

    }
}
