/*
 * Reports the result of an admin forbid action with a toast chosen first by response code, then by
 * action.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import android.text.TextUtils
import app.rx.BaseObserver
import com.sysavik.lib_common.bean.type.AdminActionType
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.showme.av.R
import ui.toast.ToastUtils2

internal class ForbidActionCallback(private val action: String?) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) {
        // A code of 31003 that reaches onSuccess shows noble_forbben_tips and skips the action
        // toast.
        if (result.code == 31003) {
            ToastUtils2.showResource(R.string.noble_forbben_tips)
            return
        }
        when {
            TextUtils.equals(action, AdminActionType.NO_WORD.toString()) -> ToastUtils2.showResource(R.string.av_room_forbidden_no_word_success)
            TextUtils.equals(action, AdminActionType.NO_ADMIT.toString()) -> ToastUtils2.showResource(R.string.av_room_manage_kick_out_success)
        }
    }
}
