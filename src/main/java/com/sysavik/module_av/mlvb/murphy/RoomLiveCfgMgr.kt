package com.sysavik.module_av.mlvb.murphy

import android.media.MediaCodecList
import app.push.PushStreamConfig
import app.push.VideoQuality
import com.google.gson.Gson
import com.sysavik.lib_common.util.MurphyKeyEnv
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.module_av.mlvb.murphy.http.data.ChooseSdkRespData
import com.sysavik.module_av.mlvb.murphy.http.data.ConfigJsonData
import com.sysavik.module_av.mlvb.murphy.http.data.H265config
import com.sysavik.module_av.mlvb.murphy.http.data.QualitieItemJsonData
import json2.JsonHolder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Live SDK config from the server (studio-service sdk choice): the SDK to use, its licences, the
 * push quality of the normal, link and PK streams, and H.265. The last answer (without licences)
 * is kept under "openliveconfig" and read back at start.
 */
object RoomLiveCfgMgr {
    @JvmField
    val instance: RoomLiveCfgMgr = this

    /** One push channel's quality; the server's values, or the default quality's. */
    class PushQualityConfig(item: QualitieItemJsonData?, default: VideoQuality) {
        var quality: VideoQuality = VideoQuality.values().firstOrNull { it.name.equals(item?.quality, true) } ?: default
        var fps: Int = item?.fps ?: 15
        var minBitrate: Int? = item?.minVideoBitrate
        var maxBitrate: Int? = item?.maxVideoBitrate
        val bitrate: Int? get() = maxBitrate
        val gop: Int? = item?.gop

        fun videoConfig(): PushQualityConfig = this
        fun setMinBitrate(value: Int) { minBitrate = value }
        fun setMaxBitrate(value: Int) { maxBitrate = value }

        fun toPushStreamConfig(onlyVoice: Boolean = false) =
            PushStreamConfig(onlyVoice = onlyVoice, videoFPS = fps, videoQuality = quality, gop = gop ?: 1)
    }

    private val configLock = Mutex()
    private var executeLoginEvent = false
    private var sdkReady = false
    private var licence: ConfigJsonData? = null
    private var sdkConfig: ChooseSdkRespData? = PrefUtils.getString("openliveconfig", null)?.let {
        try {
            JsonHolder.moshi.adapter(ChooseSdkRespData::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    private var normalPushStreamConfig = PushQualityConfig(sdkConfig?.qualities?.normal, VideoQuality.HIGHT)
    private var linkPushConfig = PushQualityConfig(sdkConfig?.qualities?.link, VideoQuality.SytaToSubPublisher)
    var pkPushStreamConfig = PushQualityConfig(sdkConfig?.qualities?.pk, VideoQuality.STANDARD)
        private set
    val pkPushConfig: PushStreamConfig get() = pkPushStreamConfig.toPushStreamConfig()

    val liveLicenseUrl: String get() = licence?.liveLicenseUrl ?: ""
    val liveKey: String get() = licence?.liveLicenseKey ?: ""
    fun getVideoLicenseUrl(): String = licence?.videoLicenseUrl ?: ""
    fun getVideoLicenseKey(): String = licence?.videoLicenseKey ?: ""
    fun getSdkAppId(): String = MurphyKeyEnv.config.appId.toString()

    val linkStatisJson: String get() = Gson().toJson(linkPushConfig)
    fun getNormalStatisJson(): String = Gson().toJson(normalPushStreamConfig)

    fun getNormalPushStreamConfig() = normalPushStreamConfig
    fun getLinkPushConfig() = linkPushConfig
    fun getAudioOnlyPushConfig(isMic: Boolean): PushStreamConfig = linkPushConfig.toPushStreamConfig(onlyVoice = isMic)

    fun getH265Config(): H265config? = sdkConfig?.h265Config
    val isH265Enabled: Boolean get() = getH265Config()?.enabled == true
    fun setH265Enabled(enabled: Boolean) {
        getH265Config()?.enabled = enabled
    }

    /** A play url already on the H.264 template, which needs no codec switch. */
    fun isH264PlayUrl(url: String): Boolean {
        val template = getH265Config()?.h264Template
        return !template.isNullOrEmpty() && url.contains("_$template.")
    }

    fun setSdkReady(ready: Boolean) {
        sdkReady = ready
    }

    fun enableExecuteLoginEvent(enable: Boolean) {
        executeLoginEvent = enable
    }

    /** Takes a new server answer: licences, qualities, H.265 and the SDK it names. */
    suspend fun invokeOnSdkConfig(data: ChooseSdkRespData) {
        sdkConfig = data
        data.config?.let { licence = it }
        normalPushStreamConfig = PushQualityConfig(data.qualities?.normal, VideoQuality.HIGHT)
        linkPushConfig = PushQualityConfig(data.qualities?.link, VideoQuality.SytaToSubPublisher)
        pkPushStreamConfig = PushQualityConfig(data.qualities?.pk, VideoQuality.STANDARD)
        MurphyModule.makeSureCurrentLiveSdk(SdkTypeMapper.getSdkTypeFromCode(data.channelType))
        sdkReady = true
    }

    suspend fun <T> withConfigLock(block: suspend () -> T): T = configLock.withLock { block() }

    /** Fetches the config (one request at a time); true once it arrived. */
    suspend fun runWithConfigLock(): Boolean = reqUseVideoSdk()

    /** Hardware H.264 encoder and decoder support, sent when a live show starts. */
    fun getNormalCaptureResolution(): Pair<Boolean, Boolean> {
        val codecs = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter {
            it.supportedTypes.any { type -> type.equals("video/avc", true) } && !it.name.startsWith("OMX.google") && !it.name.startsWith("c2.android")
        }
        return Pair(codecs.any { it.isEncoder }, codecs.any { !it.isEncoder })
    }
}
