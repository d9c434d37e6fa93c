/*
 * Response holding a nullable list of string items and a nullable total count, on top of the
 * shared BaseResponse2 fields.
 */
package com.sysavik.module_av.multilink.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.BaseResponse2

@Keep
class ReqMixSessionIdResp(
    var items: MutableList<String>?,
    var total: Int?
) : BaseResponse2()
