/*
 * Keeps the audience room's top information bar in step with the live room. A LantaRenTopInfoView
 * is added to a container in the activity, then fed from two activity-scoped ViewModels, three
 * interaction streams on the rx EventBus, a greenrobot subscription for login, and the listener
 * callbacks for room info, notifications, player control and relationships. Every view update goes
 * through a safe call, so callbacks that arrive before onPluginCreate builds the view do nothing.
 * An in-memory audience list is edited by notifications and handed whole to the view after each
 * change. onPluginDestroy unregisters, disposes the streams and detaches the view.
 */
package com.sysavik.module_av.lantaren.toparea

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sysavik.lib_common.bean.AudienceUserEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.hotlist.ResponseCurrentHotListInfo
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnchorHotValueNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AudiencesNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberExitNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AnchorHotValueResource
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.AudiencesResource
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.HotValueBuffService
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.viewmodule.VMHotList
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility
import com.sysavik.module_av.lantaren.toparea.view.LantaRenTopInfoView
import com.sysavik.showme.av.R
import app.rx.BaseObserver
import app.live.control.PlayerControlListener
import event.LoginEvent
import rxbus.EventBus
import org.greenrobot.eventbus.EventBus as AppEventBus
import org.greenrobot.eventbus.Subscribe as BusSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.ThreadMode
import roomevent.RoomInfoListener
import listener.RoomNotificationListener
import events.RelationshipEvents

/**
 * Each listener interface is served by overriding its callbacks here; each one forwards to
 * topInfoView, the audience list or the hot value buff service.
 */
