// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; the consume outcome.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private String consumePurchaseData;

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }
}
