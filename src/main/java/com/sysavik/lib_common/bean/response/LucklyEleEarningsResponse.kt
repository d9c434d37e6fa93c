/*
 * Fixes Response's type argument to LucklyEleEarningsResponseInfo and adds no members of its own.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.http.Response

@StabilityInferred(parameters = 0)
class LucklyEleEarningsResponse : Response<LucklyEleEarningsResponseInfo>()
