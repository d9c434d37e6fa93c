/*
 * Observer whose success sets the user's CyvaLia flag to true in the profile cache, then turns
 * subscript messages on in the view.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_showme.service.profile.UserProfileCache

internal class UnfollowRequestCallback(
    private val userId: String?,
    private val presenter: LiveRoomPresenter
) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) {
        // Mirrors FollowRequestCallback, which sets both the cache flag and the view flag to false
        // instead.
        UserProfileCache.getInstance().updateCyvaLiaEnabled(userId, true)
        (presenter.mView as ILiveRoomView).setShowSubscriptMessages(userId, true)
    }

    override fun handleBusinessError(result: BaseResponse2): Boolean {
        // A NotInCyvaLia business error triggers refreshMineProfile(true) before the default
        // handling runs, and the default result is returned unchanged.
        if (result.code == ResponseException.ErrorCode.NotInCyvaLia.code) {
            presenter.refreshMineProfile(true)
        }
        return super.handleBusinessError(result)
    }
}
