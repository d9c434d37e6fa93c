/*
 * Request body for sending an SMS code, carrying an image verification code. It is marked with the
 * Encrypt annotation and its fields are private.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt
import base.BaseBean

@Encrypt
class SmsSendBody(
        private var countryCode: String,
        private var mobile: String,
        private var module: String,
        private var uuid: String,
        private var imageVerifyCode: String
) : BaseBean
