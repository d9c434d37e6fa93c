/*
 * Extends BaseResponse2 with a nullable ResponseCompleteUserInfo detail that stays null until
 * assigned, so readers must null-check it.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.BaseResponse2

@StabilityInferred(parameters = 0)
class ResponseCompleteUser : BaseResponse2() {
    var detail: ResponseCompleteUserInfo? = null
}
