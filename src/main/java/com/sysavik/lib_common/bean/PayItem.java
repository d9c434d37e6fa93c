/*
 * Names one payment channel, fixed at construction, and PayMode lists the two channel strings the
 * code defines.
 */
package com.sysavik.lib_common.bean;

public class PayItem {

    private String payMode;

    public PayItem(String payMode) {
        this.payMode = payMode;
    }

    public String getPayMode() {
        return payMode;
    }

    public interface PayMode { //支付渠道
        String GOOGLE = "GooglePay";
        String HUAWEI = "Huawei";
    }
}
