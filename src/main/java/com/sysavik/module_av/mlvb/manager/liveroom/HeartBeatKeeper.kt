/*
 * Runs a repeating timer that, 30 seconds after start and every 30 seconds from then on, calls
 * memberExistGroup for the group id given at start. startHeartBeat first stops any running timer
 * and then starts a new one only for a logged-in user. The observer keeps its Disposable in the
 * shared heartBeatDisposable field, and stopHeartBeat disposes that field and clears it.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import log.Logger
import app.video.ApiClient
import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_showme.service.profile.UserProfileCache
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Periodically checks the group membership while a heartbeat is running.
 */
object HeartBeatKeeper {
    private var heartBeatDisposable: Disposable? = null

    init {
        BusRegistry.register(this)
    }

    private fun queryMemberExist(groupId: String?) {
        ApiClient.getHttpService().memberExistGroup(groupId).compose(RxTransformers.ioToMainTransformer())
            .subscribe(
                object : BaseObserver<BaseResponse2>() {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(result: BaseResponse2) {
                    }
                }
            )
    }

    fun startHeartBeat(groupId: String?) {
        // Stopping first leaves at most one timer alive after repeated starts. A start while
        // logged out still cancels the old timer.
        stopHeartBeat()
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return
        }
        Logger.d("HeartBeatKeeper", "[startHeartBeat] groupId=$groupId")
        Observable.interval(30L, TimeUnit.SECONDS).subscribe(HeartBeatObserver(groupId))
    }

    fun stopHeartBeat() {
        if (heartBeatDisposable != null) {
            Logger.d("HeartBeatKeeper", "[stopHeartBeat]")
            heartBeatDisposable?.dispose()
            heartBeatDisposable = null
        }
    }

    private class HeartBeatObserver(private val groupId: String?) : BaseObserver<Long>() {
        override fun onSubscribe(d: Disposable) {
            // Keeping the Disposable here is what lets stopHeartBeat cancel this timer later.
            heartBeatDisposable = d
        }

        override fun onSuccess(result: Long) {
            queryMemberExist(groupId)
        }
    }
}
