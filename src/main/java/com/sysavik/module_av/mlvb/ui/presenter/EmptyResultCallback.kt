/*
 * Observer with a no-op success handler; error paths are not overridden.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2

internal class EmptyResultCallback : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) = Unit
}
