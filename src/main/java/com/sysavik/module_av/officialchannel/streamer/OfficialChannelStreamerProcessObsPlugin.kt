/*
 * Runs an official-channel live room through the OBS streaming flow by extending
 * StreamerObsLivePlugin and overriding its hooks for starting a show, closing the room and showing
 * the close page. Start and end requests go to the official-channel API on the IO dispatcher
 * inside the activity's lifecycle scope, and switch to Main only to update the activity. The
 * OfficialRoomConfig read from the intent extra "StreamerliveTypeData" drives both the start
 * request and the completion refresh; without it those hooks do nothing. Bus events and
 * room-lifecycle notifications are watched so the room stops when its anchor goes offline and a
 * close is traced.
 */
package com.sysavik.module_av.officialchannel.streamer

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle.RoomAnchorOfflineNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import com.sysavik.module_av.mlvb.streamer.obslive.plugin.StreamerObsLivePlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomCloseStreamerFragment
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelEndLiveReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelStartObsLiveReq
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import com.sysavik.showme.av.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.official.OfficialRoomConfig
import net.telrira.lib.lifecycleScope
import app.live.control.TextOverlayListener
import app.rx.BaseObserver
import rxbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import log.Logger
import com.sysavik.module_av.mlvb.streamer.obslive.fragment.ObsLivePreviewFragment
import listener.RoomNotificationListener

/**
 * Description：官方频道开播Obs插件
 *
 */
