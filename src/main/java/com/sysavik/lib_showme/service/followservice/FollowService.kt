/*
 * Runs follow and unfollow requests against the relationship API, in RxJava form and in coroutine
 * form. When a change goes through, it publishes a RelationshipEvents.onRelationChanged call on
 * the bus. The single router-built instance comes from instance. init registers the service on the
 * bus, so its own subscriber logs relationship changes. loginAndFollow first sends a logged-out
 * user to the login screen and waits for it to close. It then follows through reqFollowSuspend and
 * shows a toast when the result has a detail.
 */
package com.sysavik.lib_showme.service.followservice

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.followservice.IFollowService
import com.sysavik.lib_common.util.ActivityLifecycleWaiter
import com.sysavik.lib_common.util.sureCallInUI

import events.RelationshipEvents

import io.reactivex.Observable
import io.reactivex.Observer

import app.rx.ForwardingObserver

import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.moduleprovider.IUserModuleService
import com.sysavik.lib_showme.service.profile.UserProfileCache

import router.RouterHolder

import log.Logger

import ui.toast.ToastUtils2

import app.video.ApiClient

import retrofit2.Response

@Route(path = "/myfollow/service")
class FollowService : IFollowService, RelationshipEvents {

    companion object {
        @JvmStatic
        val instance: FollowService by lazy(LazyThreadSafetyMode.NONE) {
            RouterHolder.getInstance().build("/myfollow/service")
                .navigation() as FollowService
        }
    }

    /**
     * 登录后关注
     */
    suspend fun loginAndFollow(
        sensorType: String,
        req: RelationshipFollowReq
    ): Response<RelationshipDetail>? {
        val response = sureCallInUI {
            var resp: Response<RelationshipDetail>? = null
            if (!UserProfileCache.instance.isLoggedIn()) {
                // 跳转登录
                RouterHolder.getInstance().build("/login/activity")
                    .navigation()
                // 等待登录
                val uService = RouterHolder.getInstance().build("/user/service")
                    .navigation() as IUserModuleService
                val waitNM = uService.loginActivityClass
                // Blocks this flow until the login activity is destroyed. The !! throws if the
                // user module reports no login activity class.
                ActivityLifecycleWaiter().waitForDestroy(waitNM!!, 0) {}
                // If the user closed login without signing in, null is returned and no request is
                // sent.
                if (!UserProfileCache.instance.isLoggedIn()) {
                    return@sureCallInUI null
                }

                // 拿到userId
                req.userId = UserProfileCache.instance.userId2
            }

            resp = reqFollowSuspend(sensorType, req)
            if (resp != null) {
                val follow = resp.extractData()
                // The success toast needs both a parsed body and a non-null detail, so an empty
                // result shows nothing.
                if (follow?.detail != null) {
                    ToastUtils2.showResource(R.string.follow_success)
                }
            }
            return@sureCallInUI resp
        }
        return response
    }

    fun follow(
        sensorType: String?,
        req: RelationshipFollowReq,
        onConfig: (Observable<RelationshipDetail>) -> Observable<RelationshipDetail>,
        observer: Observer<RelationshipDetail>
    ) {
        val observable = ApiClient.getHttpService().relationshipFollow(sensorType, req)
        // onConfig may wrap the request stream before subscription. The event below is sent for
        // whatever items that configured stream emits.
        onConfig(observable)
            .subscribe(
                object : ForwardingObserver<RelationshipDetail>(observer) {
                    override fun onNext(t: RelationshipDetail) {
                        // The bus event goes out before the caller's observer gets the item, so
                        // listeners already see the new relation. A null targetId is sent as an
                        // empty string.
                        if (t.isSuccess()) {
                            // 关注用户
                            BusRegistry.create(RelationshipEvents::class.java)
                                .onRelationChanged(req.targetId ?: "", true, t.detail)
                        }
                        super.onNext(t)
                    }
                }
            )
    }

    override fun init(context: Context?) {
        BusRegistry.register(this)
    }

    suspend fun reqFollowSuspend(
        sensorType: String,
        req: RelationshipFollowReq
    ): Response<RelationshipDetail>? {
        val resp = ApiClient.getCoroutinesService()
            .relationshipFollow(sensorType, req)

        // The event is sent whenever extractData yields a value, with followed set to true.
        resp?.extractData()?.run {
            // 关注用户
            BusRegistry.create(RelationshipEvents::class.java)
                .onRelationChanged(req.targetId ?: "", true, this.detail)
        }

        return resp
    }

    fun unFollow(
        req: RelationshipUnFollowReq,
        onConfig: (Observable<RelationshipDetail>) -> Observable<RelationshipDetail>,
        observer: Observer<RelationshipDetail>
    ) {
        val observable = ApiClient.getHttpService().relationshipUnFollow(req)
        onConfig(observable)
            .subscribe(
                object : ForwardingObserver<RelationshipDetail>(observer) {
                    override fun onNext(t: RelationshipDetail) {
                        // Same order as follow, but followed is false, so listeners treat the
                        // target as no longer followed.
                        if (t.isSuccess()) {
                            BusRegistry.create(RelationshipEvents::class.java)
                                .onRelationChanged(req.targetId ?: "", false, t.detail)
                        }
                        super.onNext(t)
                    }
                }
            )
    }

    suspend fun reqUnFollowSuspend(
        req: RelationshipUnFollowReq
    ): Response<RelationshipDetail>? {
        val resp = ApiClient.getCoroutinesService()
            .relationshipUnFollow(req)

        // Mirrors reqFollowSuspend: any extracted body sends an unfollow event for req.targetId.
        resp?.extractData()?.run {
            BusRegistry.create(RelationshipEvents::class.java)
                .onRelationChanged(req.targetId ?: "", false, this.detail)
        }

        return resp
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onRelationChanged(uid: String, followed: Boolean, relation: String) {
        // For example, following user 42 logs "follow 42".
        Logger.d("FollowService", (if (followed) "follow" else "unfollow") + " " + uid)
    }
}
