/*
 * Response subtype marked with the Decrypt annotation, whose only added content is a single
 * SimpleUserEntity in detail, null until assigned.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class SimpleUserEntityRes extends BaseResponse2 {

    private SimpleUserEntity detail;

    public SimpleUserEntity getDetail() {
        return detail;
    }

    public void setDetail(SimpleUserEntity detail) {
        this.detail = detail;
    }


}
