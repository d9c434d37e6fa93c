// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; the products found.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoResult {
    private final List<ProductInfo> productInfoList = new ArrayList<>();
    private int returnCode;

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
