/*
 * Creates pushers and players for one SdkType; the play config is optional and defaults to null.
 */
package live.stream

import app.push.PlayStreamConfig
import app.push.PushStreamConfig
import app.push.SdkType

/**
 * 直播推流/播放
 */
interface LiveStreamFactory{
    val sdkType: SdkType

    fun version(): String

    suspend fun destoryAll();

    fun createLivePushStream(config : PushStreamConfig): LivePusher

    fun createLivePlayStream(config : PlayStreamConfig? = null): LivePlayer

}
