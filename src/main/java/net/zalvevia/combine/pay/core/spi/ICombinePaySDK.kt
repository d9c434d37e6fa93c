package net.zalvevia.combine.pay.core.spi

import android.app.Activity
import android.content.Context
import android.content.Intent
import billing.PurchaseInfo
import com.sysavik.lib_common.service.debugservice.DebugMgr
import base.BaseBean
import app.json.JsonUtil

/**
 * Each payment channel implements this contract; the app reacts to results only through
 * PayCallback.
 */
interface ICombinePaySDK {
    interface PayCallback {
        fun onPurchaseUpdated(purchase: PurchaseInfo?)
        fun onPurchasesRestored(purchases: List<PurchaseInfo>)
        fun onPaymentStarted()
        fun onPaymentCancelled()
        fun onPaymentFailed()
        fun onPaymentSuccess()
    }

    /**
     * 通道名称
     */
    fun getChannelName(): String

    /**
     * 初始化支付 SDK
     *
     * @param context Activity 或 Application Context
     * @param mBillingPurchaseCallBack 应用提供的业务回调接口
     */
    fun initialize(context: Context, mBillingPurchaseCallBack: PayCallback?)

    /**
     * SDK 版本
     */
    fun getSdkVersion(): String

    /**
     * Unlike getChannelName, this identifies the payment type rather than the channel.
     */
    fun getAppId(): String


    /**
     * 请求商品列表的价格数据
     *
     * @param productIdList 商品 ID 列表
     * @return 价格数据
     * */
    suspend fun queryProductPrices(productIdList: List<String>): String?

    /**
     * 创建支付订单
     *
     * @param paymentId  支付 id
     * @param productId  商品 id
     * @return orderId
     * */
    suspend fun createOrder(paymentId: String, productId: String): String?

    /**
     * 发起支付
     *
     * @param paymentId  支付 id
     * @param productId  商品 id
     * */
    fun startPayment(paymentId: String, productId: String)

    /**
     * 在 Activity onActivityResult 中调用
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 恢复购买
     */
    fun restorePurchases()

    /**
     * 消费
     * */
    fun consumePurchase(purchase: PurchaseInfo)

    /**
     * 支付 id 数据结构
     * */
    class PayLoad(
        var paymentId: String,
        var price: String
    ) : BaseBean

    /**
     * 解析支付 id
     * */
    fun buildPayLoad(purchase: PurchaseInfo): PayLoad {
        // The profile id normally holds a JSON PayLoad; any parse exception falls through to the
        // fallback below.
        try {
            return JsonUtil.fromJson(
                purchase.payload,
                PayLoad::class.java
            )
        } catch (e: Exception) {
            // 解析失败时直接以原始值作为支付 id
        }
        // Fallback when the field is not JSON: the whole raw value becomes the payment id and
        // price is empty, so callers always get a PayLoad.
        return PayLoad(purchase.payload, "")
    }

    /**
     * Default body only tags debug output with the interface name.
     */
    fun log(message: String) {
        DebugMgr.getInstance().log("支付", "ICombinePaySDK : $message")
    }

    fun release()
}
