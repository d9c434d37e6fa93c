/*
 * Adds no members to SimpleUserEntity beyond the @Encrypt annotation.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

@Encrypt
public class ProfileInfoModifyReq extends SimpleUserEntity {

}
