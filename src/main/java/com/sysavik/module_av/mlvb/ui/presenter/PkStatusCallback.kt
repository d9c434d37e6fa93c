/*
 * On a PK status reply, shows the caller's toast resource and passes result.detail to the room
 * view.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.bean.PKStatusDetail
import ui.toast.ToastUtils2

internal class PkStatusCallback(
    private val messageResId: Int,
    private val presenter: LiveRoomPresenter
) : BaseObserver<PKStatusDetail>() {
    override fun onSuccess(result: PKStatusDetail) {
        ToastUtils2.showResource(messageResId)
        (presenter.mView as ILiveRoomView).showPKState(result.detail)
    }
}
