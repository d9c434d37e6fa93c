/*
 * Builds a top-info float view inside the activity's float container and relays room state to the
 * presenter taken from that view. attach() must run first: it creates the view, sets controller,
 * and registers on the greenrobot EventBus, BusRegistry, two activity-scoped LiveData sources and
 * three RxBus streams. Updates arrive from several places: listener callbacks, IM room
 * notifications, an HTTP population request and the hot-list view model. All of them end in calls
 * on controller. detach() undoes the registrations, resets the presenter and removes the view.
 * Because every call uses controller?., events arriving before attach or after detach are dropped.
 */
package com.sysavik.module_av.normallive.plugin

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.video.ApiClient
import com.sysavik.lib_common.bean.AnchorPopulate
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.hotlist.ResponseCurrentHotListInfo
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe as BusSubscriber
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnchorHotValueNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnchorPopulationNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AudiencesNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberExitNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.HotValueBuffService
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.viewmodule.VMHotList
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopInfoView
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility
import com.sysavik.showme.av.R
import com.sysavik.lib_common.util.AppConfig
import app.live.control.PlayerControlListener
import event.LocalFileInfo
import event.LoginEvent
import floatcontrol.TopInfoPresenter
import imagepick.ImagePickHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.RoomNotificationListener
import app.rx.BaseObserver
import app.rx.RxTransformers
import rxbus.EventBus as RxBus

/**
 * 直播间顶部信息浮层：创建浮层并把房间内的事件同步给控制器
 */
