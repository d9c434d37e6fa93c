/*
 * Wraps a nullable, mutable list of earnings rows that defaults to an empty list rather than null.
 */
package com.sysavik.lib_common.bean.response

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LucklyEleEarningsResponseInfo(var list:MutableList<LucklyEleEarningsResponseList>? = mutableListOf())
