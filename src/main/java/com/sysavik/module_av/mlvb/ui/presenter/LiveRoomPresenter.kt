/*
 * Runs the network work behind a live-room screen and reports results to an attached
 * ILiveRoomView. Most public methods send one server call through ApiClient's HTTP service, run it
 * with RxTransformers' IO-to-main transformer, bind it to the view's lifecycle, and pass the
 * successful result to one matching view method. Following uses a coroutine, unfollowing uses
 * FollowService, and user cards go through the shared RequestQueue. Subscriptions that override
 * onSubscribe are collected in one CompositeDisposable, and each card request records its tag, so
 * release() can cancel both groups when the room closes. Most methods dereference mView with !!,
 * so a view must be attached before any of them is called.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.trello.rxlifecycle2.LifecycleTransformer
import com.sysavik.lib_common.bean.AssocRecommendDetail
import com.sysavik.lib_common.bean.CardUserEntityDetail
import com.sysavik.lib_common.bean.IxsaTorResult
import com.sysavik.lib_common.bean.CyvaLiaGiftInfoRes
import com.sysavik.lib_common.bean.ContributionBalanceResp
import com.sysavik.lib_common.bean.SignInCyvaLiaBody
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_common.bean.LiveRoomAnnouncement
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.LiveShowStartDetail
import com.sysavik.lib_common.bean.LiveShowStartReq
import com.sysavik.lib_common.bean.MediaShareReq
import com.sysavik.lib_common.bean.PKAccessDetail
import com.sysavik.lib_common.bean.PKConfigDetail
import com.sysavik.lib_common.bean.PKContributionDetail
import com.sysavik.lib_common.bean.PKInviteDetail
import com.sysavik.lib_common.bean.PKRecordDetail
import com.sysavik.lib_common.bean.PKStatusDetail
import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.bean.RoomAdminActionListRes
import com.sysavik.lib_common.bean.RoomAdminAddReq
import com.sysavik.lib_common.bean.RoomAdminRolesRes
import com.sysavik.lib_common.bean.RoomForbiddenAddReq
import com.sysavik.lib_common.bean.RoomForbiddenRemoveReq
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean
import com.sysavik.lib_common.bean.im.pk.PKStatusResource
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_common.http.exception.ResponseException.ErrorCode
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.view.baseview.BasePresenter
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.obslive.trace.ObsLiveTrace
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.showme.av.R
import com.sysavik.lib_common.util.AppConfig
import app.ixsator.IxsaTorManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import logging.LoggerFactory
import net.telrira.lib.lifecycleScope
import app.video.ApiClient
import app.retry.ApiRequest
import app.retry.RequestQueue
import app.rx.BaseObserver
import app.rx.RxTransformers
import ui.toast.ToastUtils2

/**
 * Keeps the room state that outlives a single request: the disposable pool, the card-request tags,
 * the recommend-request guard and the last mixing session id. Every other member only issues a
 * request and forwards its result.
 */
class LiveRoomPresenter : BasePresenter<ILiveRoomView>() {

    /** The attached room view (BasePresenter's view). */
    val mView: ILiveRoomView? get() = view

    private val logger: Logger = LoggerFactory.getLogger("LiveRoomPresenter")
    /**
     * Holds every subscription whose observer adds itself in onSubscribe, which includes the
     * stream-alive timer. release() calls clear(), not dispose(), so the composite stays usable
     * and later calls can still add to it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    @JvmField val cardRequestTags: MutableList<String> = ArrayList()
    /**
     * True while a recommend-anchor request is in flight. loadRecommendAnchors uses it to drop
     * overlapping calls, and both the result callbacks and release() set it back to false.
     */
    private var recommendLoading: Boolean = false
    /**
     * Holds the id most recently passed to startSytaTo. It is written before the request is sent.
     */
    private var mixSessionId: String? = null

    /**
     * Returns the same list object, so the caller also sees tags added later.
     */
    fun getCardRequestTags(): List<String> {
        return cardRequestTags
    }

