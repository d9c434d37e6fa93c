/*
 * Rebuilds play and push sessions during a live SDK switch. On the main thread it picks the SDK
 * type from the channel code. It builds two hooks that rewrite each session's URLs from the map,
 * keyed by the session's custom tag, and passes them to MurphyModule.cutLiveSdk. Each hook
 * restarts its session only when a URL changed or the callback reports a timeout. The caller's
 * context hooks see every rewritten state before any restart.
 */
package com.sysavik.module_av.mlvb.murphy

import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange.ResourcePK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.stream.LivePlayer
import live.stream.LivePusher
import net.telrira.lib.getLifecycleScope
import app.push.PlayStreamState
import app.push.PushConfig
import app.push.PushStreamConfig

class RePushPullStreamHandler {
    companion object {
        @JvmStatic
        fun onRePullStream(
            activity: FragmentActivity,
            channelType: Int,
            map: MutableMap<String, ResourcePK.Stream>,
            onGetPushStreamConfig: ((streamId: String, defaultRes: PushStreamConfig?) -> PushStreamConfig?)?,
            onHookPlayStreamConext: ((context: PlayStreamState) -> Unit)?,
            onHookPushStreamConext: ((context: PushConfig) -> Unit)?
        ) {

            // The work is launched from the scope taken from the activity's lifecycle and runs on
            // the main dispatcher.
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                // 1) 解析映射
                val type = channelType.fromCode() ?: MurphyModule.currentSdkType
                // An unmapped code falls back to the module's current SDK type, and if that is
                // also null no switch is requested.
                if (type == null) {
                    return@launch
                }
                // 2) 构造播放/推流的重开回调并注入
                val playHook: (LivePlayer, isTimeOut: Boolean, PlayStreamState?) -> Unit = { play, isTimeOut, d1 ->
                    var playFlag = false
                    d1?.let { state ->
                        val customTag = state.customTag
                        if (!customTag.isNullOrEmpty()) {
                            val stream = map[customTag]
                            if (stream != null) {
                                // A timeout always forces a restart. Otherwise either pull URL
                                // differing counts as a change, e.g. the same flv URL with a new
                                // acc URL.
                                var isChange = isTimeOut
                                if (!isTimeOut) {
                                    if (state.playUrl != stream.flvPullUrl || state.accPlayUrl != stream.accPullUrl) {
                                        isChange = true
                                    }
                                }
                                // URLs are written even when unchanged, so the caller's hook and
                                // any restore see the map's values.
                                state.playUrl = stream.flvPullUrl
                                state.accPlayUrl = stream.accPullUrl
                                onHookPlayStreamConext?.invoke(state)
                                // Without a change the state is still updated and hooked, but the
                                // player is not restored.
                                if (isChange) {
                                    play.restoreContext(state)
                                }
                                playFlag = true
                            }
                        }
                    }
                    if (!playFlag && isTimeOut && d1 != null) {
                        onHookPlayStreamConext?.invoke(d1)
                        play.restoreContext(d1)
                    }
                }
                val pushHook: (LivePusher, isTimeOut: Boolean, PushConfig?) -> Unit = { push, isTimeOut, g ->
                    var pushflag = false
                    g?.let { context ->
                        val customTag = context.customTag
                        if (!customTag.isNullOrEmpty()) {
                            val stream = map[customTag]
                            if (stream != null) {
                                // An empty push URL in the map is handled like a missing stream,
                                // which leaves it to the timeout fallback below.
                                stream.pushUrl.let { pushUrl ->
                                    if (pushUrl.isNotEmpty()) {
                                        // Same rule as playback: a timeout always restores,
                                        // otherwise only a differing push URL does.
                                        var isChange = isTimeOut
                                        if (!isTimeOut) {
                                            if (context.pushUrl != pushUrl) {
                                                isChange = true
                                            }
                                        }
                                        context.pushUrl = pushUrl
                                        onHookPushStreamConext?.invoke(context)
                                        if (isChange) {
                                            push.restoreContext(context)
                                        }
                                        pushflag = true
                                    }
                                }
                            }
                        }
                    }
                    if (!pushflag && isTimeOut && g != null) {
                        onHookPushStreamConext?.invoke(g)
                        push.restoreContext(g)
                    }
                }
                // Hands over both hooks and the config callback; cutLiveSdk decides when they are
                // invoked.
                MurphyModule.cutLiveSdk(
                    newSdkType = type,
                    onGetPushStreamConfig = onGetPushStreamConfig,
                    onRestorePlay = playHook,
                    onRestorePush = pushHook,
                )
            }
        }
    }
}
