/*
 * Login response holding the session token in a public field and the user profile in detail; the
 * class is marked with @Decrypt.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class LoginInfo extends BaseResponse2 {

    public String token;

    private ProfileInfoUserEntity detail;


    public ProfileInfoUserEntity getDetail() {
        return detail;
    }

    public void setDetail(ProfileInfoUserEntity detail) {
        this.detail = detail;
    }

}