    /**
     * Fetches PK access for the current user and gives result.detail to showPKAccess. The observer
     * runs in silent-loading mode.
     */
    fun loadPKAccess() {
        ApiClient.getHttpService().getPKAccess()
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<PKAccessDetail>())
            .subscribe(object : BaseObserver<PKAccessDetail>() {
                override fun onSuccess(result: PKAccessDetail) {
                    mView!!.showPKAccess(result.detail)
                }
            }.setSilentLoading(true))
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so no request is sent for either value.
     */
    fun loadPKAgainState(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().getPKAgainState(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<Response<PKStatusResource>>() {
                override fun onSuccess(result: Response<PKStatusResource>) {
                    // The response wraps its payload in data. When data is null the view is left
                    // untouched.
                    val detail = result.data
                    if (detail != null) {
                        mView!!.showPKResource(detail)
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                }

                // Adding the subscription to the shared pool lets release() cancel this request
                // even if the view's lifecycle has not ended yet.
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    /**
     * Unlike the other task-id calls, this one has no empty-id check, so null ids go to the
     * service as they are. Both ids are used only for the request.
     */
    fun loadPKContribution(taskId: String?, anchorId: String?) {
        ApiClient.getHttpService().getPKContribution(taskId, anchorId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKContributionDetail>() {
                override fun onSuccess(result: PKContributionDetail) {
                    mView!!.showPKContribution(result.detail)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    /**
     * The requested pageIndex is echoed back to the view together with the items, so the view can
     * tell which page the list belongs to.
     */
    fun loadPKInviteList(pageIndex: Int?) {
        ApiClient.getHttpService().getPKInviteList(pageIndex)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<PKInviteDetail>())
            .subscribe(object : BaseObserver<PKInviteDetail>() {
                override fun onSuccess(result: PKInviteDetail) {
                    mView!!.showUserList(result.items, pageIndex)
                }
            }.setSilentLoading(true))
    }

    fun loadPKRecords(page: Int) {
        // The page size is fixed at 10, and only the page number varies between calls.
        ApiClient.getHttpService().getPKRecords(page, 10)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<PKRecordDetail>())
            .subscribe(object : BaseObserver<PKRecordDetail>() {
                override fun onSuccess(result: PKRecordDetail) {
                    mView!!.showPKRecords(page, result.items)
                }
            })
    }

    /**
     * Asks the server for the current PK stage of a task and hands it to showPKStart. An empty
     * task id sends nothing.
     */
    fun loadPKStage(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().getPKStage(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    DebugMgr.getInstance().log("PK比赛状态", "执行PK阶段主动更新成功")
                    mView!!.showPKStart(result.detail)
                }

                // After the base error handling runs, the view receives the task id together with
                // the throwable, so it can react to the failed stage refresh.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    mView!!.showRequestError(taskId, throwable)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    fun loadRecommendAnchors(anchorId: String?) {
        // While a previous request is pending, the call only writes a debug log and returns. For
        // example, two taps in quick succession send a single request.
        if (this.recommendLoading) {
            DebugMgr.getInstance().log("直播间", "重复的推荐列表请求，忽略")
            return
        }
        this.recommendLoading = true
        ApiClient.getHttpService().getRecommendAnchorList(anchorId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<AssocRecommendDetail>() {
                override fun onSuccess(result: AssocRecommendDetail) {
                    // The flag is cleared before the view is updated, so a new request can be made
                    // from inside showRecommendDetail.
                    this@LiveRoomPresenter.recommendLoading = false
                    mView!!.showRecommendDetail(result)
                }

                override fun onError(throwable: Throwable) {
                    // The flag is cleared on failure as well, otherwise every later call would be
                    // ignored. The view's loading state is then hidden.
                    this@LiveRoomPresenter.recommendLoading = false
                    super.onError(throwable)
                    mView!!.hideLoading()
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    /**
     * The liveCode is passed back with the announcements, so the view can match them to the room
     * that asked. Error toasts are enabled only when AppConfig.isDebug is true.
     */
    fun loadRoomAnnouncement(liveCode: String?) {
        ApiClient.getHttpService()
            .getRoomAnnouncement(liveCode)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<LiveRoomAnnouncement>())
            .subscribe(object : BaseObserver<LiveRoomAnnouncement>() {
                override fun onSuccess(result: LiveRoomAnnouncement) {
                    (view as ILiveRoomView).showAnnouncements(liveCode, result.items)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    (view as ILiveRoomView).showPKInvitee(liveCode)
                }

                // This subscription joins the shared pool like the others, so release() cancels a
                // pending announcement load.
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            }.setShowErrorToast(AppConfig.isDebug))
    }

    /**
     * Loads a viewer's card, shows it, and refreshes the local profile cache when the card belongs
     * to the signed-in user.
     */
    fun loadAudienceCard(userId: String?) {
        ApiClient.getHttpService().getLiveShowAudienceCard(userId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<CardUserEntityDetail>() {
                override fun onSuccess(result: CardUserEntityDetail?) {
                    (view as ILiveRoomView).showUserCardDetail(result?.detail)
                    val userId = result?.detail?.userId
                    // Compares the card's userId with the cached userId2. When they match, the
                    // cache copies the card's details.
                    if (TextUtils.equals(userId, UserProfileCache.getInstance().userId2)) {
                        UserProfileCache.getInstance().updateFromCard(result?.detail)
                    }
                }
            })
    }

    /**
     * Accepting a PK sends pkAccept and passes the returned status to showPKEnd. An empty task id
     * sends nothing.
     */
    fun acceptPK(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().pkAccept(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    mView!!.showPKEnd(result.detail)
                }
            }.setSilentLoading(true))
    }

    /**
     * Cancelling sends pkCancel and passes the returned status to showPKResult.
     */
    fun cancelPK(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().pkCancel(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    mView!!.showPKResult(result.detail)
                }
            }.setSilentLoading(true))
    }

    /**
     * The tip string resource and this presenter are handed to PkStatusCallback, which receives
     * the reject result.
     */
    fun rejectPK(taskId: String?, @StringRes tip: Int) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().pkReject(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(
                PkStatusCallback(tip, this).setSilentLoading(
                    true
                )
            )
    }

    /**
     * Reloads the signed-in user's profile by the cached userId2. The same flag sets both silent
     * loading and error toasts.
     */
    fun refreshMineProfile(showLoading: Boolean) {
        DebugMgr.getInstance().log("粉丝团", "直播间主动刷新用户自身信息")
        ApiClient.getHttpService().mineProfileLoad(UserProfileCache.getInstance().userId2)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<ProfileInfoUserEntityRes>())
            .subscribe(object : BaseObserver<ProfileInfoUserEntityRes>() {
                override fun onSuccess(result: ProfileInfoUserEntityRes) {
                    // Only a non-null detail updates UserProfileCache and then notifies the view.
                    // The cache is written first, so the view reads fresh data.
                    if (result.detail != null) {
                        UserProfileCache.getInstance().updateFromProfile(result.detail)
                        mView!!.showPKPreparing()
                    }
                }
            }.setSilentLoading(showLoading).setShowErrorToast(showLoading))
    }

    /**
     * Follows a user by launching RelationshipFollowCoroutine on Dispatchers.Main in the scope
     * taken from the activity's lifecycle. It uses no Rx chain.
     */
    fun followUser(activity: FragmentActivity, sensorType: String?, req: RelationshipFollowReq) {
        activity.lifecycle.lifecycleScope.launch(
            Dispatchers.Main,
            block = RelationshipFollowCoroutine(req, sensorType, this)
        )
    }

    fun unfollowUser(userId: String?, lifecycleTransformer: LifecycleTransformer<RelationshipDetail>?) {
        // Unfollowing yourself returns at once: when userId equals the cached userId2, no request
        // is sent.
        if (TextUtils.equals(
                UserProfileCache.getInstance().userId2,
                userId
            )
        ) {
            return
        }

        // lifecycleTransformer must be non-null, because the !! throws before any request is made.
        // It is wrapped in LifecycleTransformerFunction for FollowService.
        FollowService.instance.unFollow(
            RelationshipUnFollowReq(userId, UserProfileCache.getInstance().userId2),
            LifecycleTransformerFunction(lifecycleTransformer!!),
            object : BaseObserver<RelationshipDetail>() {
                // The view gets the target userId with the new relation, so it can update that
                // person's row.
                override fun onSuccess(result: RelationshipDetail) {
                    (view as ILiveRoomView).updatePersonDetailRelation(userId, result.detail)
                }
            })
    }

    /**
     * Records a share of the live room. The content type is always "LIVE", and the sharer is the
     * cached current user.
     */
    fun shareLive(shareType: String?, anchorId: String?, liveCode: String?) {
        ApiClient.getHttpService()
            .share(
                MediaShareReq(
                    shareType,
                    "LIVE",
                    anchorId,
                    liveCode,
                    UserProfileCache.getInstance().userId2
                )
            )
            .compose(view.bindToLifecycle())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(EmptyResultCallback())
    }

    /**
     * Starts the session named by mixSessionId. The id is saved in the field before the request
     * goes out, even if the request later fails.
     */
    fun startSytaTo(mixSessionId: String?) {
        this.mixSessionId = mixSessionId
        ApiClient.getHttpService()
            .startSytaTo(mixSessionId)
            .compose(mView!!.bindToLifecycle())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(BlankResultCallback())
    }

    /**
     * Submits a PK match request for the target and type. A normal result goes to showPKUpdate.
     */
    fun startPKMatching(target: String?, pkType: Int?) {
        logger.info("startPKMatching() called with: target = " + target + ", pkType = " + pkType)
        ApiClient.getHttpService().pkSubmit(target, pkType).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    mView!!.showPKUpdate(result.detail)
                }

                override fun handleBusinessError(result: BaseResponse2): Boolean {
                    // A PKNotOpen code shows that error's description as a toast and sends
                    // acceptedPkDate to the view, then returns true. Any other code returns false,
                    // leaving it to BaseObserver.
                    if (result.code == ErrorCode.PKNotOpen.code) {
                        ToastUtils2.show(ErrorCode.PKNotOpen.description())
                        // The BaseResponse2 is cast to PKStatusDetail to read acceptedPkDate.
                        mView!!.showPKDuration((result as PKStatusDetail).acceptedPkDate)
                        return true
                    }
                    return false
                }
            }.setSilentLoading(true))
    }

    fun startStreamAlivePolling(liveCode: String?) {
        // Observable.interval waits one full period before its first tick, so the first heartbeat
        // goes out 40 seconds after this call, and one more follows every 40 seconds. This chain
        // has no lifecycle binding, so only release() stops it. Calling the method twice starts
        // two separate timers.
        Observable.interval(40, TimeUnit.SECONDS)
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o1: Any) {
                    // The tick value is a running count starting at 0. onTick ignores it and
                    // always checks the same liveCode.
                    onTick((o1 as Number).toLong())
                }

                fun onTick(result: Long) {
                    this@LiveRoomPresenter.checkStreamAlive(
                        liveCode
                    )
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    fun loadUserCard(userId: String?) {
        // The tag is built from the user id. For example, user "42" gives "userCard：42", and a
        // null id gives "userCard：null".
        val tag = "userCard：$userId"
        // The tag is recorded before the task is queued, so release() can remove it even while it
        // is still waiting.
        cardRequestTags.add(tag)
        val request: ApiRequest<CardUserEntityDetail> =
            CardUserRequest(userId, tag, this).setTag(tag)
        RequestQueue.getInstance().addTask(request)
    }

    /**
     * Sends the PK on/off flag and shows the server's returned config through showPKSwitch, rather
     * than the flag that was sent.
     */
    fun updatePKConfig2(flag: Boolean) {
        ApiClient.getHttpService().updatePKConfig(flag).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKConfigDetail>() {
                override fun onSuccess(result: PKConfigDetail) {
                    mView!!.showPKSwitch(result.detail)
                }
            }.setSilentLoading(true))
    }

    /**
     * Sends medalOff for the club. The clubId and this presenter go to FollowRequestCallback, with
     * error toasts on.
     */
    fun turnOffMedal(clubId: String?) {
        ApiClient.getHttpService().medalOff(clubId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(FollowRequestCallback(clubId, this).setShowErrorToast(true))
    }

    /**
     * Sends medalOn for the club. The clubId and this presenter go to UnfollowRequestCallback,
     * with error toasts on.
     */
    fun turnOnMedal(clubId: String?) {
        ApiClient.getHttpService().medalOn(clubId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(UnfollowRequestCallback(clubId, this).setShowErrorToast(true))
    }

    /**
     * Sends the PK handshake for a task and passes the returned status to showPKStatusUpdate. An
     * empty task id sends nothing.
     */
    fun handshakePK(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().pkHandShake(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    mView!!.showPKStatusUpdate(result.detail)
                }
            })
    }

    /**
     * Terminating sends pkTerminate and passes the returned status to showPKFinish.
     */
    fun terminatePK(taskId: String?) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        ApiClient.getHttpService().pkTerminate(taskId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<PKStatusDetail>() {
                override fun onSuccess(result: PKStatusDetail) {
                    mView!!.showPKFinish(result.detail)
                }
            }.setSilentLoading(true))
    }

