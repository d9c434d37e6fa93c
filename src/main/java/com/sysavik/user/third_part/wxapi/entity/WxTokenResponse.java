/*
 * Holds the token reply's fields and exposes them through getters only.
 */
package com.sysavik.user.third_part.wxapi.entity;

/** WeChat OAuth access-token reply (sns/oauth2/access_token). */
public class WxTokenResponse {
    /**
     * There are no setters or constructor, so the fields get their values by name from the reply's
     * JSON keys; renaming a field breaks that mapping.
     */
    private String access_token;
    /**
     * The access token's lifetime in seconds; a missing key leaves 0.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }
}
