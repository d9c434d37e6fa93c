/*
 * Groups many PriceInfo entries in one mutable list, which starts empty.
 */
package com.sysavik.lib_showme.bean

import base.BaseBean

class ProductPriceBean : BaseBean {
    var priceInfoList: MutableList<PriceInfo> = mutableListOf();
}
