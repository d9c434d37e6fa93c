package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_showme.service.profile.UserProfileCache

/**
 * On success the fans club flag is cleared in the cache first, then the view is told to stop
 * showing subscript messages.
 */
internal class FollowRequestCallback(private val userId: String?, private val presenter: LiveRoomPresenter) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) {
        UserProfileCache.getInstance().updateCyvaLiaEnabled(userId, false)
        (presenter.mView as ILiveRoomView).setShowSubscriptMessages(userId, false)
    }

    override fun handleBusinessError(result: BaseResponse2): Boolean {
        // On the not-in-fans-club error, the user's own profile is refreshed before the base class
        // handles the error as usual.
        if (result.code == ResponseException.ErrorCode.NotInCyvaLia.code) {
            presenter.refreshMineProfile(true)
        }
        return super.handleBusinessError(result)
    }
}
