/*
 * Holds a product id and its price as text, in one mutable bean.
 */
package com.sysavik.lib_showme.bean

import base.BaseBean

data class PriceInfo(
    var price: String = "",
    var productId: String = "",
) : BaseBean
