/*
 * Observer whose success tells the view the room was destroyed, but only when it was built with
 * showEmptyState true; otherwise success does nothing.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2

internal class RoomRefreshCallback(
    private val showEmptyState: Boolean,
    private val presenter: LiveRoomPresenter
) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) {
        if (showEmptyState) {
            (presenter.mView as ILiveRoomView).onRoomDestroyed()
        }
    }
}
