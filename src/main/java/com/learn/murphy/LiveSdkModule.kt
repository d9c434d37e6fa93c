/*
 * Holds the one active LiveStreamFactory behind the live-streaming facade and lets callers create
 * it or replace it with another SdkType. init stores the context and both vendor configs before
 * anything else. createLiveSdk, cutLiveSdk and the guarded liveSdk() read all go through one
 * shared CoroutineMutexTasker, and create and cut also pass through sureCallInUI. Switching saves
 * each play and push proxy's state from the old factory, rebuilds the proxies on the new one, and
 * returns them through restore callbacks.
 */
package com.learn.murphy

import android.content.Context
import app.licence.LicenceInitializer
import app.push.PlayStreamState
import app.push.PushConfig
import app.push.PushStreamConfig
import app.push.SdkType
import push.TencentInitConfig
import push.ZegoInitConfig
import com.learn.murphy.framework.coroutine.CoroutineMutexTasker
import com.learn.murphy.framework.coroutine.sureCallInUI
import com.learn.murphy.impl.tx.v2.TencentLiveSdkImplV2
import com.learn.murphy.impl.zego.ZegoLiveSdkImpl
import com.learn.murphy.inner.LivePlayStreamProxy
import com.learn.murphy.inner.LivePushStreamProxy
import com.learn.murphy.inner.StreamManager
import hardware.CodecSupport
import liteav.TencentLiveSdkImpl
import live.stream.LivePlayer
import live.stream.LivePusher
import live.stream.LiveStreamFactory

/**
 * @Description 直播管理
 */
object LiveSdkModule {

    /**
     * 应用程序上下文，需要首先设置
     */
    lateinit var applicationContext: Context

    /**
     * 腾讯直播通用配置设定
     */
    lateinit var tencentSdkInitCfg: TencentInitConfig

    /**
     * 即构直播通用配置设定
     */
    lateinit var zegoSdkInitCfg: ZegoInitConfig

    /**
     * Records the requested type, set even when sdkFactory supplies the factory, so it can differ
     * from the factory's own sdkType, which cutLiveSdk compares against.
     */
    @Volatile
    private var currentSdkType: SdkType? = null

    /**
     * Taken from version() each time a factory is built; null until the first one exists.
     */
    @Volatile
    private var sdkVersion: String? = null

    /**
     * sdk的回调，参数为推流对象
     */
    val eventCallback = null as ((pusher: LivePusher) -> Unit)?

    /**
     * 获取当前的SDK类型
     */
    fun getSdkType(): SdkType? {
        return currentSdkType
    }

    /**
     * 获取当前SDK版本号
     */
    fun getVersion(): String? {
        return sdkVersion
    }

    /**
     * 在SDK即将创建，也就是_createLiveSdk会执行该回调，如果回调中返回null，还会采用默认实现的方式，否则为设置的factory实现
     */
    var sdkFactory = null as ((sdkType: SdkType) -> LiveStreamFactory?)?

    @Volatile
    private var liveSdk = null as LiveStreamFactory?

    /**
     * 获取真实的直播sdk类，可能为null
     */
    internal val currentLiveSdk: LiveStreamFactory?
        get() {
            return liveSdk
        }

    /**
     * 获取具体工作的sdk，为内部的liveSdk转成类型,可能为null
     */
    private val innerSdkOrNull: StreamManager?
        get() {
            // Null both when no factory exists and when the factory is not a StreamManager; in
            // either case cutLiveSdk finds no streams to save or recreate.
            return liveSdk as? StreamManager
        }

    /**
     * 拉流过滤函数
     */
    @Volatile
    var streamFilter =null as ((streamId: String) -> Boolean)?

    /**
     * 内部切换直播推拉流api调用，确保不会被互相打断，形成顺序性
     */
    private val coroutineRunner = CoroutineMutexTasker()

    /**
     * 初始化sdk，需要配置sdk类型，SdkType
     */
    private suspend fun _createLiveSdk(sdkType: SdkType) {
        currentSdkType = sdkType
        // The old factory is torn down before the new one is built, so proxies should already be
        // detached, as cutLiveSdk does.
        liveSdk?.destoryAll()
        // A non-null result from sdkFactory wins; a null result falls through to the built-in
        // choice, so Zego with a hook returning null yields ZegoLiveSdkImpl, and any unlisted type
        // falls back to TencentLiveSdkImpl.
        val externalFactory = sdkFactory?.invoke(sdkType)
        val factory = externalFactory ?: when (sdkType) {
            SdkType.TencentLiteAvSdk -> {
                //初始化腾讯视频云服务
                TencentLiveSdkImpl()
            }

            SdkType.Zego -> {
                ZegoLiveSdkImpl()
            }

            SdkType.TencentLiteAvSdkV2 -> {
                TencentLiveSdkImplV2()
            }
            else -> TencentLiveSdkImpl()
        }
        liveSdk = factory
        sdkVersion = factory.version()
    }

