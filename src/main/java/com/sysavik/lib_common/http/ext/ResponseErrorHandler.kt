package com.sysavik.lib_common.http.ext

import com.sysavik.lib_common.http.BaseResponse2

/** The shared handler of a failed envelope: a global code goes to its event, any other code is shown as a toast. */
fun responseErrorHandler(): suspend (BaseResponse2) -> Unit = { response ->
    if (!BusinessErrorHandler(response)) ErrorToastHandler(response.code, response.msg ?: "")
}
