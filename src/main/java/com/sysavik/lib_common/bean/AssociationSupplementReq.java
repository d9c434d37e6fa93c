/*
 * Request that adds material to an application. It identifies the application by id and version
 * and carries two account links and a verification code, all filled through setters because the
 * only constructor is the default one.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

// 补充资料
public class AssociationSupplementReq implements Serializable {

    private int applyId;                // 申请ID
    /**
     * Accessed as getVersion and setVersion, matching the other association types that keep
     * rVersion.
     */
    private String rVersion;                // 申请版本
    private String facebookAccount;     // facebook链接
    private String instagramAccount;    // instagram链接
    private String verifyCode;          // 验证码

    public int getApplyId() {
        return applyId;
    }

    public String getFacebookAccount() {
        return facebookAccount;
    }

    public String getInstagramAccount() {
        return instagramAccount;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVersion() {
        return rVersion;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setFacebookAccount(String facebookAccount) {
        this.facebookAccount = facebookAccount;
    }

    public void setInstagramAccount(String instagramAccount) {
        this.instagramAccount = instagramAccount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVersion(String rVersion) {
        this.rVersion = rVersion;
    }
}
