/*
 * Typed Response wrapper carrying a VerifyLockPasswordRespData payload, with no members of its
 * own.
 */
package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

class VerifyLockPasswordResp : Response<VerifyLockPasswordRespData>() {

}
