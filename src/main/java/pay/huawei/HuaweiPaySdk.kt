/*
 * Adapts the HMS in-app purchase client to the combined-pay interface, for consumable products
 * only. initialize stores the context and callback that every later call reads. Store requests are
 * sent only while that context is an Activity, because each one builds its IAP client from it. A
 * purchase goes out as a purchase intent whose resolution opens the checkout page under request
 * code 6668, and its outcome comes back only if the host forwards its results to onActivityResult.
 * The two suspend queries wrap the client's asynchronous task in a coroutine that the separate
 * listener classes resume.
 */
package pay.huawei

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender

import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.util.IapClientHelper
import com.sysavik.lib_showme.bean.ProductPriceBean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import billing.PurchaseInfo

import net.zalvevia.combine.pay.core.spi.ICombinePaySDK

import log.Logger

class HuaweiPaySdk : ICombinePaySDK {

    /**
     * Held from initialize until release; a store request is built only when this is an Activity,
     * so a plain application context or null sends nothing to the store.
     */
    private var context: Context? = null
    /**
     * Receives the payment events; it is nullable, so events raised after release, or with no
     * listener given, are dropped.
     */
    private var callback: ICombinePaySDK.PayCallback? = null

    override fun getChannelName(): String = "huawei"
    override fun getAppId(): String = "Huawei Pay"
    override fun getSdkVersion(): String = "Huawei"

    /**
     * Both fields are stored before the environment check, so later calls can use them whatever
     * the check returns; the check runs only for an Activity, which the failure path needs to
     * launch a resolution screen.
     */
    override fun initialize(context: Context, callback: ICombinePaySDK.PayCallback?) {
        this.context = context
        this.callback = callback

        (context as? Activity)?.let { activity ->
            Iap.getIapClient(activity).isEnvReady()
                .addOnSuccessListener { onEnvReadySuccess(callback, it) }
                .addOnFailureListener { onInitFailure(callback, activity, it) }
        }
    }

    /**
     * The paymentId travels as the developer payload, so the purchase data returned later can be
     * matched to this payment. A successful request only opens checkout; the result arrives in
     * onActivityResult under code 6668.
     */
    override fun startPayment(paymentId: String, productId: String) {
        (context as? Activity)?.let { activity ->
            val req = PurchaseIntentReq().apply {
                this.productId = productId
                // Every request in this class uses the consumable price type, so only consumables
                // are bought, restored, priced or consumed here.
                priceType = IapClient.PriceType.IN_APP_CONSUMABLE
                developerPayload = paymentId
            }
            Iap.getIapClient(activity).createPurchaseIntent(req)
                .addOnSuccessListener { onPurchaseIntentSuccess(activity, it) }
                .addOnFailureListener { onPurchaseFailure(it) }
        }
    }

    /**
     * Owned consumables reach the callback through onOwnedPurchasesSuccess; a failed query is only
     * logged, and the callback receives no event.
     */
    override fun restorePurchases() {
        (context as? Activity)?.let { activity ->
            val req = OwnedPurchasesReq().apply {
                priceType = IapClient.PriceType.IN_APP_CONSUMABLE
            }
            log("开始执行查询用户商品库操作，obtainOwnedPurchases")
            Iap.getIapClient(activity).obtainOwnedPurchases(req)
                .addOnSuccessListener { onOwnedPurchasesSuccess(it) }
                .addOnFailureListener { onQueryInventoryFailure(it) }
        }
    }

    /**
     * Only the purchase token is sent; the result is handled by onConsumeSuccess or
     * onAcknowledgeFailure.
     */
    override fun consumePurchase(purchase: PurchaseInfo) {
        consume(purchase.getPurchaseToken())
    }

    override fun buildPayLoad(purchase: PurchaseInfo): ICombinePaySDK.PayLoad {
        return super.buildPayLoad(purchase)
    }

    /**
     * The host Activity must call this with its results. Only codes 6667 and 6668 are handled, the
     * same codes passed to startResolutionForResult in onInitFailure and onPurchaseIntentSuccess,
     * so changing one side means changing both.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the resolution started when the environment check failed
        if (requestCode == 6667 && data != null) {
            IapClientHelper.parseRespCodeFromIntent(data)
            IapClientHelper.parseCarrierIdFromIntent(data)

            callback?.onPaymentCancelled()
        }

        // Result of the checkout page started for a purchase intent
        if (requestCode == 6668) {
            // With no intent there is nothing to parse, so the method notifies the callback and
            // returns before the return code is read.
            if (data == null) {
                Logger.log("HuaweiPaySDK", "onActivityResult", "data is null")
                callback?.onPaymentStarted()
                return
            }
            val purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data)
            when (purchaseResultInfo.getReturnCode()) {
                -1, 1,
                60051 -> {
                    log("支付购买失败，商品已经拥有")
                    callback?.onPaymentFailed()
                }
                // On code 0 the signed purchase data is wrapped as an inapp PurchaseInfo and
                // passed on; consuming it is left to a later consumePurchase call.
                0 -> {
                    val purchaseData = purchaseResultInfo.getInAppPurchaseData()
                    val signature = purchaseResultInfo.getInAppDataSignature()
                    callback?.onPurchaseUpdated(
                        PurchaseInfo("inapp", purchaseData, signature)
                    )
                    log("支付回调成功，purchasesUpdatedListener, onPurchasesUpdated")
                }
                else -> {
                    // Any return code other than -1, 0, 1 and 60051 takes this branch.
                    callback?.onPaymentStarted()
                    log("支付回调失败，purchasesUpdatedListener, onPurchasesUpdated")
                }
            }
        }
    }

    /**
     * Clears both references so the Activity is no longer held; initialize must run again before
     * any further store call does anything.
     */
    override fun release() {
        callback = null
        context = null
    }

