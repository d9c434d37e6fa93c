// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; a signed-in account.
package com.huawei.hms.support.account.result;

/**
 * Nothing fills these fields in this stub, so each getter gives null or 0.
 */
public class AuthAccount {
    private String authorizationCode;
    private String avatarUriString;
    private String displayName;
    private String email;
    private int gender;
    private String idToken;
    private String unionId;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getUnionId() {
        return unionId;
    }
}
