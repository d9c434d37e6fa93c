/*
 * Extension functions that unwrap a Retrofit response into its body or its data, or null. An HTTP
 * failure (non-2xx) and a body whose isSuccess() is false go to a handler or a toast. A 2xx reply
 * with a null body returns null silently. Variants differ in what they return, whether the code is
 * read from code (BaseResponse2) or status (Response), and whether failures toast by default.
 */
package com.sysavik.lib_common.http.ext

import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.BaseResponse2
import ui.toast.ToastUtils2

// Handler for global business codes; returns true when the code was handled.
fun businessErrorHandler(): (BaseResponse2) -> Boolean = BusinessErrorHandler

/**
 * Business failures go to customErrorHandle, a toast by default. HTTP failures always show the
 * generic network toast and never reach the handler.
 */
fun <T : BaseResponse2> retrofit2.Response<T>.processResponse(
    customErrorHandle: (code: Int, msg: String) -> Unit = ErrorToastHandler
): T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t
            } else {
                customErrorHandle(t.code, t.msg)
                null
            }
        } else null
    } else {
        ToastUtils2.showResource(R.string.network_error_tip)
        null
    }
}

/**
 * Same flow as processResponse for the Response wrapper, but returns data, so a success whose data
 * is null looks the same as a failure.
 */
fun <T, U : com.sysavik.lib_common.http.Response<T>> retrofit2.Response<U>.processResponseData(
    customErrorHandle: (code: Int, msg: String) -> Unit = ErrorToastHandler
): T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t.data
            } else {
                customErrorHandle(t.status, t.msg)
                null
            }
        } else null
    } else {
        ToastUtils2.showResource(R.string.network_error_tip)
        null
    }
}

/**
 * Shows nothing by default; isHttpError tells onError whether code is the HTTP status or the
 * business code.
 */
fun <T : BaseResponse2> retrofit2.Response<T?>.processBaseResponse(
    onError: ((isHttpError: Boolean, code: Int, msg: String) -> Unit)? = null
): T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t
            } else {
                onError?.invoke(false, t.code, t.msg)
                null
            }
        } else null
    } else {
        // message() may be null, so an empty string is passed instead; a 404, for example, arrives
        // as (true, 404, reason text or "").
        onError?.invoke(true, code(), message() ?: "")
        null
    }
}

/**
 * Suspending variant that gives each kind of failure its own callback and hands the whole failed
 * body to onBusinessError, so code and msg can be inspected together.
 */
suspend fun <T : BaseResponse2> retrofit2.Response<T?>.process2DataOrNull2(
    onBusinessError: (suspend (BaseResponse2) -> Unit)? = null,
    onHttpError: (suspend (code: Int, msg: String) -> Unit)? = null
) : T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t
            } else {
                onBusinessError?.invoke(t)
                null
            }
        } else null
    } else {
        onHttpError?.invoke(code(), message() ?: "")
        null
    }
}

/**
 * Returns data like processResponseData but leaves all reporting to the optional onError, with no
 * toast.
 */
fun <T, U : com.sysavik.lib_common.http.Response<T>> retrofit2.Response<U>.processDataWithError(
    onError: ((isHttpError: Boolean, code: Int, msg: String) -> Unit)? = null
): T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t.data
            } else {
                onError?.invoke(false, t.status, t.msg)
                null
            }
        } else null
    } else {
        onError?.invoke(true, code(), message() ?: "")
        null
    }
}

/**
 * Returns the whole wrapper rather than its data and reports failures only through onError.
 */
fun <T, U : com.sysavik.lib_common.http.Response<T>> retrofit2.Response<U>.processResponseWithError(
    onError: ((isHttpError: Boolean, code: Int, msg: String) -> Unit)? = null
): U? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t
            } else {
                onError?.invoke(false, t.status, t.msg)
                null
            }
        } else null
    } else {
        onError?.invoke(true, code(), message() ?: "")
        null
    }
}

fun <T, U : com.sysavik.lib_common.http.Response<T>> retrofit2.Response<U>.processResponseOrNull(
    onError: ((isHttpError: Boolean, code: Int, msg: String) -> Unit)? = null
): U? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t
            } else {
                onError?.invoke(false, t.status, t.msg)
                null
            }
        } else null
    } else {
        onError?.invoke(true, code(), message() ?: "")
        null
    }
}

/**
 * The receiver is the concrete Response<T> wrapper rather than a bounded subtype. HTTP failures
 * show the network toast whatever customErrorHandle is.
 */
fun <T> retrofit2.Response<com.sysavik.lib_common.http.Response<T>>.processDataWithDefault(
    customErrorHandle: (code: Int, msg: String) -> Unit = ErrorToastHandler
): T? {
    return if (this.isSuccessful) {
        val t = body()
        if (t != null) {
            if (t.isSuccess()) {
                t.data
            } else {
                customErrorHandle(t.status, t.msg)
                null
            }
        } else null
    } else {
        ToastUtils2.showResource(R.string.network_error_tip)
        null
    }
}
