/*
 * Mutable holder of a Twitter sign-in: six strings, each with a getter and a setter that store the
 * value as given, with no checks.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** Twitter account sent to the server to sign in or bind (type "Twitter"). */
public class TwUserInfo extends EncryptableBean {

    private String uid;
    private String name;
    /**
     * type is not filled in here; it stays null until the caller sets it.
     */
    private String type;
    /**
     * token and accessTokenSecret are kept as plain strings in the object; what EncryptableBean
     * does with them is decided there.
     */
    private String token;
    private String accessTokenSecret;
    private String iconUrl;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
