/*
 * ApiRequest that fetches an audience card for a live show and hands the result to
 * CardUserRetryCallback.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.bean.CardUserEntityDetail
import io.reactivex.Observable
import app.retry.ApiRequest
import app.video.ApiClient

class CardUserRequest(
    private val liveShowId: String?,
    private val userId: String,
    private val presenter: LiveRoomPresenter
) : ApiRequest<CardUserEntityDetail>() {
    /**
     * Each call builds a new observer bound to userId, and that observer later clears userId from
     * cardRequestTags.
     */
    override fun createObserver(): BaseObserver<CardUserEntityDetail> = CardUserRetryCallback(userId, presenter)

    /**
     * Only liveShowId goes into the request; userId is used only on the callback side.
     */
    public override fun createObservable(): Observable<CardUserEntityDetail> =
        ApiClient.getHttpService().getLiveShowAudienceCard(liveShowId)
}
