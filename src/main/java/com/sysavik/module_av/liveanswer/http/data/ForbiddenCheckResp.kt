/*
 * Response for the mute check, carrying its result in isTrue.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.BaseResponse2

/**
 * FILE 检查禁言 Response
 */
@Keep
class ForbiddenCheckResp: BaseResponse2() {
    var isTrue: Boolean? = null
}
