/*
 * Marked @Decrypt, it carries one CardUserEntity as its detail, which getDetail returns and which
 * has no setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class CardUserEntityDetail extends BaseResponse2 {
    private CardUserEntity detail;

    public CardUserEntity getDetail() {
        return detail;
    }
}
