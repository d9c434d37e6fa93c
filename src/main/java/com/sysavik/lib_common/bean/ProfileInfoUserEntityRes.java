/*
 * Response annotated @Decrypt whose payload is one ProfileInfoUserEntity kept in detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class ProfileInfoUserEntityRes extends BaseResponse2 {

    private ProfileInfoUserEntity detail;

    public ProfileInfoUserEntity getDetail() {
        return detail;
    }

    public void setDetail(ProfileInfoUserEntity detail) {
        this.detail = detail;
    }

}
