/*
 * Response carrying the started room as a LiveShowEntity in detail; the class is marked with
 * @Decrypt from the cipher service package.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class LiveShowStartDetail extends BaseResponse2 {

    private LiveShowEntity detail;

    public LiveShowEntity getDetail() {
        return detail;
    }

    public void setDetail(LiveShowEntity detail) {
        this.detail = detail;
    }
}
