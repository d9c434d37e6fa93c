package com.sysavik.lib_common.http.ext

import com.sysavik.lib_common.http.Response

/** The data of a Response envelope, or null; a failed envelope goes to [onError]. */
fun <T> responseOrError(resp: retrofit2.Response<out Response<T>>?, onError: (code: Int, msg: String) -> Unit): T? =
    resp.parseResponse(onError)?.data
