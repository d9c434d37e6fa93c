/*
 * Holds one application's template record: its id, two account links, and creation and
 * last-modification times, each with a getter and a setter.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

// 快速创建公会模板信息
public class AssociationViewDetail implements Serializable {

    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int applyId;                    // 申请ID
    /**
     * Both dates are kept as strings exactly as given, with no parsing, so any formatting or
     * comparison is left to the caller.
     */
    private String createdDate;             // 创建时间
    private String facebookAccount;         // facebook链接
    private String instagramAccount;        // instagram链接
    private String lastModifiedDate;        // 修改时间

    public int getApplyId() {
        return applyId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFacebookAccount() {
        return facebookAccount;
    }

    public String getInstagramAccount() {
        return instagramAccount;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFacebookAccount(String facebookAccount) {
        this.facebookAccount = facebookAccount;
    }

    public void setInstagramAccount(String instagramAccount) {
        this.instagramAccount = instagramAccount;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
