/*
 * Pairs an integer status code with an untyped, nullable result, using the companion constants as
 * codes.
 */
package com.sysavik.lib_common.bean

/**
 * 描述：合体返回
 */
data class CombineResult(val code: Int, val result: Any?) {

    companion object {
        const val SUCCESS = 0
        const val ERROR = 1000
        const val CANCEL = 2000

        //未检测到SDK
        const val ERROR_SDK_NOT_FOUND = 1001
    }
}
