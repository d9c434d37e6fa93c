/*
 * Creates Tencent LiteAV players and pushers for the shared stream factory and reports the SDK
 * version. destoryAll switches to the UI thread through sureCallInUI, empties the factory's play
 * and push stream lists, then runs each registered suspend destroy listener.
 */
package com.learn.murphy.impl.tx.v2

import com.learn.murphy.framework.coroutine.sureCallInUI
import com.learn.murphy.impl.AbstractLiveStreamFactory
import com.tencent.rtmp.TXLiveBase
import app.push.PlayStreamConfig
import app.push.PushStreamConfig
import app.push.SdkType
import app.licence.LicenceInitializer
import live.stream.LivePlayer
import live.stream.LivePusher
import log.Logger

/**
 * 腾讯云直播SDK
 */
open class TencentLiveSdkImplV2(
) : AbstractLiveStreamFactory() {

    companion object {
        // Referencing the object makes sure it is initialized when this class loads
        init {
            LicenceInitializer
        }
    }

    protected open val logTag = "TencentLiveSdkImplV2"

    override val sdkType: SdkType = SdkType.TencentLiteAvSdkV2

    override fun innerCreateLivePlayStream(config: PlayStreamConfig?): LivePlayer {
        // A null config is replaced by a default PlayStreamConfig, so the player always receives
        // one.
        return TencentLiveRoomStreamPlayV2.create2(
            this, config ?: PlayStreamConfig()
        )
    }

    override fun innerCreateLivePushStream(config: PushStreamConfig): LivePusher {
        return TencentLiveStreamPusher.create(this, config)
    }

    override fun toString(): String {
        return "playStreams=${playStreams.size} " +
                "pushStreams=${pushStreams.size} " +
                "listenerOnDestory=${listenerOnDestory.size}"
    }

    override fun version(): String {
        return TXLiveBase.getSDKVersionStr().orEmpty()
    }

    val listenerOnDestory = mutableListOf<suspend () -> Unit>()

    override suspend fun destoryAll() {
        Logger.d(logTag, "[destoryAll] ${this}")
        sureCallInUI {
            playStreams.clear()
            pushStreams.clear()

            // The listeners are copied and the list is cleared before any of them runs, so a
            // listener that edits the list cannot disturb the loop, and no listener runs twice
            // from one call.
            listenerOnDestory.toList().also {
                listenerOnDestory.clear()
            }.forEach {
                it()
            }
            // Drops any listener registered while the loop above was running.
            listenerOnDestory.clear()
        }
    }
}
