/*
 * Wraps LiveSdkModule in a single shared object. On first access it registers with EventBus,
 * forces RoomLiveCfgMgr to load, and installs an SDK factory and a play-stream filter. The switch
 * and ensure calls hand work to LiveSdkModule and then post the type read back from it to
 * sdkTypeLiveData, so observers see the type actually held. The enter and leave room events keep
 * currentRoomId in step on the main thread.
 */
package com.sysavik.module_av.mlvb.murphy

import android.content.Context
import app.events.EnterRoomEvent
import app.events.LeaveRoomEvent
import app.push.PlayStreamState
import app.push.PushConfig
import app.push.PushStreamConfig
import app.push.SdkType
import push.TencentInitConfig as TencentSdkInitCfg
import push.ZegoInitConfig as ZegoSdkInitCfg
import kotlin.Function3
import com.learn.murphy.LiveSdkModule
import com.sysavik.lib_common.util.MurphyKeyEnv
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mlvb.murphy.zego.MyZegoLiveSdk
import live.stream.LivePlayer
import live.stream.LivePusher
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MurphyModule {
    /**
     * Gets a value after each switch or ensure call; that value is null when no SDK exists.
     */
    val sdkTypeLiveData = SafeLiveData<SdkType>()
    /**
     * Holds the owner uid of the room that was entered, or empty when no room is open; only the
     * event handlers below write it.
     */
    var currentRoomId :String = ""
        private set

    init {
        EventBus.getDefault().register(this)
        // 确保RoomLiveCfgMgr已初始化
        RoomLiveCfgMgr
        LiveSdkModule.apply {
            // Only Zego gets an instance built here; every other type gives null from this
            // factory.
            sdkFactory = {
                when (it) {
                    SdkType.Zego -> MyZegoLiveSdk.create()
                    else -> null
                }
            }
            streamFilter = { RoomLiveCfgMgr.isH264PlayUrl(it)}
        }
    }


    suspend fun cutLiveSdk(
        newSdkType:SdkType,
        onGetPushStreamConfig: ((String, PushStreamConfig?) -> PushStreamConfig?)?,
        onRestorePlay: Function3<LivePlayer, Boolean, PlayStreamState, Unit>?,
        onRestorePush: Function3<LivePusher, Boolean, PushConfig, Unit>?
    ) {
        Logger.debug("rePull", "[cutLiveSdk] ${currentSdkType} => $newSdkType")
        LiveSdkModule.cutLiveSdk(
            newSdkType,
            onGetPushStreamConfig,
            onRestorePlay,
            onRestorePush
        )
        // Posts the type read back after the switch rather than newSdkType, so a switch that did
        // not take effect still shows the real type.
        sdkTypeLiveData.postValue(currentSdkType)
    }

    val currentSdkType: SdkType? get() = LiveSdkModule.getSdkType()
    val sdkName: String get() = LiveSdkModule.getVersion() ?: ""
    /**
     * Gives -1 when no SDK is current.
     */
    val sdkTypeId: Int get() = currentSdkType?.let { SdkTypeMapper.toCode(it) } ?: -1
    suspend fun getLiveSdk() = LiveSdkModule.liveSdk()
    fun initSdk(context: Context) {
        LiveSdkModule.init(
            context,
            ZegoSdkInitCfg(MurphyKeyEnv.config.appId, MurphyKeyEnv.config.appSign),
            RoomLiveCfgMgr.let {
                TencentSdkInitCfg(
                    it.liveLicenseUrl,
                    it.liveKey
                )
            }
        )
    }

    suspend fun makeSureCurrentLiveSdk(sdkType: SdkType?) {
        // With a type given, a new SDK is made only when it differs from the current one. With
        // null, TencentLiteAvSdkV2 is made only if none exists, so for example a current Zego SDK
        // is kept.
        sdkType?.let {
            if (currentSdkType != sdkType)
                LiveSdkModule.createLiveSdk(sdkType)
        } ?: run {
            if (currentSdkType == null)
                LiveSdkModule.createLiveSdk(SdkType.TencentLiteAvSdkV2)
        }
        sdkTypeLiveData.postValue(currentSdkType)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoom(event: EnterRoomEvent) {
        currentRoomId = event.ownerUid
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoom(event: LeaveRoomEvent) {
        currentRoomId = ""
    }
}
