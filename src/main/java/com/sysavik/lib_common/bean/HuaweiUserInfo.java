package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** Huawei account sent to the server to sign in or bind. */
public class HuaweiUserInfo extends EncryptableBean {

    private String nickname;
    private String avatar;
    private String email;
    private String gender;
    private String identifier;
    private String token;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
