/*
 * Wraps a nullable list of StarEleEarningsResponseList records. It defaults to an empty ArrayList
 * rather than null.
 */
package com.sysavik.lib_common.bean.response

class StarEleEarningsResponseInfo (var records: List<StarEleEarningsResponseList>? = ArrayList())
