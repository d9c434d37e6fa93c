/*
 * Exposes the current push and play proxies as read-only sets, and creation calls that take a
 * proxy along with a config; the play config may be null.
 */
package com.learn.murphy.inner

import app.push.PlayStreamConfig
import app.push.PushStreamConfig

//作为业务层（目前的ui层），可以看到的 推拉流资源
interface StreamManager {
    val pushStreamList: Set<LivePushStreamProxy>
    val playStreamList: Set<LivePlayStreamProxy>

    fun createLivePushStream(poxy: LivePushStreamProxy, config: PushStreamConfig)
    fun createLivePlayStream(poxy: LivePlayStreamProxy, config: PlayStreamConfig?)
}
