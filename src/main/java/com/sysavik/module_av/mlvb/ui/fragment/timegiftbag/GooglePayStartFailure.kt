/*
 * Suspend callback that toasts a message formatted with the current pay SDK's app id, only when
 * both the SDK and the id exist, then hides the fragment's loading.
 */
package com.sysavik.module_av.mlvb.ui.fragment.timegiftbag

import activity.AppContext
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import net.zalvevia.combine.pay.core.PaySdkProvider
import ui.toast.ToastUtils2

internal class GooglePayStartFailure(private val fragment: LiveRoomTimeGiftBagFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaySdkProvider.currentSdk()?.let { sdk ->
            sdk.getAppId()?.let { botId ->
                ToastUtils2.show(
                    AppContext.get().getString(R.string.google_pay_start_fail, botId, botId)
                )
            }
        }
        // Runs even when there is no SDK or app id, so the loading indicator is hidden either way.
        fragment.hideLoading()
    }
}
