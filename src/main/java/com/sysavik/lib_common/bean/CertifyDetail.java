/*
 * Carries one identity verification record: a status string, the URLs of the back and face images
 * of an ID card, the ID code and name, and a remark. Every member is a plain getter or setter. The
 * known status strings are declared in the nested CertifyStatus interface.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class CertifyDetail implements Serializable {

    /**
     * @see CertifyStatus
     */
    private String certifyStatus;
    private String idCardBackUrl;
    private String idCardFaceUrl;
    private String idCode;
    private String idName;
    private String remark;

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getIdName() {
        return idName;
    }

    public String getRemark() {
        return remark;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFaceUrl(String idCardFaceUrl) {
        this.idCardFaceUrl = idCardFaceUrl;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Public constants for certifyStatus. FINISHED, PENDING_CHECK and REJECTED are the only values
     * declared here, but the field is a plain String, so nothing in this class limits it to them.
     */
    public interface CertifyStatus {

        String FINISHED = "FINISHED";

        String PENDING_CHECK = "PENDING_CHECK";

        String REJECTED = "REJECTED";
    }

}
