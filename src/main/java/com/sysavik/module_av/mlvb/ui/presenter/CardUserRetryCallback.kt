/*
 * Handles a successful audience card fetch. It logs the retry, shows the card in the room view,
 * and refreshes the cached own profile when the card belongs to the signed-in user. It then clears
 * the pending tag for userId.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import android.text.TextUtils
import app.rx.BaseObserver
import com.sysavik.lib_common.bean.CardUserEntityDetail
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_showme.service.profile.UserProfileCache

internal class CardUserRetryCallback(private val userId: String, private val presenter: LiveRoomPresenter) :
    BaseObserver<CardUserEntityDetail>() {
    override fun onSuccess(result: CardUserEntityDetail) {
        DebugMgr.getInstance().log("重试", "${userId}重试完成")
        (presenter.mView as ILiveRoomView).showUserCardDetail(result.detail)
        // TextUtils.equals is null-safe: a null id on one side just skips the cache update.
        if (TextUtils.equals(result.detail.userId, UserProfileCache.getInstance().userId2)) {
            UserProfileCache.getInstance().updateFromCard(result.detail)
        }
        // Removal happens last and only in onSuccess.
        presenter.cardRequestTags.remove(userId)
    }
}