    /**
     * Adds targetId to the block list. DefaultResultCallback receives the result, and error toasts
     * are on.
     */
    fun blockUser(targetId: String?) {
        ApiClient.getHttpService().addBlocking(targetId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(DefaultResultCallback().setShowErrorToast(true))
    }

    fun addRoomAdmin(entity: LiveShowEntity, target: String?, duration: String?, role: String?) {
        // The room owner is taken from entity.user.userId and the room from entity.liveCode. The
        // caller supplies the target, duration and role.
        val req = RoomAdminAddReq(target, entity.user.userId, entity.liveCode, duration, role)
        ApiClient.getHttpService().roomAdminAdd(req)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(AdminPromoteCallback().setShowErrorToast(true))
    }

    /**
     * Only prop.level goes to the server. The full prop object stays in the closure, so the view
     * receives it with anchorId on success.
     */
    fun applyPKAnchorProp2(prop: AnchorPropBean, anchorId: String?) {
        ApiClient.getHttpService()
            .applyPKAnchorProp(prop.level, anchorId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<BaseResponse2>() {
                override fun onSuccess(result: BaseResponse2) {
                    mView!!.showAnchorProp(prop, anchorId)
                }
            })
    }

    /**
     * Applies an audience prop for the given user and anchor. On success the same two ids are
     * passed back to showAudienceProp.
     */
    fun applyPKAudienceProp2(anchorId: String?, userId: String?) {
        ApiClient.getHttpService()
            .applyPKAudienceProp(anchorId, userId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<BaseResponse2>() {
                override fun onSuccess(result: BaseResponse2) {
                    mView!!.showAudienceProp(anchorId, userId)
                }
            }.setSilentLoading(true))
    }

    fun loadRoomAdminRoles(liveCode: String?) {
        // Signed-out users never query admin roles, and the view gets no callback in that case.
        if (!UserProfileCache.getInstance().isLoggedIn) {
            return
        }
        ApiClient.getHttpService()
            .roomAdminRolesQuery(liveCode)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<RoomAdminRolesRes>())
            .subscribe(object : BaseObserver<RoomAdminRolesRes>() {
                override fun onSuccess(result: RoomAdminRolesRes) {
                    (view as ILiveRoomView).showAdminRoles(liveCode, result)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    this@LiveRoomPresenter.disposables.add(disposable)
                }
            })
    }

