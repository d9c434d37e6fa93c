/*
 * Routed service that opens official-channel pages and tracks channel state shared through bus
 * events. The open methods first request camera, audio and storage permissions, then hand off to
 * ObsLiveService or to the streamer-page coroutine blocks. The bus callbacks keep
 * pushingPerformanceId current. Timestamps from live-show entities become a server-time offset
 * that getServerTimeMillis reads. init must run first to register with BusRegistry; until then no
 * event updates either field.
 */
package com.sysavik.module_av.officialchannel

import android.Manifest
import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelInfoNotify
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.officialchannel.IOfficialChannelService
import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import liveshow.LiveShowListener
import log.Logger
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import live.official.OfficialRoomConfig
import listener.RoomEventListener
import router.RouterHolder

@Route(path = "/officialchannellive/service")
class OfficialChannelService : IOfficialChannelService, IOfficialChannelInfoNotify, LiveShowListener,
    RoomEventListener {

    companion object {
        @JvmStatic
        val instance by lazy {
            RouterHolder.getInstance()
                .build("/officialchannellive/service")
                .navigation() as OfficialChannelService
        }
    }
    /**
     * Performance id of the current anchor while the channel has a stream, null otherwise or after
     * leaving the group; volatile so values written by event callbacks are seen by other threads.
     */
    @Volatile
    private var pushingPerformanceId: Long? = null
    /**
     * Server time minus elapsedRealtime, 0 until set; e.g. server time 1,000,000 at elapsed
     * 200,000 gives 800,000, so at elapsed 205,000 the server time reads 1,005,000.
     */
    @Volatile
    private var serverTimeOffset: Long = 0

    override fun openOfficialChannelObsPage(activity: FragmentActivity, newTask: Boolean, param: OfficialRoomConfig, reqUrl: Boolean) {
        Logger.d("OfficialChannelService", "[openOfficialChannelStreamerObsPage] param=${param}")
        // Main.immediate runs the request without a dispatch when already on the main thread.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main.immediate) {
            PermissionUtil.getInstance(activity)
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .execute(object : PermissionUtil.Result {
                    override fun onSuccess() {
                        // The page is opened in the main scope, not the activity's lifecycle
                        // scope; reqUrl is passed through unchanged.
                        getMainScope().launch(Dispatchers.Main) {
                            ObsLiveService.getInstance3()
                                .openOfficialChannelObsLivePage(param, reqUrl)
                        }
                    }

                    override fun onFailed() {}
                })
        }
    }

    // Stores the server time as an offset to the elapsed realtime; only the first value is kept
    override fun setChannelId(value: Long) {
        // A value that yields a non-positive offset, e.g. 100 at elapsed 5,000, is stored as
        // -4,900 and leaves the guard open for the next call.
        if (serverTimeOffset <= 0L) {
            Logger.d("OfficialChannelService", "set official server time is $value")
            serverTimeOffset = value - SystemClock.elapsedRealtime()
        }
    }

    fun getPushingPerformanceId(): Long? {
        return pushingPerformanceId
    }

    // Falls back to the device clock until a server time has been received
    fun getServerTimeMillis(): Long {
        return if (serverTimeOffset > 0) {
            // elapsedRealtime is monotonic, so the result does not move when the device wall clock
            // is changed.
            serverTimeOffset + SystemClock.elapsedRealtime()
        } else {
            System.currentTimeMillis()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onEnterOrExitMimoGroup(enter: Boolean, ls: LiveShowEntity) {
        // Only exiting clears the id; entering keeps the old value until the next entity or notify
        // event replaces it.
        if (!enter) {
            pushingPerformanceId = null
            Logger.d("OfficialChannelService", "[onExitRoom] pushingPerformanceId=$pushingPerformanceId")
        }
    }

    override fun openOfficialChannelPage(
        activity: FragmentActivity,
        newTask: Boolean,
        param: OfficialRoomConfig
    ) {
        // Runs OpenStreamerPageCoroutine as the coroutine body without waiting for its result.
        activity.lifecycle.getLifecycleScope().launch(
            Dispatchers.Main.immediate,
            block = OpenStreamerPageCoroutine(param, activity, newTask)
        )
    }

    fun openAudiencePage(uid: String?) {
        Logger.d("OfficialChannelService", "[openOfficialChannelAudiencePage] uid=$uid")
        // A null uid is passed into the entity unchanged.
        val basicUserEntity = BasicUserEntity().apply {
            this.userId = uid
        }
        ShowMeNavigator.getInstance().openLiveRoomForUser(basicUserEntity)
    }

    override suspend fun openOfficialChannelStreamerPageSuspend(
        activity: FragmentActivity,
        newTask: Boolean,
        param: OfficialRoomConfig,
        onFinally: (() -> Unit)?
    ): Boolean {
        // OpenStreamerPageSuspendCoroutine is the block run on the main thread, and its Boolean is
        // returned to the caller.
        return withContext(
            Dispatchers.Main.immediate,
            OpenStreamerPageSuspendCoroutine(param, activity, onFinally, newTask)
        )
    }

    override fun init(context: Context?) {
        // Without this registration the @Subscribe methods receive nothing, so
        // pushingPerformanceId and the time offset stay unset.
        BusRegistry.register(this)
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onGetLiveShowEntity(
        entity: LiveShowEntity,
        isStreamer: Boolean
    ) {
        // Passes through setChannelId, so only the first positive offset is kept.
        entity.channelData?.timestamp?.let {
            setChannelId(it.toLong())
        }
        // A channel without a stream sets the id to null, overwriting any earlier value.
        pushingPerformanceId = entity.channelData?.takeIf { it.stream != null }?.currAnchor?.performanceId
        Logger.d("OfficialChannelService", "[onGetLiveShowEntity] pushingPerformanceId=$pushingPerformanceId")
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onOfficialChannelInfoNotify(data: OfficialChannelData) {
        // The same stream rule as onGetLiveShowEntity; whichever event arrives last decides the
        // id.
        pushingPerformanceId = data.takeIf { it.stream != null }?.currAnchor?.performanceId
        Logger.d("OfficialChannelService", "[onOfficialChannelInfoNotify] pushingPerformanceId=$pushingPerformanceId")
    }

    override suspend fun openOfficialChannelStreamerObsPageSuspend(
        activity: FragmentActivity,
        newTask: Boolean,
        param: OfficialRoomConfig,
        onFinally: (() -> Unit)?
    ): Boolean {
        return withContext(Dispatchers.Main.immediate) {
            // Suspends until one of the permission callbacks resumes the continuation; each
            // callback resumes it once.
            return@withContext suspendCancellableCoroutine { continuation -> 
                Logger.d("OfficialChannelService","[openOfficialChannelStreamerObsPageSuspend] param=${param}")
                PermissionUtil.getInstance(activity)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .execute(object : PermissionUtil.Result {
                        override fun onFailed() {
                            // onFinally runs before the result in both branches; a refusal yields
                            // false.
                            onFinally?.invoke()
                            continuation.resume(false)
                        }
            
                        override fun onSuccess() {
                            // onFinally runs before the OBS page opens; the caller then gets the
                            // Boolean from openOfficialChannelObsLivePageSuspend, resumed from the
                            // main scope.
                            onFinally?.invoke()
                            getMainScope().launch(Dispatchers.Main) {
                                continuation.resume(ObsLiveService.getInstance3().openOfficialChannelObsLivePageSuspend(param))
                            }
                        }
                    })
            }
        }
    }
}
