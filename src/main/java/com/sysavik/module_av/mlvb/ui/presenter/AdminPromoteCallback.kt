/*
 * Observer for the admin promote request. A successful reply only shows the promote success toast,
 * and no error path is overridden.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.showme.av.R
import ui.toast.ToastUtils2

internal class AdminPromoteCallback : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) = ToastUtils2.showResource(R.string.av_room_admin_promote_success_tip)
}
