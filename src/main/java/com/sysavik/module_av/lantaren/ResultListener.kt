/*
 * Callback that receives a single result of any type.
 */
package com.sysavik.module_av.lantaren

interface ResultListener {
    fun onResult(info: Any)
}
