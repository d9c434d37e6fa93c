/*
 * Fills in display prices for recharge products by asking the current payment SDK for them, then
 * passes the list to the activity's adapter. The query and parsing run on IO in the activity's
 * lifecycle scope, and only the adapter update switches to Main. Prices are written into the same
 * item objects that productList holds, so the adapter receives the updated items.
 */
package com.sysavik.user.mine.account.user_account.elecoin

import com.sysavik.lib_common.bean.ProductList
import com.sysavik.lib_showme.bean.ProductPriceBean
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalvevia.combine.pay.core.PaySdkProvider
import net.telrira.lib.getLifecycleScope

/**
 * Needs the activity for its lifecycle scope and its rechargeAdapter.
 */
class EleCoinReChargeActivityKt(private val activity: EleCoinReChargeActivity) {

    /**
     * 填充价格信息到 productList.items，并刷新列表
     */
    fun purchaseProductDetailList(productList: ProductList) {
        // 1. 获取 SDK
        val sdk = PaySdkProvider.currentSdk() ?: return
        // 2. 收集 productId
        val productIds = productList.items.map { item -> item.productId }
        // 3. 在 IO 线程拉取价格
        getLifecycleScope(activity.lifecycle).launch(Dispatchers.IO) {
            // A null or empty result counts as a failed query.
            val str = sdk.queryProductPrices(productIds)
            val items = productList.items

            if (!str.isNullOrEmpty()) {
                // 4. 解析返回的 JSON
                val productPriceBean = JsonUtil.fromJson(str, ProductPriceBean::class.java)
                // 5. 填充每个商品的价格
                for (item in items) {
                    // Each item scans every price entry, so an item with no matching entry keeps
                    // its old price, and with duplicate ids the last match wins.
                    productPriceBean.priceInfoList.forEach { priceInfo ->
                        if (item.productId == priceInfo.productId) {
                            val price = priceInfo.price
                            if (!price.isNullOrEmpty()) {
                                item.price = price
                            } else {
                                // The fallback joins sale price and currency, so salePrice 6.00
                                // and currency USD give "6.00 USD".
                                item.price = "${item.salePrice} ${item.currency}"
                            }
                        }
                    }
                }
            } else {
                // 6. 拉取失败则用默认价格
                for (item in items) {
                    // Without SDK data, every item gets this fallback price.
                    item.price = "${item.salePrice} ${item.currency}"
                }
            }

            // 7. 回到主线程更新列表
            withContext(Dispatchers.Main) {
                // The adapter is touched only on the main thread.
                activity.rechargeAdapter.setNewData(productList.items)
            }
        }
    }

}