    fun startRoom2(req: LiveShowStartReq) {
        // Here the lifecycle binding is applied before the thread switch, unlike most calls in
        // this class. The same order appears in shareLive, startSytaTo and loadIxsaTorPackage.
        ApiClient.getHttpService().startRoom(req)
            .compose(mView!!.bindToLifecycle())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe((object : BaseObserver<LiveShowStartDetail>() {
                override fun onSuccess(result: LiveShowStartDetail) {
                    // Records a successful start in ObsLiveTrace before the view shows the live
                    // show.
                    ObsLiveTrace.traceObsGeneralLive(1, true)
                    (view as ILiveRoomView).showLiveShow(result.detail)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)

                    // Only a ResponseException with code 31001 shown by the streamer activity
                    // resets the device state. Any other view or code skips the reset, and the
                    // failure is traced either way.
                    if (throwable is ResponseException && throwable.baseResponse2.code == 31001) {
                        if (view is LiveRoomStreamerActivity) {
                            (view as LiveRoomStreamerActivity).resetDeviceState()
                        }
                    }

                    ObsLiveTrace.traceObsGeneralLive(1, false)
                }
            }
                    ).setSilentLoading(true))
    }

    /**
     * Destroys the room. The front flag goes to RoomRefreshCallback and also sets silent loading,
     * while error toasts are always off.
     */
    fun destroyRoom2(liveCode: String?, front: Boolean) {
        ApiClient.getHttpService().destroyRoom(liveCode)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(RoomRefreshCallback(front, this).setSilentLoading(front).setShowErrorToast(false))
    }

    /**
     * Should be called when the room closes, so pooled requests and queued card tasks stop
     * delivering to it.
     */
    fun release() {
        // clear() disposes only the pooled subscriptions. Calls bound just to the view's lifecycle
        // end with that lifecycle instead.
        this.disposables.clear()
        // The flag is reset here because clearing the pool can stop the recommend callbacks that
        // would normally reset it.
        this.recommendLoading = false

        // Each recorded tag is removed from the shared RequestQueue, and duplicate tags are simply
        // removed again.
        for (tag in cardRequestTags) {
            RequestQueue.getInstance().removeTask(tag)
        }
    }

    /**
     * Sends one heartbeat for the room. HeartbeatLogCallback receives the liveCode, and error
     * toasts show only in debug builds.
     */
    private fun checkStreamAlive(liveCode: String?) {
        ApiClient.getHttpService()
            .streamAlive(liveCode)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(HeartbeatLogCallback(liveCode).setShowErrorToast(AppConfig.isDebug))
    }

    // 禁言操作
    fun addRoomForbidden(
        entity: LiveShowEntity,
        blockType: String?,
        duration: String?,
        target: String?
    ) {
        // The acting user is the cached current user and the room owner comes from the entity.
        // blockType is also given to ForbidActionCallback.
        val req = RoomForbiddenAddReq(
            blockType,
            duration,
            entity.liveCode,
            UserProfileCache.getInstance().userId2,
            entity.user.userId,
            target
        )
        ApiClient.getHttpService()
            .roomForbiddenAdd(req)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(ForbidActionCallback(blockType))
    }

    // 解除禁言
    fun removeRoomForbidden(entity: LiveShowEntity, target: String?) {
        // The removal request has the same shape as the add request, but without the block type
        // and duration.
        val req = RoomForbiddenRemoveReq(
            entity.liveCode,
            UserProfileCache.getInstance().userId2,
            entity.user.userId,
            target
        )
        ApiClient.getHttpService()
            .roomForbiddenRemove(req)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(RemoveForbidCallback())
    }

    // 观众卡片功能
    fun loadRoomUserCardActions(anchorId: String?, liveCode: String?) {
        // Fetches the actions the current user may take on a viewer's card. The result goes to the
        // view keyed by liveCode.
        ApiClient.getHttpService()
            .roomUserCardActionList(anchorId, liveCode)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<RoomAdminActionListRes>())
            .subscribe(object : BaseObserver<RoomAdminActionListRes>() {
                override fun onSuccess(result: RoomAdminActionListRes) {
                    (view as ILiveRoomView).showAdminActions(liveCode, result)
                }
            })
    }

    fun loadIxsaTorPackage() {
        // This chain binds to the lifecycle before switching threads, the same order used in
        // startRoom2.
        val onObservable = ApiClient.getHttpService().getIxsaTorPackage()
        onObservable
            .compose(mView!!.bindToLifecycle())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(object : BaseObserver<IxsaTorResult>() {
                override fun onSuccess(ixsaTorResult: IxsaTorResult) {
                    // The view is updated only when isUnchanged returns false, and it is given the
                    // manager's current list rather than the fetched result.
                    if (!IxsaTorManager.getInstance()
                            .isUnchanged(ixsaTorResult)
                    ) {
                        mView!!.showPKMembers(IxsaTorManager.getInstance().currentList)
                    }
                }
            })
    }

    /**
     * Looks up the anchor's fans-club gift. A null detail shows the fans_club_no_gift toast
     * instead of calling the view.
     */
    fun loadCyvaLiaGift(anchorId: String?) {
        ApiClient.getHttpService()
            .getCyvaLiaGift(anchorId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<CyvaLiaGiftInfoRes>())
            .subscribe(object : BaseObserver<CyvaLiaGiftInfoRes>() {
                override fun onSuccess(result: CyvaLiaGiftInfoRes) {
                    val detail = result.detail
                    if (detail == null) {
                        ToastUtils2.showResource(R.string.fans_club_no_gift)
                    } else {
                        mView!!.showGiftSent(detail)
                    }
                }
            }.setSilentLoading(true))
    }

    /** Joins the fans club by its gift; the club's new state comes to the room with the IM's CyvaLia/SignIn. */
    fun signInCyvaLia(body: SignInCyvaLiaBody) {
        ApiClient.getHttpService()
            .signInCyvaLia(body)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle<ContributionBalanceResp>())
            .subscribe(object : BaseObserver<ContributionBalanceResp>() {
                override fun onSuccess(result: ContributionBalanceResp) {
                    // A reply without detail changes no balance.
                    val detail = result.detail ?: return
                    // coinType picks which balance is published. For example, coinType 1 with
                    // balance 250 calls postBeanBalance(250). Any value other than 0 or 1 is
                    // ignored.
                    when (detail.coinType) {
                        0 -> CurrencyService.postCoinBalance(detail.balance.toLong())
                        1 -> CurrencyService.postBeanBalance(detail.balance.toLong())
                    }
                }
            })
    }

    /**
     * Shows a viewer's card through showUserCard. Unlike loadAudienceCard, it never updates
     * UserProfileCache, even for the signed-in user's own card.
     */
    fun loadAudienceCardSimple(userId: String?) {
        ApiClient.getHttpService().getLiveShowAudienceCard(userId).compose(RxTransformers.ioToMainTransformer())
            .compose(mView!!.bindToLifecycle())
            .subscribe(object : BaseObserver<CardUserEntityDetail>() {
                override fun onSuccess(result: CardUserEntityDetail?) {
                    (view as ILiveRoomView).showUserCard(result?.detail)
                }
            })
    }
}
