/*
 * Wraps one uuid as a captcha request body marked with @Encrypt.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt
import base.BaseBean

@Encrypt
class CaptchaGenerateBody(private var uuid: String) : BaseBean
