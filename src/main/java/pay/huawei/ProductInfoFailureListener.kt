/*
 * Ends createOrder's wait on a failed product query by resuming with an empty string instead of
 * throwing, then logs the exception.
 */
package pay.huawei

import com.huawei.hmf.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductInfoFailureListener(
    private val continuation: Continuation<String>,
    private val sdk: HuaweiPaySdk
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        continuation.resume("")
        sdk.log("查询商品详情异常，purchaseProduct exception :" + e.message)
    }
}