@StabilityInferred(parameters = 0)
class AudienceLantaRenTopInfoPlugin constructor(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity),
    RoomInfoListener,
    RoomNotificationListener,
    PlayerControlListener,
    RelationshipEvents {

    /**
     * Null until onPluginCreate; every use is a safe call, so updates before creation or after a
     * failed lookup are dropped.
     */
    private var topInfoView: LantaRenTopInfoView? = null
    /**
     * Container looked up by id in onPluginCreate; if it is missing, the view is never attached
     * but still receives updates.
     */
    private var levelContainer:ViewGroup?= null
    /**
     * Holds the Disposable of each rx EventBus subscription, collected in onSubscribe.
     */
    private val disposables = CompositeDisposable()
    /**
     * A constant true, returned by usesPluginLifecycle.
     */
    private val enabled: Boolean = true
    /**
     * A var, because a recommend list replaces it outright instead of editing it in place.
     */
    private var audiences = mutableListOf<AudienceUserEntity>()

    /**
     * Both view models come from ViewModelProviders.of(activity), so they are shared with anything
     * else in the same activity that asks for them.
     */
    private var vmHotList: VMHotList? = null
    private var vmNobility: VMNobility? = null

    /**
     * The order matters: the view must exist before the observers and streams below can update it,
     * and the show is bound last, once everything is in place.
     */
    override fun onPluginCreate() {
        // Needed for onInterceptWebDialogEvent, which greenrobot delivers by its annotation.
        AppEventBus.getDefault().registerSafely(this)
        levelContainer = activity.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level)
        // Created hidden; it becomes visible only through show() calls from setVisible,
        // PKViewHided or onShowEntityClosed.
        topInfoView = LantaRenTopInfoView(activity).apply {
            visibility = View.GONE
            id = R.id.live_room_top_info_float_view
        }
        levelContainer?.addView(topInfoView)

        // Results asked for in onShowEntityLoaded come back through currentHotList and into
        // onHotListChanged.
        vmHotList = ViewModelProviders.of(activity).get(VMHotList::class.java)
        vmHotList?.currentHotList?.observe(this, Observer {
            onHotListChanged(it)
        })

        vmNobility = ViewModelProviders.of(activity).get(VMNobility::class.java)
        // This and the UpdateNobilityCount interaction both call setFansCount, so whichever
        // arrives last sets the shown count.
        vmNobility?.onlineNobilityCount?.observe(this, Observer {
            onNobilityChanged(it)
        })

        // Each EventBus subscription is bound to the activity lifecycle and also kept in disposables,
        // so onPluginDestroy ends it even before the activity does.
        EventBus.getInstance().observe(CommonInteraction::class.java)
            .compose((activity as LiveRoomAudienceActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(interaction: CommonInteraction) {
                    // Expects the payload of this type to be an Int.
                    if (interaction.getType() == "UpdateNobilityCount") {
                        topInfoView?.setFansCount(interaction.data as Int)
                    }
                }
            })
        EventBus.getInstance().observe(AudioInteraction::class.java)
            .compose((activity as LiveRoomAudienceActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<AudioInteraction>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(interaction: AudioInteraction) {
                    // PK layout changes toggle the bar, and any other type is ignored.
                    when (interaction.getType()) {
                        "PKViewHided" -> topInfoView?.show()
                        "PKScoreViewMoved" -> topInfoView?.hide()
                    }
                }
            })

        EventBus.getInstance().observe(ProgressInteraction::class.java)
            .compose((activity as LiveRoomAudienceActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<ProgressInteraction>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(interaction: ProgressInteraction) {
                    // The value of CurrentPersonsNum is expected to be an Int; other types fall
                    // through.
                    when (interaction.getType()) {
                        "ShowRankList" -> topInfoView?.showRankDialog(interaction.getLabel(),interaction.getPriority())
                        "CurrentPersonsNum" -> topInfoView?.updateFansDialogCount(interaction.getValue() as Int)
                    }
                }
            })
        (activity as LiveRoomAudienceActivity).roomInfo?.getLiveShow()?.let {
            // Fills the view from a show the room info already holds, without waiting for the next
            // update callback.
            onShowEntityUpdated(it)
        }
    }

    private fun onHotListChanged(rankInfo: ResponseCurrentHotListInfo?) {
        // A null response or null rank ends here, with no ranking update and no change to the
        // buff.
        val rank = rankInfo?.rank ?: return
        // Missing daily ranks are shown as 0.
        topInfoView?.updateRanking(
            hot = rankInfo.rank ?: 0,
            starRank = rankInfo.contributionDailyRank ?: 0,
            pkRank = rankInfo.pkDailyRank ?: 0
        )
        // When the end time or the factor is missing, the buff service is left as it is, neither
        // started nor reset.
        val endTime = rankInfo.doubleCardEndTime ?: return
        val factor = rankInfo.doubleCardFactor ?: return
        // start the double card buff only while its end time is still ahead of server time
        if (endTime > 0 && endTime > ServerTimeService.getInstance().serverTime) {
            // The buff runs for the time that remains. For example, endTime 10000 and serverTime
            // 4000 give start(6000, factor), while endTime 3000 resets it.
            HotValueBuffService.instance.start(endTime - ServerTimeService.getInstance().serverTime, factor)
        } else {
            HotValueBuffService.instance.reset()
        }
    }

    private fun onNobilityChanged(count: Int?) {
        // A null count is ignored, so the last non-null count stays shown.
        count ?: return
        topInfoView?.setFansCount(count)
    }

    override fun onPluginDestroy() {
        // Teardown runs in the reverse order of creation: the bus is unregistered first, so no
        // event reaches a view that is being removed.
        AppEventBus.getDefault().unregisterSafely(this)
        // Disposing clears every EventBus subscription added in onSubscribe; the composite cannot
        // accept new ones afterwards.
        disposables.dispose()
        // The view is only detached, and topInfoView keeps its reference.
        levelContainer?.removeView(topInfoView)
    }

    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onInterceptWebDialogEvent(e: LoginEvent) {
        EventBus.getInstance().post(CommonDialogInteraction("isInterceptCloseWebDialog").setData(false))
    }


    override fun usesPluginLifecycle(): Boolean {
        return enabled
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showSubtitle(subtitle: String?) {
        // A null subtitle clears the left text rather than leaving the old one.
        topInfoView?.leftFps?.text = subtitle?:""
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun selectIndex(index: Int) {
        // The index is passed through to the fans dialog unchanged.
        topInfoView?.showFansDialog(index)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setVisible(show: Boolean) {
        if(show){
            topInfoView?.show()
        }else{
            topInfoView?.hide()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showTip(tip: String?) {
        // A null tip clears the right text.
        topInfoView?.rightFps?.text = tip?:""
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRoomInfoUpdated(name: String?, cover: String?) {
        // Name and cover are applied only together; if either is null or empty, neither field
        // changes.
        if (name.isNullOrEmpty()) {
            return
        }
        if (cover.isNullOrEmpty()) {
            return
        }
        topInfoView?.binding?.liveroomStreamerName?.text = name
        // 设置头像
        topInfoView?.binding?.liveRoomPendantAvatar?.setAvatarImage(cover, "style/2x", false)

    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onHide() {
        // A hide callback opens the fans group in the view.
        topInfoView?.showFansGroup()
    }

    override fun onRefresh(force: Boolean) {
        // The force flag is handed straight to dismissDialogs.
        topInfoView?.dismissDialogs(force)
    }

    override fun onShowEntityLoaded(entity: LiveShowEntity) {
        Log.i("AudienceLantaRenTopInfoPlugin","getRoomInfoFromHttp")
        // The base handling runs first, and then the hot list for the show's user is requested;
        // that result arrives later through the currentHotList observer.
        super.onShowEntityLoaded(entity)
        vmHotList?.getCurrentAnchorHotList(entity.user.userId)
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        (activity as LiveRoomAudienceActivity).roomInfo?.let {
            topInfoView?.bind(it.getLiveShow(),it.playing)
            // The UV count is set only when visitors is non-null; otherwise the old count stays.
            it.getLiveShow()?.visitors?.let { visitors->
                topInfoView?.setUVCount(visitors)
            }
        }
    }

    override fun onExitRoom() {
        // Dialogs are force-dismissed before reset, so none stays open over a cleared view.
        topInfoView?.dismissDialogs(true)
        topInfoView?.reset()
    }

    override fun onShowEntityClosed(entity: LiveShowEntity) {
        // Closing the show makes the bar visible, whatever hide calls came before.
        topInfoView?.show()
    }

    // keeps at most 20 audiences; a new one is skipped when the list is full and its level is below the last one's
    private fun updateAudiences(isAdd: Boolean,recommendList: List<AudienceUserEntity> ?= null, audience: AudienceUserEntity ?= null) {
        // The call has three modes: add one audience, replace the list with a recommend list
        // (isAdd true with no audience), or remove an audience (isAdd false).
        if (isAdd) {
            if (audience != null) {
                // For example, with 20 entries whose last has level 5, a newcomer of level 3 is
                // skipped. One of level 7 is appended as the 21st and then trimmed back to 20.
                if (audiences.size >= 20 && audience.level < audiences.last().level) {
                    return
                }
                if (audiences.isEmpty()) {
                    audiences.add(audience)
                } else {
                    // A userId that is already listed returns early, before setAudienceList, so
                    // the view is not refreshed.
                    for (item in audiences) {
                        if (TextUtils.equals(item.userId, audience.userId)) {
                            return
                        }
                    }
                    audiences.add(audience)
                    if (audiences.size > 20) {
                        // Trimming drops the previous last entry, so the newcomer appended as the
                        // 21st stays and the list is edited in place.
                        audiences.removeAt(audiences.size - 2)
                    }
                }
            } else if (recommendList != null) {
                // Only the first 20 entries are kept, copied into a new mutable list so later
                // edits leave the notification's list untouched.
                audiences = if (recommendList.size > 20) recommendList.subList(0, 20).toMutableList() else recommendList.toMutableList()
            }
        } else {
            // Every entry whose userId matches the leaving audience is removed, and the view is
            // refreshed even when nothing matched.
            audiences.removeAll {
                audience?.userId == it.userId
            }
        }
        topInfoView?.setAudienceList(audiences)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Only room interaction notifications are handled; groupType is compared by reference, and
        // all other groups are ignored.
        if (message.groupType === PushNotificationGroupType.RoomInteraction && message.subType is RoomInteractionNotificationSubType) {
            when (message.subType) {
                RoomInteractionNotificationSubType.Audiences -> {
                    // Each cast relies on the subtype matching the event class it is paired with
                    // here.
                    val audiencesNotificationEvent =
                        message as AudiencesNotificationEvent
                    val audiencesResource: AudiencesResource =
                        audiencesNotificationEvent.resource
                    val audiences = audiencesResource.audiences
                    if (audiences != null) {
                        updateAudiences(true,recommendList = audiences)
                    }
                }
                RoomInteractionNotificationSubType.MemberEnter -> {
                    val memberEnterNotificationEvent =
                        message as MemberEnterNotificationEvent
                    // The total is updated for every entering member, including anonymous ones,
                    // before the anonymity check.
                    topInfoView?.setUVCount(memberEnterNotificationEvent.resource.totalAudiences)
                    val user = memberEnterNotificationEvent.user
                    // Anonymous or null users never enter the audience list.
                    if (user != null && !user.isAnonymous) {
                        // the channel's current anchor is not listed among the audiences
                        if(memberEnterNotificationEvent.user?.userId == (activity as LiveRoomAudienceActivity).roomInfo?.getLiveShow()?.channelData?.currAnchor?.userId){
                            return
                        }
                        updateAudiences(
                            isAdd = true,
                            audience = memberEnterNotificationEvent.getAudienceUserEntity(
                                memberEnterNotificationEvent.user?.userId
                            )
                        )
                    }
                }
                RoomInteractionNotificationSubType.MemberExit -> {
                    val memberExitNotificationEvent =
                        message as MemberExitNotificationEvent
                    // The same anonymity filter as for entering members decides whether a member
                    // is removed.
                    val user = memberExitNotificationEvent.user
                    if (user != null && !user.isAnonymous) {
                        updateAudiences(false, audience = memberExitNotificationEvent.getAudienceUserEntity())
                    }
                }
                RoomInteractionNotificationSubType.AnchorHotValue -> {
                    val anchorHotValueNotificationEvent =
                        message as AnchorHotValueNotificationEvent
                    // This applies the same ranking and buff rules as onHotListChanged, but the
                    // resource values are used directly, without the 0 defaults.
                    topInfoView?.updateRanking(
                        hot = (anchorHotValueNotificationEvent.resource as AnchorHotValueResource).hotNum,
                        starRank = anchorHotValueNotificationEvent.resource.contributionDailyRank,
                        pkRank = anchorHotValueNotificationEvent.resource.pkDailyRank
                    )
                    // The buff starts only for an end time that is positive and still ahead of
                    // server time, as in onHotListChanged; otherwise it is reset.
                    if ((anchorHotValueNotificationEvent.resource as AnchorHotValueResource).doubleCardEndTime > 0
                        && (anchorHotValueNotificationEvent.resource as AnchorHotValueResource).doubleCardEndTime > ServerTimeService.getInstance().serverTime
                    ) {
                        HotValueBuffService.instance.start(
                            (anchorHotValueNotificationEvent.resource as AnchorHotValueResource).doubleCardEndTime - ServerTimeService.getInstance().serverTime
                            , (anchorHotValueNotificationEvent.resource as AnchorHotValueResource).doubleCardFactor
                        )
                    } else {
                        HotValueBuffService.instance.reset()
                    }
                }
                else -> {}
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRelationChanged(uid: String, followed: Boolean, relation: String) {
        // Only the relation string reaches the view; uid and followed are not used here.
        topInfoView?.updateRelation(relation)
    }

}
