package com.sysavik.lib_common.http.ext

import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.Response
import ui.toast.ToastUtils2

/*
 * Short forms for reading a retrofit reply whose body is one of the app's envelopes
 * (BaseResponse2: code 0 is success; Response: status 200 is success). Each returns null when the
 * HTTP call failed, the body is missing or the envelope reports a failure; the error goes to the
 * given handler, by default the toast handlers of ResponseExtKt.
 */

/** Code and message of a failed envelope, null when the body reports success. */
private fun envelopeError(body: Any): Pair<Int, String>? = when (body) {
    is BaseResponse2 -> if (body.isSuccess()) null else body.code to (body.msg ?: "")
    is Response<*> -> if (body.isSuccess()) null else body.status to (body.msg ?: "")
    else -> null
}

private inline fun <U> retrofit2.Response<U>?.okBody(onError: (isHttpError: Boolean, code: Int, msg: String) -> Unit): U? {
    if (this == null) return null
    if (!isSuccessful) {
        onError(true, code(), message() ?: "")
        return null
    }
    val body = body() ?: return null
    val error = envelopeError(body)
    if (error != null) {
        onError(false, error.first, error.second)
        return null
    }
    return body
}

private fun toastError(isHttpError: Boolean, code: Int, msg: String) {
    if (isHttpError) ToastUtils2.showResource(R.string.network_error_tip) else ErrorToastHandler(code, msg)
}

/** The body, or null; failures are shown as toasts. */
fun <U> retrofit2.Response<U>?.parseResponse(): U? = okBody(::toastError)

fun <U> retrofit2.Response<U>?.parseResponse(onError: (code: Int, msg: String) -> Unit): U? =
    okBody { isHttpError, code, msg -> if (isHttpError) toastError(true, code, msg) else onError(code, msg) }

fun <U> retrofit2.Response<U>?.parseResponse(onError: (isHttpError: Boolean, code: Int, msg: String) -> Unit): U? =
    okBody(onError)

fun <U> retrofit2.Response<U>?.bodyOrNull(): U? = okBody { _, _, _ -> }

fun <U> retrofit2.Response<U>?.parseBody(): U? = parseResponse()

fun <U> retrofit2.Response<U>?.parseBody(onFail: () -> Unit): U? = okBody { _, _, _ -> onFail() }

/** The body, or null; on a failure [callback] gets (whether the HTTP call itself succeeded, code, message), no toast. */
fun <U> retrofit2.Response<U>?.parseBodyWithCallback(callback: (ok: Boolean, code: Int, msg: String) -> Unit): U? =
    okBody { isHttpError, code, msg -> callback(!isHttpError, code, msg) }

fun <U> retrofit2.Response<U>?.unwrap(): U? = parseResponse()

fun <U> retrofit2.Response<U>?.unwrapResponse(): U? = parseResponse()

fun <U> retrofit2.Response<U>?.extractData(): U? = parseResponse()

fun <U> retrofit2.Response<U>?.checkResponse(): U? = parseResponse()

fun <U> retrofit2.Response<U>?.resultOrNull(): U? = parseResponse()

/** The body, or null; [success] gets the body, [fail] or [error] the failure code and message. */
fun <U> retrofit2.Response<U>?.handleResponse(
    success: (U) -> Unit = {},
    fail: ((code: Int, msg: String) -> Unit)? = null,
    error: ((code: Int, msg: String) -> Unit)? = null
): U? {
    val handler = fail ?: error
    val body = if (handler == null) parseResponse() else parseResponse(handler)
    body?.let(success)
    return body
}

/**
 * The body, or null; a failed envelope goes to [onFailedBlock] with the body, a failed HTTP call to
 * [onRequestExceptionBlock] with its code and message.
 */
suspend fun <U> retrofit2.Response<U>?.handleResponse(
    onFailedBlock: suspend (U) -> Unit,
    onRequestExceptionBlock: suspend (code: Int, msg: String) -> Unit
): U? {
    if (this == null) return null
    if (!isSuccessful) {
        onRequestExceptionBlock(code(), message() ?: "")
        return null
    }
    val body = body() ?: return null
    if (envelopeError(body) != null) {
        onFailedBlock(body)
        return null
    }
    return body
}

/** The body, or null; a failed envelope goes to [handler] (e.g. the global code handlers). */
suspend fun <U : BaseResponse2> retrofit2.Response<U>?.parseData(handler: suspend (BaseResponse2) -> Unit): U? {
    if (this == null || !isSuccessful) return null
    val body = body() ?: return null
    if (!body.isSuccess()) {
        handler(body)
        return null
    }
    return body
}

/** The data of a Response envelope, or null; failures are shown as toasts. */
fun <T> retrofit2.Response<out Response<T>>?.dataOrNull(): T? = parseResponse()?.data

fun <T> retrofit2.Response<out Response<T>>?.getDataOrNull(): T? = parseResponse()?.data

fun <T> retrofit2.Response<out Response<T>>?.parseData(): T? = parseResponse()?.data

fun <U : Response<T>, T> retrofit2.Response<U>?.toBody(): T? = parseResponse()?.data

fun <U> retrofit2.Response<U>?.apiCall(): U? = parseResponse()

/** The data of a Response envelope, or null; a failed envelope goes to [onError]. */
fun <T> retrofit2.Response<out Response<T>>?.getResultOrError(onError: (code: Int, msg: String) -> Unit): T? = parseResponse(onError)?.data

fun <T : R, R> retrofit2.Response<out Response<T>>?.getResult(): R? = parseResponse()?.data

fun <T> retrofit2.Response<out Response<T>>?.apiCallData(): T? = parseResponse()?.data
