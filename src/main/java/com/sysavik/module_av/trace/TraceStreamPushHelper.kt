/*
 * Gathers push-stream quality samples into batches and reports each batch's averages as one
 * LivePushQuality trace event. A batch is reported once it is older than 30 seconds, or when flush
 * or stop is called. start records the SDK, version and live code and calls stop first when any of
 * them changes. recordSample adds samples whether or not pushing is set. pushing only decides
 * whether start resets the timers. One lazily created instance is shared through the companion
 * object.
 */
package com.sysavik.module_av.trace

import android.os.SystemClock
import android.text.TextUtils
import app.push.StreamQualityData
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.BatteryInfo
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.kt.formatOneDecimal
import com.sysavik.lib_common.util.kt.formatOptionalTwoDecimal
import com.sysavik.module_av.mlvb.bean.StreamPushTraceBean
import com.sysavik.module_av.mlvb.manager.StateManager
import java.math.RoundingMode
import java.util.HashMap
import logging.Logger2
import logging.LoggerFactory

class TraceStreamPushHelper {
    private val logger2: Logger2 = LoggerFactory.getLogger("TraceStreamPushHelper")
    /**
     * Samples of the current batch; reportQuality clears them after tracing.
     */
    private val samples: MutableList<StreamPushTraceBean> = ArrayList()
    private val reportIntervalMs = 30 * 1000L
    /**
     * elapsedRealtime at the start of the current batch; 0 means unset, and recordSample then sets
     * it.
     */
    private var batchStartTime: Long = 0
    /**
     * Start of the whole push session; stop sets it to 0.
     */
    private var pushStartTime: Long = 0
    private var sdkName: String = ""
    private var trackSDK: String = ""
    private var trackSDKVersion: String = ""
    private var trackLiveCode: String = ""
    private var pushing = false

    /**
     * An empty batch returns early, so no event is traced. The batch clock is still reset by
     * flush. Averages use integer division.
     */
    private fun reportQuality() {
        if (samples.isEmpty()) {
            return
        }
        // Helpers that sum one selected field over every sample in the batch.
        val sumInts: (StreamPushTraceBean.() -> Int) -> Int = { func -> samples.sumBy(func) }
        val sumDoubles: (StreamPushTraceBean.() -> Double) -> Double = { func -> samples.sumByDouble(func) }
        val fields = HashMap<TraceEventField, String?>()
        // The IP comes from the first sample only; later samples may differ.
        fields[TraceEventField.liveIP] = samples[0].ip
        fields[TraceEventField.liveCode] = trackLiveCode
        fields[TraceEventField.liveSDKName] = resolveSdkName(trackSDK)
        fields[TraceEventField.liveSDKVersion] = trackSDKVersion
        // Truncates, e.g. netSpeed 100 and 101 gives 201 / 2 = 100.
        fields[TraceEventField.avgNetSpeed] = (sumInts { netSpeed } / samples.size).toString()
        fields[TraceEventField.avgVideoBitrate] = (sumInts { videoBitrate } / samples.size).toString()
        fields[TraceEventField.avgAudioBitrate] = (sumInts { audioBitrate } / samples.size).toString()
        fields[TraceEventField.avgFps] = (sumInts { videoFps } / samples.size).toString()
        fields[TraceEventField.avgVideoCacheSize] = (sumInts { videoCacheSize } / samples.size).toString()
        fields[TraceEventField.avgCodecCacheSize] = (sumInts { codecCacheSize } / samples.size).toString()
        // Reports 1 when StateManager is not enabled.
        fields[TraceEventField.background] = (if (!StateManager.getInstance().enabled) 1 else 0).toString()
        fields[TraceEventField.avgPacketLostRate] = "0"
        // The average is scaled by 100 and truncated, e.g. 0.012 and 0.018 give 0.03 / 2 * 100 =
        // 1.5, so "1".
        val packetLostRate = sumDoubles { packetLostRate }
        if (packetLostRate > 0) {
            fields[TraceEventField.avgPacketLostRate] =
                ((packetLostRate / samples.size) * 100).toInt().toString()
        }
        fields[TraceEventField.avgRtt] = "0"
        val rtt = sumInts { rtt }
        if (rtt > 0) {
            val result = rtt / samples.size
            // 平均值不小于 1000000 时不上传
            if (result < 1000000) {
                fields[TraceEventField.avgRtt] = result.toString()
            }
        }
        // Whole seconds since the batch began.
        fields[TraceEventField.duration] = ((SystemClock.elapsedRealtime() - batchStartTime) / 1000).toString()
        // The fold starts at 0, so negative drop sizes report 0.
        fields[TraceEventField.maxDropSize] = samples.fold(0) { max, sample -> maxOf(max, sample.dropSize) }.toString()

        // A report before any start makes pushDuration 0 here. The duration is in whole minutes.
        if (pushStartTime == 0L) pushStartTime = SystemClock.elapsedRealtime()
        fields[TraceEventField.pushDuration] = ((SystemClock.elapsedRealtime() - pushStartTime) / 60000L).toString()
        // Samples are non-empty here, so these values come from the first sample. Null fields give
        // null or "0".
        fields[TraceEventField.protocol] = samples.firstOrNull()?.streamType?.typename
        fields[TraceEventField.video_codec] = samples.firstOrNull()?.streamVideoCodec?.name?.lowercase()
        fields[TraceEventField.video_width] = (samples.firstOrNull()?.video_width ?: 0).toString()
        fields[TraceEventField.video_height] = (samples.firstOrNull()?.video_height ?: 0).toString()
        fields[TraceEventField.scene] = samples.firstOrNull()?.scene
        fields[TraceEventField.config] = samples.firstOrNull()?.config

        // Battery fields are added only when battery info is available.
        BatteryInfo.getBatteryInfo()?.let {
            fields[TraceEventField.batteryLevel] = it.field1.formatOptionalTwoDecimal(RoundingMode.DOWN)
            fields[TraceEventField.batteryState] = it.field2.toInt().toString()
            fields[TraceEventField.batteryTemperature] = it.field3.formatOneDecimal(RoundingMode.DOWN)
        }

        TraceManager.getInstance().trace(TraceEvent.LivePushQuality, fields)
        samples.clear()
    }

