package com.sysavik.lib_common.http.ext

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.Response

/*
 * More short forms of ResponseParseExt, in the forms the user screens call them (same handling:
 * failures are shown as toasts unless a handler is given).
 */

/** The body of a reply, or null. */
fun <T> retrofit2.Response<T>?.getBody(): T? = parseResponse()

/** The data of a Response envelope, or null; failures are not shown. */
fun <T> retrofit2.Response<out Response<T>>?.getBodyOrNull(): T? = bodyOrNull()?.data

fun <T> retrofit2.Response<out Response<T>>?.getResultOrNull(): T? = parseResponse()?.data

fun <T> retrofit2.Response<out Response<T>>?.getResponseData(): T? = parseResponse()?.data

/** The data of a Response envelope, or null; a failed envelope goes to [onError]. */
fun <T> retrofit2.Response<out Response<T>>?.getResultData(onError: (code: Int, msg: String) -> Unit): T? = parseResponse(onError)?.data

/** The data of a Response envelope; throws when the call or the envelope failed (shown as a toast first). */
fun <T> retrofit2.Response<out Response<T>>?.requireBody(): T =
    parseResponse()?.data ?: throw IllegalStateException("reply without data")

/** A BaseResponse2 body, or null. */
fun <U : BaseResponse2> retrofit2.Response<U>?.unwrapBase(): U? = parseResponse()

/** The body, or null; any failure (HTTP or envelope) goes to [onFail] with its code and message. */
fun <U> retrofit2.Response<U>?.successOrNull(onFail: (code: Int, msg: String) -> Unit): U? =
    parseResponse { _: Boolean, code: Int, msg: String -> onFail(code, msg) }
