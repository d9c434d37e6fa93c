/*
 * Owns the official channel's top info bar: it builds an OfficialChannelTopUiView inside the
 * activity's float container and feeds it from several sources. Star values and nobility counts
 * come from activity-scoped LiveData, nobility and viewer counts come from rxbus interactions,
 * room notifications and control calls come through BusRegistry, and relation changes come through
 * greenrobot EventBus. Follow clicks go through FollowService, and their results update the view
 * and are rebroadcast as events. setupView must run first, since it registers listeners, builds
 * the view and initialises starNumViewModel; release undoes each of those steps and detaches the
 * view.
 */
package com.sysavik.module_av.officialchannel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AudiencesNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AudiencesResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.ProfileFlagStore
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility
import com.sysavik.module_av.officialchannel.audience.viewmodel.StarNumViewModel
import com.sysavik.module_av.officialchannel.dialog.ShowCombinationDialogFragment
import com.sysavik.module_av.officialchannel.widge.OfficialChannelTopUiView
import com.sysavik.showme.av.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import app.event.RelationChangeEvent
import router.RouterHolder
import app.rx.BaseObserver
import app.rx.RxTransformers
import org.greenrobot.eventbus.ThreadMode
import app.live.control.PlayerControlListener
import ui.toast.ToastUtils2
import listener.RoomNotificationListener
import event.FollowEventType
import event.FollowSuccessEvent
import event.RelationshipChangedEvent

/**
 * The activity scopes the view models and hosts the float container, owner bounds the LiveData
 * observers, and pluginScope is attached to the created view.
 */
