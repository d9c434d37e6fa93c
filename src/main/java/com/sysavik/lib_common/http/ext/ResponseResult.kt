package com.sysavik.lib_common.http.ext

import com.sysavik.lib_common.http.Response

/** The payload of a successful response; null for a missing or failed one. */
fun <T> Response<T>?.getResult(): T? = if (this != null && isSuccess) data else null
