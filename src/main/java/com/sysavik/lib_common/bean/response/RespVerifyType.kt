/*
 * Specialises Response with Int as its type argument and has no body of its own.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.Response

@StabilityInferred(parameters = 0)
class RespVerifyType :
  Response<Int>()
