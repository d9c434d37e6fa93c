/*
 * Keeps track of every play and push stream proxy it builds, and leaves subclasses only the job of
 * creating the underlying player or pusher. The public create methods make an empty proxy and pass
 * it to the proxy overloads. Those overloads add the proxy to a set, attach the stream built by
 * the subclass, and register a destroy listener that takes the proxy out of the set again.
 * playStreamList and pushStreamList return those same sets as plain Set views, so they reflect
 * later additions and removals.
 */
package com.learn.murphy.impl

import app.push.PlayStreamConfig
import app.push.PushStreamConfig
import com.learn.murphy.LiveSdkModule
import com.learn.murphy.inner.LivePlayStreamProxy
import com.learn.murphy.inner.LivePushStreamProxy
import com.learn.murphy.inner.StreamManager
import live.stream.LivePlayer
import live.stream.LivePusher
import live.stream.LiveStreamFactory

abstract class AbstractLiveStreamFactory : LiveStreamFactory, StreamManager {

    @JvmField
    protected val playStreams = mutableSetOf<LivePlayStreamProxy>()
    @JvmField
    protected val pushStreams = mutableSetOf<LivePushStreamProxy>()

    /**
     * 创建一个 default 的拉流内容
     */
    override fun createLivePlayStream(config: PlayStreamConfig?): LivePlayer {
        val stream = LivePlayStreamProxy(null)
        createLivePlayStream(stream, config)
        return stream
    }

    /**
     * 创建一个 default 的推流内容
     */
    override fun createLivePushStream(config: PushStreamConfig): LivePusher {
        val stream = LivePushStreamProxy(null)
        createLivePushStream(stream, config)
        return stream
    }

    final override val playStreamList: Set<LivePlayStreamProxy>
        get() = playStreams

    final override val pushStreamList: Set<LivePushStreamProxy>
        get() = pushStreams

    /**
     * The proxy is added to the set before innerCreateLivePlayStream runs, so it is already listed
     * while the subclass builds the stream.
     */
    override fun createLivePlayStream(poxy: LivePlayStreamProxy, config: PlayStreamConfig?) {
        playStreams.add(poxy)
        val stream = innerCreateLivePlayStream(config)
        poxy.setStream(stream)
        // The listener removes whatever value it is called with, so the entry is dropped only when
        // that value is the registered proxy itself.
        poxy.listenerOnDestory.add{
            playStreams.remove(it)
        }
    }

    override fun createLivePushStream(poxy: LivePushStreamProxy, config: PushStreamConfig) {
        pushStreams.add(poxy)
        val stream = innerCreateLivePushStream(config)
        // Only the push path passes the raw stream to LiveSdkModule.eventCallback, when one is
        // set, and it does so before the proxy gets the stream.
        LiveSdkModule.eventCallback?.invoke(stream)
        poxy.setStream(stream)
        poxy.listenerOnDestory.add {
            pushStreams.remove(it)
        }
    }

    abstract fun innerCreateLivePlayStream(config: PlayStreamConfig?): LivePlayer
    abstract fun innerCreateLivePushStream(config: PushStreamConfig): LivePusher
}
