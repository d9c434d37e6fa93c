/*
 * Response with two strings, detail and redirectPaymentUrl, each with a getter and setter. The
 * fields are package-private, so other classes in this package can also access them directly.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class GooglePayPrepayResp extends BaseResponse2 {
    String detail;
    String redirectPaymentUrl;

    public String getDetail() {
        return detail;
    }

    public String getRedirectPaymentUrl() {
        return redirectPaymentUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setRedirectPaymentUrl(String redirectPaymentUrl) {
        this.redirectPaymentUrl = redirectPaymentUrl;
    }
}
