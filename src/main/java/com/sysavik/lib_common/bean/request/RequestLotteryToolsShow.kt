/*
 * Request body holding only the Int id of a product.
 */
package com.sysavik.lib_common.bean.request

data class RequestLotteryToolsShow(
    val id: Int //商品Id
)
