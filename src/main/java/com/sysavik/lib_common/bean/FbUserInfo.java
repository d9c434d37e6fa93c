package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** Facebook account sent to the server to sign in or bind; the Facebook login manager fills it. */
public class FbUserInfo extends EncryptableBean {
    private String uid;
    private String type;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
