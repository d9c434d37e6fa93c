/*
 * Response to a payment submission: a detail string plus two URLs, one for the successful outcome
 * and one for the failed outcome.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;

public class MolPaySubmitResponse extends BaseResponse2 implements Serializable {
    private String detail;
    /**
     * Accessors keep this exact spelling: getSuccessfullURL and setSuccessfullURL.
     */
    private String successfullURL;
    private String failedURL;


    public String getDetail() {
        return detail;
    }

    public String getFailedURL() {
        return failedURL;
    }

    public String getSuccessfullURL() {
        return successfullURL;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFailedURL(String failedURL) {
        this.failedURL = failedURL;
    }

    public void setSuccessfullURL(String successfullURL) {
        this.successfullURL = successfullURL;
    }


}
