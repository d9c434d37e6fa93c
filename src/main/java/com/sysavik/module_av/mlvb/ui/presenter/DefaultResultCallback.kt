/*
 * Observer whose success handler does nothing, so only BaseObserver's own behaviour applies.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2

internal class DefaultResultCallback : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) = Unit
}
