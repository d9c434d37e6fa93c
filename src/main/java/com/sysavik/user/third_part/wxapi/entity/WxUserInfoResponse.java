/*
 * Read-only holder of a user's profile fields from the reply, each field named after its key in
 * the reply.
 */
package com.sysavik.user.third_part.wxapi.entity;

/** WeChat user-info reply (sns/userinfo); sex is 1 male, 2 female, 0 unknown. */
public class WxUserInfoResponse {
    private String nickname;
    /**
     * A missing sex key leaves 0, which reads the same as unknown.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * Null when the reply has no unionid key.
     */
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
