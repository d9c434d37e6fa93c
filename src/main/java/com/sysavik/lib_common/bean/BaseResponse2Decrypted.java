/*
 * Marks a bare BaseResponse2 with @Decrypt and adds no fields of its own.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class BaseResponse2Decrypted extends BaseResponse2{
}
