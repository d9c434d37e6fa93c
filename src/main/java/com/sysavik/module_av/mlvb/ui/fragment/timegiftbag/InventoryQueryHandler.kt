/*
 * Suspend callback that, given the existing purchases, either starts a new payment or asks the
 * user to finish an unconsumed one. A payment goes through the current pay SDK with a JSON payload
 * of the payment id and the fragment's gift bag order cost. If the fragment is resumed and a
 * purchase of this product has state 0, a one-button dialog appears whose confirm consumes those
 * purchases. If there is no such purchase, the payment starts as usual. It writes the fragment's
 * pendingPurchase flag and its dialog field.
 */
package com.sysavik.module_av.mlvb.ui.fragment.timegiftbag

import billing.PurchaseInfo
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.av.R
import app.json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import net.zalvevia.combine.pay.core.PaySdkProvider
import net.zalvevia.combine.pay.core.spi.ICombinePaySDK

internal class InventoryQueryHandler(
     private val fragment: LiveRoomTimeGiftBagFragment,
     private val purchases: List<PurchaseInfo>,
    private val paymentId: String,
    private val productId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset on every call so only this list decides the flag; it stays false on the empty-list
        // and not-resumed paths.
        fragment.pendingPurchase = false
        if (purchases.isEmpty()) {
            // If giftBagInfo is null, the string template puts the text null into the cost.
            PaySdkProvider.currentSdk()?.let { sdk ->
                sdk.startPayment(
                    JsonUtil.toJson(ICombinePaySDK.PayLoad(paymentId, "${fragment.giftBagInfo?.orderCost}")),
                    productId
                )
            }
        } else {
            if (!fragment.isResumed) {
                // Nothing is shown and no payment starts while the fragment is not resumed.
                return
            }
            for (purchase in purchases) {
                if (purchase.purchaseState == 0 && purchase.productId == productId) {
                    fragment.pendingPurchase = true
                    // Stops at the first match; the confirm handler scans the whole list again
                    // later.
                    break
                }
            }
            // An unconsumed purchase of this product exists: offer to finish it instead of paying again
            if (fragment.pendingPurchase) {
                // Built once and kept on the fragment, so later calls reconfigure the same dialog.
                if (fragment.dialog == null) {
                    fragment.dialog = MessageDialog(fragment.context)
                }
                fragment.dialog?.setMessage(
                    ResourceUtils.getString(
                        R.string.google_pay_not_consume,
                        UserProfileCache.getInstance().userId2
                    )
                )
                fragment.dialog?.hideCancelButton()
                fragment.dialog?.setConfirmText(R.string.google_pay_confirm_consume)
                fragment.dialog?.setOnConfirmClickListener {
                    purchases.forEach { purchase ->
                        if (purchase.purchaseState == 0 && purchase.productId == productId) {
                            fragment.showLoading2()
                            fragment.consumePurchase(purchase)
                        }
                    }
                    fragment.dialog?.dismiss()
                }
                // Shown only when not already showing; loading is hidden first, and confirm shows
                // it again for each purchase it consumes.
                if (fragment.dialog != null && !(fragment.dialog?.isShowing ?: false)) {
                    fragment.hideLoading()
                    fragment.dialog?.show()
                }
            } else {
                PaySdkProvider.currentSdk()?.let { sdk ->
                    sdk.startPayment(
                        JsonUtil.toJson(
                            ICombinePaySDK.PayLoad(
                                paymentId,
                                "${fragment.giftBagInfo?.orderCost}"
                            )
                        ),
                        productId
                    )
                }
            }
        }
    }
}