class OfficialChannelTopPresenter(
    private val activity: BaseActivity<*>,
    private val owner: LifecycleOwner,
    private val pluginScope: CoroutineScope?,
) : PlayerControlListener, RoomNotificationListener, OfficialChannelActions {

    /**
     * Null until setupView runs, so every update routed through it before then does nothing.
     */
    @JvmField var topInfoView: OfficialChannelTopUiView? = null
    /**
     * Kept so release can remove the view from the same parent it was added to; it is null if the
     * activity has no such container.
     */
    private var floatViewContainer: ViewGroup? = null

    /**
     * Set in setupView, and read by updateAnchor and release, so calling either of those first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var starNumViewModel: StarNumViewModel

    /**
     * Collects the rxbus subscriptions made in setupView and any that callers add through
     * getDisposables; release disposes them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both observers are held as fields so release can remove exactly the instances that setupView
     * added.
     */
    private val starNumObserver = Observer<Long> { onStarNumChanged(it) }

    private val nobilityObserver = Observer(::onNobilityCountChanged)

    private fun onStarNumChanged(starNum: Long?) {
        // A null emission is ignored, which leaves the last shown star value in place.
        starNum?.let { topInfoView?.setStreamerStarValue(it) }
    }


    /**
     * 贵族数量变化时回调，更新贵族图标信息
     */
    private fun onNobilityCountChanged(count: Int) {
        topInfoView?.updateNobilitySeat(count)
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showTip(tip: String?) {
        // A null tip is shown as an empty string.
        topInfoView?.updateNetStatus(tip ?: "")
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setVisible(visible: Boolean) {
        // Hides with GONE, so the bar also gives up its layout space.
        topInfoView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showSubtitle(text: String?) {
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun selectIndex(index: Int) {
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onHide() {
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFollowClick(eventType: FollowEventType, streamerId: String) {
        // Logged-out users never reach the follow request: they are sent to the login screen
        // unless the profile store is locked, and the method returns either way.
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            if (!ProfileFlagStore.getInstance().isLocked()) {
                RouterHolder.getInstance()
                    .build("/login/activity")
                    .navigation()
            }
            return
        }


        // The streamer id fills both the first and third slots, with the literal LIVE between them
        // and the current user's id last.
        val payload = RelationshipFollowReq(
            streamerId, "LIVE", streamerId, UserProfileCache.getInstance().userId
        )
        // The request is composed with RxTransformers.ioToMainTransformer before subscription;
        // only onSuccess is overridden, so failures are left to BaseObserver.
        FollowService.instance.follow("直播间", payload, { obs ->
            obs.compose(RxTransformers.ioToMainTransformer())
        }, object : BaseObserver<RelationshipDetail>() {
            public override fun onSuccess(data: RelationshipDetail) {
                // Every successful follow posts FollowSuccessEvent and shows the toast, whatever
                // the event type; only the two types below also touch the view.
                EventBus.getDefault().post(FollowSuccessEvent(data.detail))
                ToastUtils2.showResource(R.string.follow_success)

                // An audience follow updates the row for that streamer id, while a streamer
                // following the official account updates the main follow state and rebroadcasts it
                // as RelationshipChangedEvent.
                when (eventType) {
                    FollowEventType.AUDIENCE_FOLLOW_STREAMER -> {
                        topInfoView?.updateAnchorFollow(streamerId, data.detail)
                    }

                    FollowEventType.STREAMER_FOLLOW_OFFICIAL -> {
                        topInfoView?.updateFollowState(data.detail)
                        EventBus.getDefault().post(RelationshipChangedEvent(data.detail))
                    }

                    else -> {}
                }
            }
        })
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showCombinationDialog(
        anchor: OfficialChannelAnchor?,
        showRelation: Boolean,
        liveId: String,
        isLiving: Boolean?,
    ) {
        // With a null anchor, the avatar, name and id become empty strings and performanceId stays
        // null; isLiving is passed through unchanged, null included.
        val args = ShowCombinationDialogFragment.DialogArgs()
        args.headUrl = anchor?.avatar ?: ""
        args.anchorName = anchor?.nickname ?: ""
        args.anchorId = anchor?.userId ?: ""
        args.relationType = showRelation
        args.liveCode = liveId
        args.performanceId = anchor?.performanceId
        args.isStreamer = isLiving
        args.showDialog(activity)
    }

    /**
     * Returns the composite itself, so subscriptions that callers add to it are disposed by
     * release.
     */
    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    // 观众列表
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(event: AbstractNotificationEvent<*, *, *>) {

        // An Audiences event replaces the audience list only when its resource carries a non-null
        // list; the casts require that subtype to arrive as AudiencesNotificationEvent with an
        // AudiencesResource.
        if (event.subType is RoomInteractionNotificationSubType && event.subType == RoomInteractionNotificationSubType.Audiences) {
            (event as AudiencesNotificationEvent)
            val audienceResource = event.resource as AudiencesResource
            audienceResource.audiences?.let {
                topInfoView?.setAudienceList(it)
            }
        }
        // This check is separate from the first, so an Audiences event also enters the when and
        // falls to else.
        if (event.subType is RoomInteractionNotificationSubType) {
            when (event.subType) {
                RoomInteractionNotificationSubType.Anchor_Population -> {

                }

                RoomInteractionNotificationSubType.MemberEnter -> {
                    // A member entering passes the resource's pv and totalAudiences, filling the
                    // same two slots that updateVisitorStats fills from the live show entity.
                    event as MemberEnterNotificationEvent
                    with(event) {
                        topInfoView?.updateUvAndHot(
                            resource.pv, resource.totalAudiences
                        )
                    }
                }

                else -> {}
            }
        }
    }

    fun getTopInfoView(): OfficialChannelTopUiView? {
        return topInfoView
    }

    fun setupView() {
        // Registers on greenrobot EventBus for resetRelationShip and on BusRegistry for the
        // annotated overrides; release undoes both.
        EventBus.getDefault().register(this)
        BusRegistry.register(this)
        // Scoped to the activity, so this instance is shared with anything else that requests
        // StarNumViewModel from the same activity.
        starNumViewModel = ViewModelProvider(activity)[StarNumViewModel::class.java]

        // If this id is missing, the view is still built and kept in topInfoView but never
        // attached.
        floatViewContainer = activity.findViewById(R.id.live_room_top_info_float_view_level)
        val view = OfficialChannelTopUiView(activity).apply {
            setPluginScope(pluginScope)
            // Starts hidden until show or setVisible(true) reveals it.
            visibility = View.GONE
            id = R.id.live_room_top_info_float_view
        }
        floatViewContainer?.addView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        topInfoView = view
        // Nobility counts arrive both from this LiveData and from the UpdateNobilityCount
        // interaction below, and both go to updateNobilitySeat.
        ViewModelProviders.of(activity).get(VMNobility::class.java).onlineNobilityCount.observe(owner, nobilityObserver)


        // 监听内容交互消息
        rxbus.EventBus.getInstance().observe(CommonInteraction::class.java).compose(
            activity.bindToLifecycle()
        ).subscribe(object : BaseObserver<CommonInteraction>() {
            public override fun onSuccess(commonInteraction: CommonInteraction) {
                when (commonInteraction.type) {
                    "UpdateNobilityCount" -> {
                        // The data is cast to Int; other interaction types are ignored.
                        topInfoView?.updateNobilitySeat(commonInteraction.data as Int)
                    }

                    else -> {}
                }
            }

            public override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }
        })

        // 监听内容交互消息
        rxbus.EventBus.getInstance().observe(ProgressInteraction::class.java).compose(
            activity.bindToLifecycle()
        ).subscribe(object : BaseObserver<ProgressInteraction>() {
            public override fun onSuccess(menuSelectEvent: ProgressInteraction) {
                when (menuSelectEvent.type) {
                    "CurrentPersonsNum" -> {
                        // The viewer list sends its count as the interaction's value (setNum).
                        topInfoView?.setFansNum(menuSelectEvent.value)
                    }
                }
            }

            public override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }
        })

        // Registered after topInfoView is set, so a value delivered straight away on observe still
        // reaches the view.
        starNumViewModel.getStarNum().observe(owner, starNumObserver)
    }

    fun updateAnchor(anchor: OfficialChannelAnchor?) {
        // The view model always receives the new performanceId, which is null when there is no
        // anchor, even when the view is reset rather than updated.
        starNumViewModel.onCurAnchorChange(anchor?.performanceId)
        // A non-null anchor that is not live is treated like no anchor, and the bar is reset.
        if (anchor != null && anchor.isAnchorLive()) {
            topInfoView?.updateAnchor(anchor)
        } else {
            topInfoView?.resetAnchor()
        }
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        starNumViewModel.getStarNum().removeObserver(starNumObserver)
        ViewModelProviders.of(activity).get(VMNobility::class.java).onlineNobilityCount.removeObserver(nobilityObserver)
        // Ends both rxbus subscriptions even while the activity lives; anything added to a
        // disposed CompositeDisposable afterwards is disposed at once.
        disposables.dispose()
        BusRegistry.unregister(this)
        // The plugin scope tag is cleared before the view is hidden and removed from its
        // container.
        topInfoView?.setPluginScope(null)
        topInfoView?.hideView()
        floatViewContainer?.removeView(topInfoView)
    }

    fun updateVisitorStats(entity: LiveShowEntity) {
        // visitors goes in the first slot and uv, widened to Long, goes in the second.
        topInfoView?.updateUvAndHot(entity.visitors, entity.uv.toLong())
    }

    fun show(entity: LiveShowEntity) {
        // The entity is not read; this only makes the bar visible.
        topInfoView?.visibility = View.VISIBLE
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun resetRelationShip(event: RelationChangeEvent) {
        // TextUtils.equals counts two nulls as equal, so a null userId with no live user id counts
        // as the main anchor; for example, userId A with live user A updates the top state, while
        // userId B updates B's anchor row.
        if (TextUtils.equals(
                event.userId, LiveRoomManager.getInstance().liveShowEntity?.user?.userId
            )
        ) {
            // 被操作对象是主播时
            topInfoView?.updateFollowState(event.type)
            EventBus.getDefault().post(RelationshipChangedEvent(event.type))
        } else {
            // 被操作对象是副播时
            topInfoView?.updateAnchorFollow(event.userId, event.type)
        }
    }
}
