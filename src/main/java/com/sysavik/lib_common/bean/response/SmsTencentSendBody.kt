/*
 * Same shape as SmsSendBody, except randstr and ticket replace the image code. It is also
 * annotated with Encrypt and implements BaseBean.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt
import base.BaseBean

@Encrypt
class SmsTencentSendBody(
        private var countryCode: String,
        private var mobile: String,
        private var module: String,
        private var uuid: String,
        private var randstr: String,
        private var ticket: String
) : BaseBean
