/*
 * Request body holding a payment id, a signature string, its signed data and an int type. The
 * constructor fills all four, setters can change them afterwards, and the class is marked
 * @Encrypt.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import base.BaseBean;

@Encrypt
public class GoogleNotificationBodyReq implements BaseBean {

    private String paymentId;
    private String signture;
    private String signtureData;
    private int googleType;

    /**
     * The argument order differs from the field order: signtureData comes second and signture
     * third. Swapping the two strings still compiles and puts each value in the other field.
     */
    public GoogleNotificationBodyReq(String paymentId, String
            signtureData, String signture, int googleType) {
        this.paymentId = paymentId;
        this.signture = signture;
        this.signtureData = signtureData;
        this.googleType = googleType;
    }

    public int getGoogleType() {
        return googleType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getSignture() {
        return signture;
    }

    public String getSigntureData() {
        return signtureData;
    }

    public void setGoogleType(int googleType) {
        this.googleType = googleType;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public void setSigntureData(String signtureData) {
        this.signtureData = signtureData;
    }
}
