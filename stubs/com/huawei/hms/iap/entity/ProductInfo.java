// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; one product.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;
    private String price;
    private long microsPrice;
    private String currency;
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductName() {
        return productName;
    }
}
