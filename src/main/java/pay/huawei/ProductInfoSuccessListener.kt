/*
 * Completes createOrder's product query by resuming the coroutine with the first product's price.
 * An empty product list resumes with an empty string, the same value the failure listener uses, so
 * a failure and an unknown product give the caller the same result.
 */
package pay.huawei

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.ProductInfoResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductInfoSuccessListener(
    private val continuation: Continuation<String>,
    private val sdk: HuaweiPaySdk
) : OnSuccessListener<ProductInfoResult> {

    override fun onSuccess(result: ProductInfoResult) {
        handleProductInfo(result)
    }

    private fun handleProductInfo(result: ProductInfoResult) {
        if (result.getProductInfoList().size > 0) {
            continuation.resume(result.getProductInfoList().get(0).getPrice())
            sdk.log("成功查询商品详情，ProductInfoResult :" + result.getProductInfoList().get(0).getPrice())
        } else {
            continuation.resume("")
        }
    }
}
