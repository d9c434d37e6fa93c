/*
 * Suspend callback for a cancelled payment: toasts the pay-cancel string resource, then hides the
 * fragment's loading indicator.
 */
package com.sysavik.module_av.mlvb.ui.fragment.timegiftbag

import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2

internal class PurchaseCancelHandler(private val fragment: LiveRoomTimeGiftBagFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils2.showResource(R.string.pay_cancel)
        fragment.hideLoading()
    }
}
