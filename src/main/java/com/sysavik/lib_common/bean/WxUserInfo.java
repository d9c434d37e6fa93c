/*
 * Mutable holder of a WeChat sign-in: twelve strings and one int, each with a getter and a setter
 * that store the value unchanged and check nothing.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** WeChat account sent to the server to sign in or bind (type "Wechat"); sex is MALE, FEMALE or NONE. */
public class WxUserInfo extends EncryptableBean {

    /**
     * type stays null until set; nothing here fills it with the type the class comment names.
     */
    private String type;
    private String openId;
    private String unionId;
    /**
     * token and refreshToken are held side by side; this class never refreshes or swaps them, so
     * callers must keep both in step.
     */
    private String token;
    private String refreshToken;
    /**
     * expiresIn is an int and reads 0 when never set, so 0 is also what an unset value gives.
     */
    private int expiresIn;
    private String scope;
    private String nickname;
    private String headImgUrl;
    /**
     * sex is a free string; the setter accepts any text, not only the three values listed above.
     */
    private String sex;
    /**
     * city, province and country are separate strings, each null until set and not checked against
     * one another.
     */
    private String city;
    private String province;
    private String country;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
