package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** Google account sent to the server to sign in or bind (type "Google"). */
public class GooglePlayUserInfo extends EncryptableBean {

    private String uid;
    private String name;
    private String type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
