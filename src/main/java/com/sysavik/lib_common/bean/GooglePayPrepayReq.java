/*
 * Request carrying pay mode, product id, contribution amount and currency, all set once by the
 * constructor. There are no getters or setters, so the values cannot be reached through methods
 * after construction.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import base.BaseBean;

@Encrypt
public class GooglePayPrepayReq implements BaseBean {
    private String payMode;
    private String productId;
    private double contribution;
    private String currency;


    public GooglePayPrepayReq(String payMode, String productId, double contribution, String currency) {
        this.payMode = payMode;
        this.productId = productId;
        this.contribution = contribution;
        this.currency = currency;
    }
}
