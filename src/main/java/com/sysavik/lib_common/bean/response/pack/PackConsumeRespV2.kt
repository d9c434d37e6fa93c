/*
 * Response envelope for a pack consume result, annotated with @Decrypt.
 */
package com.sysavik.lib_common.bean.response.pack

import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt

@Decrypt
class PackConsumeRespV2: Response<PackConsumeRespV2Info>()