    /**
     * Suspends until the query for the single productId answers, then returns that product's
     * price, or an empty string when the query fails or finds no product. Exactly one of the two
     * listeners resumes the continuation.
     */
    override suspend fun createOrder(paymentId: String, productId: String): String {
        return suspendCoroutine {
            (context as? Activity)?.let { activity ->
                val productList = ArrayList<String>()
                productList.add(productId)
                val req = ProductInfoReq().apply {
                    priceType = IapClient.PriceType.IN_APP_CONSUMABLE
                    productIds = productList
                }
                Iap.getIapClient(activity).obtainProductInfo(req)
                    .addOnSuccessListener(ProductInfoSuccessListener(it, this))
                    .addOnFailureListener(ProductInfoFailureListener(it, this))
            }
        }
    }

    /**
     * Queries several ids at once and returns their prices as JSON of a ProductPriceBean. The bean
     * is created empty here and passed to ProductPriceListSuccessListener, which only appends
     * entries to it.
     */
    override suspend fun queryProductPrices(productIdList: List<String>): String {
        return suspendCoroutine {
            (context as? Activity)?.let { activity ->
                val productPriceBean = ProductPriceBean()
                val req = ProductInfoReq().apply {
                    priceType = IapClient.PriceType.IN_APP_CONSUMABLE
                    productIds = productIdList
                }
                Iap.getIapClient(activity).obtainProductInfo(req)
                    .addOnSuccessListener(ProductPriceListSuccessListener(it, productPriceBean, this))
                    .addOnFailureListener(ProductPriceListFailureListener(it, this))
            } ?: it.resume("") // not initialized on a screen: no store prices, the caller's own prices are used
        }
    }


    private fun onEnvReadySuccess(callback: ICombinePaySDK.PayCallback?, result: IsEnvReadyResult) {
        result.getCarrierId()
        callback?.onPaymentCancelled()
    }

    private fun onInitFailure(callback: ICombinePaySDK.PayCallback?, activity: Activity, e: Exception) {
        callback?.onPaymentSuccess()
        log("init异常，init exception :" + e.message)
        if (e is IapApiException) {
            val status = e.status
            // Only status 60050 with an available resolution opens a resolution screen, whose
            // result returns under code 6667; any other code, or a failed launch, ends here.
            when (status.statusCode) {
                60050 -> {
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(activity, 6667) // the type of requestCode is int
                        } catch (ignored: IntentSender.SendIntentException) {
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Nothing happens when the status has no resolution; otherwise the checkout page opens, and
     * its outcome is delivered to onActivityResult with code 6668.
     */
    private fun onPurchaseIntentSuccess(activity: Activity, result: PurchaseIntentResult) {
        val status = result.status
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, 6668)
            } catch (exp: IntentSender.SendIntentException) {
                log("启动IAP返回的收银台页面异常，SendIntentException exception :" + exp.message)
            }
        }
    }

    private fun onPurchaseFailure(e: Exception) {
        log("支付异常，purchaseProduct exception :" + e.message)
    }

    /**
     * Each purchase data entry is paired with the signature at the same index, so the signature
     * list must be at least as long as the data list. For example, two data strings and two
     * signatures give two PurchaseInfo objects. A null result or null data list sends no callback
     * at all.
     */
    private fun onOwnedPurchasesSuccess(result: OwnedPurchasesResult?) {
        if (result != null && result.getInAppPurchaseDataList() != null) {
            val inAppPurchaseDataList = result.getInAppPurchaseDataList()
            val inAppSignature = result.getInAppSignature()
            val list = mutableListOf<PurchaseInfo>()
            val size = inAppPurchaseDataList.size
            for (i in 0 until size) {
                list.add(
                    PurchaseInfo(
                        "inapp",
                        inAppPurchaseDataList[i],
                        inAppSignature[i]
                    )
                )
            }
            callback?.onPurchasesRestored(list)
            log("查询用户商品库成功, onQueryPurchasesResponse")
        }
    }

    private fun onQueryInventoryFailure(e: Exception) {
        log("查询用户商品库的商品信息异常，queryInventory exception :" + e.message)
    }

    /**
     * Can also be called directly with a bare token; consumePurchase forwards here.
     */
    fun consume(purchaseToken: String) {
        (context as? Activity)?.let { activity ->
            val req = ConsumeOwnedPurchaseReq().apply {
                this.purchaseToken = purchaseToken
            }
            Iap.getIapClient(activity).consumeOwnedPurchase(req)
                .addOnSuccessListener { onConsumeSuccess(it) }
                .addOnFailureListener { onAcknowledgeFailure(it) }
        }
    }

    private fun onConsumeSuccess(result: ConsumeOwnedPurchaseResult?) {
    }

    private fun onAcknowledgeFailure(e: Exception) {
        log("确认订单异常，acknowledgePurchase exception :" + e.message)
    }

    /**
     * The listener classes log through this method via their sdk reference.
     */
    override fun log(message: String) {
        super.log(message)
    }
}
