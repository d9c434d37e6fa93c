/*
 * Completes queryProductPrices by appending a price and product-id entry to the shared bean for
 * each returned product, then resuming with the bean as JSON. An empty result resumes with an
 * empty string, not with JSON of an empty bean.
 */
package pay.huawei

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.ProductInfoResult
import com.sysavik.lib_showme.bean.PriceInfo
import com.sysavik.lib_showme.bean.ProductPriceBean

import app.json.JsonUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductPriceListSuccessListener(
    private val continuation: Continuation<String>,
    private val productPriceBean: ProductPriceBean,
    private val sdk: HuaweiPaySdk
) : OnSuccessListener<ProductInfoResult> {

    override fun onSuccess(result: ProductInfoResult) {
        handleProductInfoList(result)
    }

    private fun handleProductInfoList(result: ProductInfoResult) {
        if (result.getProductInfoList().size > 0) {

            // The bean starts empty on each call, so a query that finds two products yields
            // exactly two entries, in the order the store returned them.
            for (productInfo in result.getProductInfoList()) {
                productPriceBean.priceInfoList.add(
                    PriceInfo(
                        productInfo.getPrice(),
                        productInfo.getProductId()
                    )
                )
            }
            continuation.resume(JsonUtil.toJson(productPriceBean))
            sdk.log(
                "成功查询商品详情，ProductInfoResult :" + JsonUtil.toJson(
                    productPriceBean
                )
            )
        } else {
            continuation.resume("")
        }
    }
}
