/*
 * Request annotated @Encrypt that carries only the roundId given at construction.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import request.RequestParams;

@Encrypt
public class RedPackReq implements RequestParams {
    public String roundId;

    public RedPackReq(String roundId) {
        this.roundId = roundId;
    }
}