    /**
     * 创建sdk，会根据不同的类型进行处理
     */
    suspend fun createLiveSdk(sdkType: SdkType) {
        sureCallInUI {
            coroutineRunner.runTask {
                _createLiveSdk(sdkType)
            }
        }
    }

    /**
     * 切换新的SDK类型
     */
    suspend fun cutLiveSdk(
        newSdkType: SdkType,
        onGetPushStreamConfig: ((String, PushStreamConfig?) -> PushStreamConfig?)?,
        onRestorePlay: ((LivePlayer, Boolean, PlayStreamState) -> Unit)?,
        onRestorePush: ((LivePusher, Boolean, PushConfig) -> Unit)?,

        ) {
        sureCallInUI {
            coroutineRunner.runTask {
                // The comparison uses the current factory's sdkType. With no factory it is true
                // and a full rebuild runs; with the same type, the proxies stay bound and only the
                // restore callbacks fire.
                val playWidgets = mutableListOf<Pair<LivePlayStreamProxy, PlayStreamState>>()
                val pushWidgets =
                    mutableListOf<Pair<LivePushStreamProxy, PushConfig>>()
                //先保存旧sdk的数据和状态
                val isCutSdk = currentLiveSdk?.sdkType != newSdkType
                val playWidgetsTemp  = innerSdkOrNull?.playStreamList
                playWidgetsTemp?.forEach {
                    it.context?.run {
                        // When switching, the state is copied rather than shared; proxies whose
                        // context is null are skipped and never restored.
                        playWidgets.add(it to (if (isCutSdk) copy() else this))
                    }
                }
                val pushWidgetsTemp  = innerSdkOrNull?.pushStreamList
                pushWidgetsTemp?.forEach {
                    it.ctx?.run {
                        pushWidgets.add(it to if (isCutSdk) copy() else this)
                    }
                }
                if (isCutSdk) {
                    //断开推拉流link
                    playWidgets.forEach {
                        // Each proxy is unlinked from its old stream before _createLiveSdk
                        // destroys the old factory.
                        it.first.setStream(
                            null
                        )
                    }
                    pushWidgets.forEach {
                        it.first.setStream(
                            null
                        )
                    }
                    _createLiveSdk(newSdkType)
                    //重新设置推拉流
                    playWidgets.forEach {
                        // Rebuilt on the new factory with the saved play config; if the new
                        // factory is not a StreamManager, nothing is recreated.
                        innerSdkOrNull?.createLivePlayStream(
                            it.first,
                            it.second.playStreamConfig
                        )
                    }

                    pushWidgets.forEach {
                        innerSdkOrNull?.run {
                            // Config precedence is the callback result, then the saved
                            // pushInitConfig, then a default PushStreamConfig.
                            val pushStreamConfig = onGetPushStreamConfig?.invoke(
                                it.second.customTag.orEmpty(), it.second.pushInitConfig
                            ) ?: it.second.pushInitConfig ?: PushStreamConfig()
                            createLivePushStream(
                                it.first,
                                pushStreamConfig
                            )
                        }
                    }
                }
                // Restore callbacks run whether or not the SDK changed, pushes before plays; the
                // Boolean tells whether the streams were rebuilt.
                pushWidgets.forEach {
                    onRestorePush?.invoke(
                        it.first,
                        isCutSdk,
                        it.second
                    )
                }
                playWidgets.forEach {
                    onRestorePlay?.invoke(
                        it.first,
                        isCutSdk,
                        it.second
                    )
                }

            }
        }
    }

    /**
     * 安全的获取LiveSdk
     */
    suspend fun liveSdk(): LiveStreamFactory? {
        // Running through the same runner orders this read after any queued create or switch task.
        return coroutineRunner.runTask {
            currentLiveSdk
        }
    }

    /**
     * 初始化该module
     */
    fun init(
        ctx: Context,
        zegoSdkInitCfg: ZegoInitConfig,
        tencentSdkInitCfg: TencentInitConfig
    ) {
        applicationContext = ctx
        this.zegoSdkInitCfg = zegoSdkInitCfg
        this.tencentSdkInitCfg = tencentSdkInitCfg
        // Referencing the object forces its one-time initialization.
        LicenceInitializer
    }


    /**
     * 检测sdk是否支持硬件编码采集
     */
    @JvmStatic
    fun checkSdkSupport(width: Int, height: Int): Pair<Boolean, Boolean> {
        // Both checks receive the same size and the same third argument; the pair is media codec
        // support first, hardware encoding enabled second.
        val mediaCodecSupport = CodecSupport.isMediaCodecSupported(width, height, 24)
        val hardwareEncodeEnabled = CodecSupport.isHardwareEncodeEnabled(width, height, 24)
        return Pair(mediaCodecSupport, hardwareEncodeEnabled)
    }


}
