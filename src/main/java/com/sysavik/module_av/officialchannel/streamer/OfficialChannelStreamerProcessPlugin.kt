/*
 * Runs an official-channel live broadcast for the streamer activity. On prepare it may start live
 * automatically from the official config carried in the activity intent. startLive and stopLive
 * send official-channel API requests on the IO dispatcher and switch to the main thread only to
 * update the activity. Room life-cycle notifications about an offline anchor close the room once a
 * current anchor exists. The intent extra "StreamerliveTypeData" is the one source of the official
 * config, and it is read both when the live starts automatically and when it is started by hand.
 */
package com.sysavik.module_av.officialchannel.streamer

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle.RoomAnchorOfflineNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.streamer.plugin.PushStreamPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomCloseStreamerFragment
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelEndLiveReq
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelStartLiveReq
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import com.sysavik.showme.av.R
import io.reactivex.disposables.Disposable
import rxbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import live.official.OfficialRoomConfig
import app.live.control.TextOverlayListener
import app.rx.BaseObserver
import net.telrira.lib.getLifecycleScope
import log.Logger
import listener.RoomNotificationListener

class OfficialChannelStreamerProcessPlugin(activity: LiveRoomStreamerActivity) :
    PushStreamPlugin(activity), RoomNotificationListener {
    private val pluginTag = "OfficialChannelStreamerProcessPlugin"

    /**
     * Listens for CommonInteraction events bound to the activity lifecycle, and also adds the
     * subscription to disposables so it is released with the plugin.
     */
    override fun onPluginCreate() {
        super.onPluginCreate()
        EventBus.getInstance().observe(CommonInteraction::class.java)
            .compose(activity.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSuccess(t: CommonInteraction) {
                    if (t.tag == "CloseActivity") {
                        // Only a "CloseActivity" interaction records the trace, passing the value
                        // 2; every other tag is ignored.
                        OfficialChannelTrace.traceStreamerUpDownLive(2)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    override fun onPrepare() {
        autoOpenOfficialLive()
    }

    private fun autoOpenOfficialLive() {
        // Auto start needs live type 2 from the intent; a missing intent or extra yields null or
        // the default 0, so nothing starts.
        if (activity.intent?.getIntExtra("StreamerliveType", 0)
            == 2
        ) {
            // The safe cast turns an absent or differently typed extra into null, and then no live
            // is started.
            val config = activity.intent?.getSerializableExtra(
                "StreamerliveTypeData"
            ) as? OfficialRoomConfig

            if (config != null) {
                // Even with a valid config, the live only starts automatically when autoLive is
                // set.
                if (config.autoLive) {
                    Logger.d(logTag, "notify auto open official channel live")
                    startLive()
                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(event: AbstractNotificationEvent<*, *, *>) {
        // Events are ignored until the room has a current anchor, so offline handling only applies
        // to a live show already in progress.
        val liveShow = activity.roomInfo?.liveShow
        val channelData = liveShow?.channelData
        val currAnchor = channelData?.currAnchor
        if (currAnchor != null) {
            if (event.groupType == PushNotificationGroupType.RoomLifeCycle &&
                event.subType is RoomLifeCycleNotificationEventSubType
            ) {
                // Only PerformanceAnchorOffline is acted on; other room life-cycle sub-types fall
                // into the empty else branch.
                when (event.subType as RoomLifeCycleNotificationEventSubType) {
                    RoomLifeCycleNotificationEventSubType.PerformanceAnchorOffline -> {
                        val offlineEvent = event as RoomAnchorOfflineNotificationEvent
                        Logger.d(
                            logTag,
                            "receive event [RoomLifeCycle, PerformanceAnchorOffline] offline anchorId=${offlineEvent.getResource()?.anchorId} liveCode=${offlineEvent.getResource()?.liveCode} myuid=${UserProfileCache.getInstance().userId} curLiveCode=${currAnchor?.liveCode}"
                        )
                        // Close the room when this user or the current live show went offline
                        if (offlineEvent.getResource()?.anchorId == UserProfileCache.getInstance().userId ||
                            offlineEvent.getResource()?.liveCode == currAnchor?.liveCode
                        ) {
                            // stopRoom(false) is only called while the activity is not already
                            // finishing.
                            if (!activity.isFinishing) {
                                activity.stopRoom(false)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Puts the close screen over the room container, passing the live code and cover, or empty
     * strings when the live entity or anchor is missing; commitAllowingStateLoss lets the
     * transaction commit even after the activity's state has been saved.
     */
    override fun showCloseFragment() {
        activity.supportFragmentManager.beginTransaction()
            .add(
                R.id.av_room_view_container,
                LiveRoomCloseStreamerFragment.newInstance(
                    getLiveEntity()?.channelData?.currAnchor?.liveCode
                        ?: "",
                    getLiveEntity()?.cover ?: "",
                    liveEnded
                )
            ).commitAllowingStateLoss()
    }

    override fun startLive() {
        // Without a preview controller there is no title or cover to send, so the call does
        // nothing.
        val previewController = previewController ?: return
        // Checking the extra's type first keeps the hard cast that follows from throwing.
        if (activity.intent?.getSerializableExtra("StreamerliveTypeData") !is OfficialRoomConfig) {
            return
        }
        val param = activity.intent?.getSerializableExtra(
            "StreamerliveTypeData"
        ) as OfficialRoomConfig

        // The request runs on IO, and only a response that carries data switches to Main to show
        // the live show; a failed or empty response leaves the screen as it was.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val response =
                OfficialChannelApiProvider.api.reqStartLive(
                    OfficialChannelStartLiveReq().apply {
                        title = previewController.getRoomTitle()
                        coverId = previewController.getRoomCover()
                        userId = UserProfileCache.getInstance().userId
                        channelType = MurphyModule.sdkTypeId
                        officialId = param.officialId
                        officialLiveCode = param.officialLiveCode
                        officialMode = param.officialMode
                    }
                )
            response.dataOrNull()?.let {
                withContext(Dispatchers.Main) {
                    activity.showLiveShow(it)
                }
            }
        }
    }

    override fun stopLive(closeFromUser: Boolean) {
        // Without a live show there is nothing to end, so the call returns at once, before any
        // overlay is shown.
        val liveShow = activity.roomInfo?.liveShow ?: return
        if (closeFromUser) {
            // For a close started by the user, the text overlay is shown before the end request,
            // and onTap is called after the request finishes, whether or not it returned a result.
            BusRegistry.create(TextOverlayListener::class.java).showText(null, true)
        }
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val response = OfficialChannelApiProvider.api.reqEndLive(
                OfficialChannelEndLiveReq(
                    liveShow.channelData?.currAnchor?.liveCode,
                    liveShow.channelData?.channel?.officialId,
                    liveShow.channelData?.channel?.officialLiveCode,
                    liveShow.mode
                )
            )
            // onRoomDestroyed runs on Main only when the user closed the room and the end request
            // returned a result.
            response.resultOrNull()?.let {
                if (closeFromUser) {
                    withContext(Dispatchers.Main) {
                        activity.onRoomDestroyed()
                    }
                }
            }
            if (closeFromUser) {
                BusRegistry.create(TextOverlayListener::class.java).onTap()
            }
        }

    }

    override val logTag: String
        get() = pluginTag

    /**
     * Polling starts only once a current anchor exists, and it uses that anchor's live code.
     */
    override fun startStreamAlivePolling() {
        getLiveEntity()?.channelData?.currAnchor?.let {
            activity.presenter.startStreamAlivePolling(it.liveCode)
        }
    }
}