open class LiveRoomTopInfoPlugin(private val activity: BaseActivity<*>) : PlayerControlListener,
    RoomNotificationListener {
    /**
     * Set in attach from the view's controllerNoRegister and nulled in detach.
     */
    @JvmField var controller: TopInfoPresenter? = null
    /**
     * Holds the RxBus and HTTP subscriptions added in their onSubscribe callbacks, and is disposed
     * in detach. A disposed CompositeDisposable immediately disposes anything added later, so
     * subscriptions made after detach on this instance end at once.
     */
    @JvmField val disposables: CompositeDisposable = CompositeDisposable()
    private var nobilityViewModel: VMNobility? = null
    private var hotListViewModel: VMHotList? = null

    /**
     * The view this plugin adds in attach and removes in detach; its rightFps and leftFps labels
     * receive showTip and showSubtitle text.
     */
    private var topInfoView : FloatViewTopInfoView? = null

    /**
     * Looked up in attach; if the layout lacks this id it stays null and the view is never added,
     * although controller is still set.
     */
    private var floatViewContainer: ViewGroup? = null

    /**
     * A null tip clears the right label instead of leaving old text.
     */
    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun showTip(text : String?) {
        topInfoView?.rightFps?.text = text ?: ""
    }

    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun setVisible(show: Boolean) {
        if(show){
            controller?.showPkScore()
        } else {
            controller?.resetView()
        }
    }

    fun setPlayerForce(force: Boolean) {
        controller?.setViewVisibility(force)
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    fun getController(): TopInfoPresenter? = controller

    /**
     * The registration order matters only for teardown: detach unregisters the same sources, so
     * each registration here needs a matching removal there.
     */
    fun attach() {
        //创建view并添加到浮层容器
        EventBus.getDefault().registerSafely(this)
        floatViewContainer =
            activity.findViewById(R.id.live_room_top_info_float_view_level)
        // Starts GONE; nothing in this class makes it visible directly.
        topInfoView = FloatViewTopInfoView(activity).apply {
            visibility = View.GONE
            id = R.id.live_room_top_info_float_view
            floatViewContainer?.addView(this)
        }
        controller = topInfoView?.controllerNoRegister

        // Lets the @BusSubscriber methods receive calls on the main thread.
        BusRegistry.register(this)

        // ViewModelProviders.of(activity) returns instances scoped to the activity, so other users
        // of the same activity share this hot-list data.
        hotListViewModel = ViewModelProviders.of(activity).get(VMHotList::class.java)
        hotListViewModel?.currentHotList?.observe(activity, hotListObserver)

        nobilityViewModel = ViewModelProviders.of(activity).get(VMNobility::class.java)
        nobilityViewModel?.onlineNobilityCount?.observe(activity, nobilityObserver)

        // Each RxBus stream ends with the activity lifecycle via bindToLifecycle. It is also
        // tracked in disposables, so detach can end it earlier.
        RxBus.getInstance()
            .observe(CommonInteraction::class.java)
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSuccess(result: CommonInteraction) {
                    // UpdateNobilityCount hard-casts its data to Int. ChooseCover uses a safe
                    // cast, so data that is not a CropRect is ignored. Any other tag is ignored
                    // too.
                    when (result.tag) {
                        "UpdateNobilityCount" -> controller?.setRank(result.data as Int)
                        "ChooseCover" -> {
                            (result.data as? CommonInteraction.CropRect)?.let {
                                // CropRect x, y, width and height map by position to widthRatio,
                                // ratio, compressSize and reportType.
                                openImagePicker(
                                    false,
                                    it.x,
                                    it.y,
                                    it.width,
                                    it.height
                                )
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })

        RxBus.getInstance()
            .observe(AudioInteraction::class.java)
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<AudioInteraction>() {
                override fun onSuccess(result: AudioInteraction) {
                    // Other tags are ignored.
                    when (result.tag) {
                        "PKViewHided" -> controller?.showPkScore()
                        "PKScoreViewMoved" -> controller?.resetView()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })

        RxBus.getInstance()
            .observe(ProgressInteraction::class.java)
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<ProgressInteraction>() {
                override fun onSuccess(result: ProgressInteraction) {
                    // ShowRankList passes label and priority to the notice text; CurrentPersonsNum
                    // passes value to setAnchorLevel.
                    when (result.tag) {
                        "ShowRankList" -> controller?.showNoticeText(result.label, result.priority)
                        "CurrentPersonsNum" -> controller?.setAnchorLevel(result.value)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun onHide() {
        // Asks the presenter to redraw itself when the player control hides.
        controller?.refreshView()
    }

    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun selectIndex(index: Int) {
        // Forwards the selected index unchanged as the live state.
        controller?.setLiveState(index)
    }

    fun detach() {
        // The buses are unregistered and streams disposed before the presenter is reset, so no
        // event can reach it mid-teardown.
        EventBus.getDefault().unregisterSafely(this)
        disposables.dispose()

        BusRegistry.unregister(this)

        nobilityViewModel?.onlineNobilityCount?.removeObserver(nobilityObserver)
        hotListViewModel?.currentHotList?.removeObserver(hotListObserver)

        // restart then reset run while controller is still set; after the next line every
        // forwarded call becomes a no-op.
        controller?.restart()
        controller?.reset()
        controller = null
        // topInfoView keeps its reference after removal.
        floatViewContainer?.removeView(topInfoView)
    }

    fun onLiveShowEntity(entity: LiveShowEntity) {
        // Both requests use the anchor's userId. Results arrive later through
        // loadAnchorPopulation's observer and hotListObserver.
        loadAnchorPopulation(entity.user.userId)
        hotListViewModel?.getCurrentAnchorHotList(entity.user.userId);
    }

    fun bindRoomContext(context: LiveRoomBaseActivity.LiveRoomInfo) {
        // Hands the room info to the presenter as its activity listener.
        controller?.let {
            it.setActivityListener(context)
        }
        val liveShow = context.liveShow
        // The initial visitor count is set only when liveShow is present; later MemberEnter
        // notifications replace it.
        liveShow?.let {
            val uv = it.visitors
            controller?.updateUvCount(uv)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e : LocalFileInfo) {
        // A missing file or source ends the handler silently.
        val file = e.file ?: return
        val source = e.source ?: return
        // Only compressType 1 launches DiyCatalogueSaver on the main scope; other types are
        // ignored.
        if(source.compressType == 1){
            getMainScope().launch(block = DiyCatalogueSaver(file))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterceptWebDialogEvent(e : LoginEvent) {
        // Posts false for the intercept flag that openImagePicker sets to true.
        RxBus.getInstance().post(CommonDialogInteraction("isInterceptCloseWebDialog").setData(false))
    }

    private fun loadAnchorPopulation(userId: String) {
        // The request runs on IO with results on main, stops with the activity, and joins
        // disposables so detach cancels it.
        ApiClient.getHttpService().getAnchorPopulation(userId)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<AnchorPopulate>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                // Missing fields fall back to 0.0, 0.0 and 0 before reaching showIncome.
                override fun onSuccess(result: AnchorPopulate) {
                    controller?.let {
                        it.showIncome(
                            result.data?.livePopulation ?: 0.0,
                            result.data?.totalReceptions ?: 0.0,
                            result.data?.incomeState ?: 0
                        )
                    }
                    // The income hint is posted only for the current user's own room, with
                    // incomeState 2 and a positive distanceValue. distanceValue becomes the start
                    // time and lessValue the end time.
                    if (userId == UserProfileCache.instance.userId2) {
                        if (result.data?.incomeState == 2 && result.data?.distanceValue!! > 0) {
                            result.data?.let {
                                RxBus.getInstance().post(
                                    ProgressInteraction("IncomeHint")
                                        .setStartTime(it.distanceValue)
                                        .setEndTime(it.lessValue)
                                )
                            }
                        }
                    }

                }
            }.setShowErrorToast(AppConfig.isDebug))
    }

    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Only room-interaction messages pass. Each branch then hard-casts the message to the
        // event class that matches its subtype.
        if (message.groupType == PushNotificationGroupType.RoomInteraction && message.subType is RoomInteractionNotificationSubType) {
            when (message.subType) {
                RoomInteractionNotificationSubType.Audiences -> {
                    val audiences =
                        (message as AudiencesNotificationEvent).resource.audiences

                    // A notification without an audience list leaves the current list untouched.
                    if (audiences == null) {
                        return
                    }

                    // true with a list adds audiences; MemberExit passes false with a single
                    // entity instead.
                    controller?.updateAudience(true, audiences, null)
                }
                RoomInteractionNotificationSubType.Anchor_Population -> {
                    val anchorPopulationNotificationEvent =
                        message as AnchorPopulationNotificationEvent
                    controller?.showIncome(
                        anchorPopulationNotificationEvent.resource.livePopulation,
                        anchorPopulationNotificationEvent.resource.population,
                        anchorPopulationNotificationEvent.resource.incomeState
                    )
                }
                RoomInteractionNotificationSubType.MemberEnter -> {
                    val memberEnterNotificationEvent =
                        message as MemberEnterNotificationEvent
                    // Replaces the visitor count with the server's total rather than incrementing
                    // it.
                    controller?.updateUvCount(memberEnterNotificationEvent.resource.totalAudiences)
                }
                RoomInteractionNotificationSubType.MemberExit -> {
                    val event = (message as MemberExitNotificationEvent)
                    val user = event.user
                    // Exits of missing or anonymous users do not change the audience list.
                    if (user == null || user.isAnonymous) {
                        return
                    }

                    controller?.updateAudience(
                        false,
                        null,
                        event.audienceUserEntity
                    )
                }
                RoomInteractionNotificationSubType.AnchorHotValue -> {
                    val event =
                        (message as AnchorHotValueNotificationEvent)
                    controller?.showRankInfo(
                        event.resource.hotNum,
                        event.resource.contributionDailyRank,
                        event.resource.pkDailyRank
                    )
                    // The remaining buff time is endTime minus server time. For example, endTime
                    // 1,000,500 and server time 1,000,000 gives start(500, factor). An endTime of
                    // 0 or one already past resets the buff. Server time is read twice, so the
                    // duration uses the later reading.
                    if (event.resource.doubleCardEndTime > 0 && event.resource.doubleCardEndTime > ServerTimeService.getInstance().getServerTime()) {
                        HotValueBuffService.instance.start(event.resource.doubleCardEndTime-ServerTimeService.getInstance().getServerTime(),event.resource.doubleCardFactor)
                    }else{
                        HotValueBuffService.instance.reset();
                    }
                }
            }
        }
    }

    fun stopPlayback() {
        // Restarts the presenter without detaching.
        controller?.restart()
    }

    fun showPkScore() {
        controller?.showPkScore()
    }

    private val nobilityObserver =
        Observer<Int?> { integer: Int? ->
            if (integer == null) {
                return@Observer
            }
            // Null counts are skipped above, so only real values reach setRank.
            controller?.setRank(integer!!)
        }

    private val hotListObserver =
        Observer<ResponseCurrentHotListInfo?> { responseCurrentHotListInfo ->
            if (responseCurrentHotListInfo == null) {
                // A null response or null rank skips everything, including the buff update.
                return@Observer
            }
            val rank = responseCurrentHotListInfo.rank
            if (rank == null) {
                return@Observer
            }
            // Missing daily ranks are shown as 0.
            controller?.showRankInfo(
                rank ?: 0,
                responseCurrentHotListInfo.contributionDailyRank ?: 0,
                responseCurrentHotListInfo.pkDailyRank ?: 0
            )
            // The buff is started or reset only when both endTime and factor are present;
            // otherwise the current buff state is left as it is. The timing matches the
            // AnchorHotValue branch.
            responseCurrentHotListInfo.doubleCardEndTime?.let { doubleCardEndTime ->
                responseCurrentHotListInfo.doubleCardFactor?.let { doubleCardFactor ->
                    if (doubleCardEndTime > 0 && doubleCardEndTime > ServerTimeService.getInstance().getServerTime()) {
                        HotValueBuffService.instance.start(doubleCardEndTime-ServerTimeService.getInstance().getServerTime(),doubleCardFactor)
                    }else{
                        HotValueBuffService.instance.reset();
                    }
                }
            }
        }


    @BusSubscriber(subscribeMode = ThreadMode2.Main)
    override fun showSubtitle(text: String?) {
        // A null subtitle clears the left label.
        topInfoView?.leftFps?.text = text ?: ""
    }

    private fun openImagePicker(canSelectVideo: Boolean, widthRatio: Float, ratio: Float, compressSize: Int, reportType: Int) {
        // The intercept flag is set before the picker opens; a later LoginEvent posts false to
        // clear it.
        RxBus.getInstance().post(CommonDialogInteraction("isInterceptCloseWebDialog").setData(true))
        ImagePickHelper.getInstance()
            .openWithSize(activity, true, canSelectVideo, widthRatio, ratio, compressSize, reportType);
    }
}