    /**
     * 开始统计；SDK、SDK版本或直播码变化时先结束上一次统计。
     */
    fun start(currentSDK: String, currentSDKVersion: String, liveCode: String?) {
        // TextUtils.equals treats two nulls as equal. A change flushes the old session before the
        // new values are stored.
        if (!TextUtils.equals(currentSDK, this.trackSDK) || !TextUtils.equals(currentSDKVersion, this.trackSDKVersion)
                || !TextUtils.equals(liveCode, this.trackLiveCode)) {
            stop()
        }
        // 记录当前SDK和直播码
        if (liveCode == null) return
        this.trackSDK = currentSDK
        this.trackSDKVersion = currentSDKVersion
        this.trackLiveCode = liveCode

        // When already pushing with the same identity, the existing timers keep running.
        if (pushing) return
        logger2.log("推流开始")
        pushStartTime = SystemClock.elapsedRealtime()
        batchStartTime = SystemClock.elapsedRealtime()
        pushing = true
    }

    /**
     * 暂停
     */
    fun pause() {
        logger2.log("推流暂停")
        // Only clears the flag; samples are still recorded and the batch clock keeps running.
        pushing = false
    }

    /**
     * 恢复
     */
    fun resume() {
        logger2.log("推流恢复")
        // Sets the flag again without resetting any timer.
        pushing = true
    }


    /**
     * Copies the quality data into a bean, with the scene and config for this sample.
     */
    fun recordSample(bundle: StreamQualityData, scence: String, config: String?) {
        logger2.info("记录推流数据")
        val streamPushTraceBean = StreamPushTraceBean()
        streamPushTraceBean.ip = bundle.ip
        streamPushTraceBean.netSpeed = bundle.netSpeed
        streamPushTraceBean.videoBitrate = bundle.videoBitrate
        streamPushTraceBean.audioBitrate = bundle.audioBitrate
        streamPushTraceBean.videoFps = bundle.videoFps
        streamPushTraceBean.videoCacheSize = bundle.videoCacheSize
        streamPushTraceBean.codecCacheSize = bundle.codecCacheSize
        streamPushTraceBean.dropSize = bundle.dropSize
        streamPushTraceBean.rtt = bundle.rtt
        streamPushTraceBean.packetLostRate = bundle.packetLostRate
        streamPushTraceBean.streamType = bundle.streamType
        streamPushTraceBean.streamVideoCodec = bundle.streamVideoCodec
        streamPushTraceBean.video_width = bundle.videoWidth
        streamPushTraceBean.video_height = bundle.videoHeight
        streamPushTraceBean.scene = scence
        streamPushTraceBean.config = config
        // The JSON dump is logged only in non-release builds.
        if (!DebugUtil.isRelease()) logger2.info("当前推流数据:" + JSON.toJSONString(streamPushTraceBean))
        if (batchStartTime <= 0) batchStartTime = SystemClock.elapsedRealtime()
        // The flush runs before the add, so the new sample opens the next batch. E.g. a sample
        // arriving 31 s in reports the earlier samples and starts a fresh batch with itself.
        if (SystemClock.elapsedRealtime() - batchStartTime > reportIntervalMs) {
            flush()
        }
        samples.add(streamPushTraceBean)
    }

    /**
     * The batch clock is reset even when reportQuality traced nothing.
     */
    fun flush() {
        logger2.log("上报前30秒推流质量数据到神策")
        reportQuality()
        batchStartTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        logger2.log("推流结束")
        flush()
        // Reset after flush so that the final report still measures the full push duration.
        pushStartTime = 0L
        pushing = false
    }

    companion object {

        /**
         * Both accessors return the same object; Kotlin lazy initializes it under synchronization
         * by default.
         */
        val instance: TraceStreamPushHelper
            get() = lazyInstance.value

        private val lazyInstance = lazy {
            TraceStreamPushHelper()
        }

        fun getLazyInstance(): TraceStreamPushHelper = lazyInstance.value
    }
}