class OfficialChannelStreamerProcessObsPlugin(activity: LiveRoomStreamerActivity) :
    StreamerObsLivePlugin(activity),
    RoomNotificationListener {
    /**
     * Overrides the inherited tag so every Logger call in this plugin, including the offline-event
     * log, is labelled with this class name.
     */
    override val logTag: String = "OfficialChannelStreamerProcessObsPlugin"

    override fun onPluginCreate() {
        super.onPluginCreate()
        // The subscription is bound to the activity lifecycle and also kept in disposables, so it
        // ends with whichever of the two comes first.
        EventBus.getInstance()
            .observe(CommonInteraction::class.java)
            .compose(this@OfficialChannelStreamerProcessObsPlugin.activity.bindToLifecycle<CommonInteraction>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSuccess(result: CommonInteraction) {
                    // Only the "CloseActivity" tag is traced; every other CommonInteraction event
                    // is ignored.
                    if (result.tag == "CloseActivity") {
                        // The argument 2 is passed as given and is not interpreted here.
                        OfficialChannelTrace.traceStreamerUpDownLive(2)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    disposables.add(disposable)
                }
            })
    }

    /**
     * Runs on the main thread, so the call to stopRoom below does not need a dispatcher switch.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        val roomInfo = activity.roomInfo
        // The event is dropped unless the room has a live show, channel data and a current anchor,
        // because the anchor's liveCode is needed for the match below.
        val liveShow = roomInfo?.liveShow ?: return
        val channelData = liveShow.channelData ?: return
        val currAnchor = channelData.currAnchor ?: return
        if (message.groupType != PushNotificationGroupType.RoomLifeCycle) {
            return
        }
        // subType is checked with "is" before the equality test, so a subtype from another group
        // never reaches the cast on the next step.
        if (message.subType !is RoomLifeCycleNotificationEventSubType) {
            return
        }
        if (message.subType != RoomLifeCycleNotificationEventSubType.PerformanceAnchorOffline) {
            return
        }
        // The cast is unchecked, so it relies on every PerformanceAnchorOffline event being a
        // RoomAnchorOfflineNotificationEvent.
        val offlineEvent = message as RoomAnchorOfflineNotificationEvent
        Logger.d(
            logTag,
            "receive event [RoomLifeCycle, PerformanceAnchorOffline] offline " +
                "anchorId=${offlineEvent.resource?.anchorId} " +
                "liveCode=${offlineEvent.resource?.liveCode} " +
                "myuid=${UserProfileCache.getInstance().uid} " +
                "curLiveCode=${currAnchor.liveCode}"
        )
        //收到主播下播的通知 且通知的主播直播间和当前主播一致 直接退出
        if (offlineEvent.resource?.anchorId == UserProfileCache.getInstance().uid ||
            offlineEvent.resource?.liveCode == currAnchor?.liveCode
        ) {
            // Either condition is enough: an anchorId equal to the local uid or a liveCode equal
            // to the current anchor's stops the room. isFinishing prevents a second stop while the
            // activity is already closing.
            if (!activity.isFinishing) {
                activity.stopRoom(false)
            }
        }
    }

    override fun showLiveRoomCloseFragment() {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val viewId = R.id.av_room_view_container
        // Missing liveCode or cover fall back to empty strings, and commitAllowingStateLoss lets
        // the page be added even after the activity state has been saved.
        transaction.add(
            viewId,
            LiveRoomCloseStreamerFragment.newInstance(
                currentLiveShowEntity?.channelData?.currAnchor?.liveCode ?: "",
                currentLiveShowEntity?.cover ?: "",
                playError
            )
        ).commitAllowingStateLoss()
    }

    override fun createLiveShowEntity(coverId: String?, title: String?) {
        val activity = this.activity
        val intent = activity.intent
        val reqStartInfoBean =
            intent?.getSerializableExtra("StreamerliveTypeData") as? OfficialRoomConfig ?: return
        activity.lifecycle.lifecycleScope.launch(Dispatchers.IO) {
            val rsp = (
                OfficialChannelApiProvider.api.reqStartObsLive(
                    OfficialChannelStartObsLiveReq().apply {
                        this.coverId = coverId
                        this.title = title
                        // The transaction id comes from the OBS service, which ties this start
                        // request to the current OBS session.
                        obsTransactionId = ObsLiveService.getInstance3().getObsTransactionId()
                        userId = UserProfileCache.getInstance().uid
                        officialId = reqStartInfoBean.officialId
                        officialLiveCode = reqStartInfoBean.officialLiveCode
                        mode = reqStartInfoBean.officialMode
                    }
                )
            ).dataOrNull()
            // A null result from dataOrNull means no show is displayed and no error is surfaced
            // here.
            if (rsp != null) {
                withContext(Dispatchers.Main) {
                    activity.showLiveShow(rsp)
                }
            }
        }
    }

    override fun closeLiveRoom(closeFromUser: Boolean) {
        val roomInfo = activity.roomInfo
        val liveShow = roomInfo?.liveShow ?: return
        // An already destroyed show returns early, so a second close sends no extra end request.
        if (liveShow.isHasDestroy) {
            return
        }
        if (closeFromUser) {
            // showText(null, true) is called only for user-started closes and is paired with onTap
            // at the end of the coroutine.
            BusRegistry.create(TextOverlayListener::class.java).showText(null, true)
        }
        activity.lifecycle.lifecycleScope.launch(Dispatchers.IO) {
            val rsp = OfficialChannelApiProvider.api.reqEndLive(
                OfficialChannelEndLiveReq(
                    liveShow.channelData?.currAnchor?.liveCode,
                    liveShow.channelData?.channel?.officialId,
                    liveShow.channelData?.channel?.officialLiveCode,
                    liveShow.mode
                )
            ).resultOrNull()
            // onRoomDestroyed runs only when the end request returned a result and the user
            // started the close; other closes leave teardown to the caller.
            if (rsp != null) {
                if (closeFromUser) {
                    withContext(Dispatchers.Main) {
                        activity.onRoomDestroyed()
                    }
                }
            }
            // onTap runs whether or not the request succeeded, so the overlay shown earlier is
            // always answered.
            if (closeFromUser) {
                BusRegistry.create(TextOverlayListener::class.java).onTap()
            }
        }
    }

    /** The OBS preview page now shown, if any. */
    internal fun 拿到当前页(): ObsLivePreviewFragment? =
        activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBS_LIVE_PREVIEW") as? ObsLivePreviewFragment

    /**
     * Reads the same intent config as createLiveShowEntity and does nothing if it is missing.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onComplete() {
        val activity = this.activity
        val intent = activity.intent
        val reqStartInfoBean =
            intent?.getSerializableExtra("StreamerliveTypeData") as? OfficialRoomConfig ?: return
        // The refresh work runs on IO within the activity lifecycle scope and is given both the
        // config and this plugin.
        activity.lifecycle.lifecycleScope.launch(
            Dispatchers.IO,
            block = OnClickRefreshCoroutine(reqStartInfoBean, this@OfficialChannelStreamerProcessObsPlugin)
        )
    }
}
