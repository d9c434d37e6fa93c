/*
 * Extends BaseResponse2 with a single String field and carries the Decrypt annotation.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt

@Decrypt
@StabilityInferred(parameters = 0)
class ResponseCaptchaGenerateBody :
  BaseResponse2() {
  /**
   * Because the field is lateinit, reading detail before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var detail: String
}
