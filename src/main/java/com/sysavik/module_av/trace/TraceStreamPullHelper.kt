/*
 * Buffers stream-pull quality samples and reports their aggregate as a LivePullQuality trace
 * event. startPull records the SDK, SDK version and live code and starts both clocks. addSample
 * buffers samples and, once more than five minutes have passed since lastSampleTime, reports the
 * earlier batch first. stopPull sends a final report unless the pull lasted under a minute.
 * reportAverages averages some fields, takes the maximum of others and copies the rest from the
 * first sample. It drops the batch when over thirty minutes have passed since lastSampleTime, and
 * it always clears the buffer.
 */
package com.sysavik.module_av.trace

import android.os.SystemClock
import android.text.TextUtils
import app.push.StreamQualityData
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.module_av.mlvb.bean.StreamPullTraceBean
import com.sysavik.module_av.mlvb.manager.StateManager
import logging.LoggerFactory

class TraceStreamPullHelper(private val tag: String) {
    private val logger = LoggerFactory.getLogger("TraceStreamPullHelper-$tag")

    //拉流质量监控上报间隔，单位毫秒, 5分钟
    private val reportIntervalMs = 5 * 60 * 1000L

    //拉流时长超过1分钟才上报
    private val minPullDurationMs = 1 * 60 * 1000L

    //拉流质量数据缓存列表
    private val samples = mutableListOf<StreamPullTraceBean>()

    /**
     * Holds elapsedRealtime at pull start or at the last report. A value of 0 means unset, and
     * addSample then starts it at the first sample.
     */
    private var lastSampleTime: Long = 0
    /**
     * Holds elapsedRealtime when pulling started. A value of 0 means no pull is in progress, which
     * stopPull relies on.
     */
    private var pullStartTime: Long = 0
    private var currentSDK: String = ""
    private var currentSDKVersion: String = ""
    private var liveCode: String = ""
    private var pulling: Boolean = false
    /**
     * While this is false, addSample drops every sample.
     */
    private var enabled: Boolean = true

    private fun clearSamples() {
        samples.clear()
    }

    private fun reportAverages() {
        // An empty buffer sends nothing, but reportNow still resets lastSampleTime afterwards.
        if (samples.isEmpty()) return

        var sumNetSpeed = 0
        var sumVideoBitrate = 0
        var sumAudioBitrate = 0
        var sumFps = 0
        var sumVideoCacheSize = 0
        var sumCodecCacheSize = 0
        var maxAVRecvInterval = 0
        var maxAVPlayInterval = 0
        var maxVDecCacheSize = 0
        var sumPacketLostRate = 0.0
        var sumRTT = 0
        // The IP, like the source, protocol, codec, size and scene fields below, is taken from the
        // first sample of the batch only.
        var liveIP = samples[0].ip

        for (data in samples) {
            sumNetSpeed += data.netSpeed
            sumVideoBitrate += data.videoBitrate
            sumAudioBitrate += data.audioBitrate
            sumFps += data.videoFps
            sumVideoCacheSize += data.videoCacheSize
            sumCodecCacheSize += data.codecCacheSize
            sumPacketLostRate += data.packetLostRate
            sumRTT += data.rtt

            maxAVRecvInterval = maxOf(maxAVRecvInterval, data.avRecvInterval)
            maxAVPlayInterval = maxOf(maxAVPlayInterval, data.avPlayInterval)
            maxVDecCacheSize = maxOf(maxVDecCacheSize, data.vDecCacheSize)
        }

        val fields: MutableMap<TraceEventField, String?> = HashMap()
        fields[TraceEventField.liveIP] = liveIP
        fields[TraceEventField.liveCode] = liveCode
        fields[TraceEventField.liveSDKName] = resolveSdkName(currentSDK)
        fields[TraceEventField.liveSDKVersion] = currentSDKVersion
        // Averages use integer division and are truncated; for example, netSpeed samples of 100
        // and 103 give 203 / 2 = 101.
        fields[TraceEventField.avgNetSpeed] = (sumNetSpeed / samples.size).toString()
        fields[TraceEventField.avgVideoBitrate] = (sumVideoBitrate / samples.size).toString()
        fields[TraceEventField.avgAudioBitrate] = (sumAudioBitrate / samples.size).toString()
        fields[TraceEventField.avgFps] = (sumFps / samples.size).toString()
        fields[TraceEventField.avgVideoCacheSize] = (sumVideoCacheSize / samples.size).toString()
        fields[TraceEventField.avgCodecCacheSize] = (sumCodecCacheSize / samples.size).toString()

        // If no start was recorded, the start is set to now, so pullDuration reports 0.
        if (pullStartTime == 0L) {
            pullStartTime = SystemClock.elapsedRealtime()
        }
        // Reported in whole minutes, truncated; for example, 299 seconds of pulling gives 4.
        fields[TraceEventField.pullDuration] = (
            (SystemClock.elapsedRealtime() - pullStartTime) / 1000 / 60).toString()

        fields[TraceEventField.maxAVReceiveInterval] = maxAVRecvInterval.toString()
        fields[TraceEventField.maxAVPlayInterval] = maxAVPlayInterval.toString()
        fields[TraceEventField.maxVDecCacheSize] = maxVDecCacheSize.toString()

        fields[TraceEventField.avgPacketLostRate] = "0"
        if (sumPacketLostRate > 0) {
            // The mean rate is multiplied by 100 and truncated; for example, rates 0.012 and 0.02
            // average to 0.016, which gives 1.6 and is reported as 1.
            fields[TraceEventField.avgPacketLostRate] = ((sumPacketLostRate / samples.size * 100).toInt()).toString()
        }

        fields[TraceEventField.avgRtt] = "0"
        if (sumRTT > 0) {
            val avgRtt = sumRTT / samples.size
            // An average RTT of 1000000 or more is treated as invalid and stays reported as "0".
            if (avgRtt < 1000000) {
                fields[TraceEventField.avgRtt] = avgRtt.toString()
            }
        }

        // Seconds since the last report or pull start. This value both fills the event and decides
        // below whether the batch is kept.
        val duration = (SystemClock.elapsedRealtime() - lastSampleTime) / 1000
        fields[TraceEventField.duration] = duration.toString()
        fields[TraceEventField.source] =
            resolveSdkName(samples.firstOrNull()?.streamFromSdk?.toString() ?: "")
        fields[TraceEventField.total] = (samples.firstOrNull()?.streamCount ?: 1).toString()
        fields[TraceEventField.protocol] = samples.firstOrNull()?.streamType?.typename
        // Reports "0" while StateManager is enabled and "1" otherwise.
        fields[TraceEventField.background] = (if (StateManager.getInstance().enabled) 0 else 1).toString()
        fields[TraceEventField.video_codec] = samples.firstOrNull()?.streamVideoCodec?.name?.lowercase()
        fields[TraceEventField.resource_type] =
            if (samples.firstOrNull()?.playTranscodedStream == true) "transcoded" else "original"
        fields[TraceEventField.video_width] = (samples.firstOrNull()?.video_width ?: 0).toString()
        fields[TraceEventField.video_height] = (samples.firstOrNull()?.video_height ?: 0).toString()
        fields[TraceEventField.scene] = samples.firstOrNull()?.scene ?: null

        // A gap over 1800 seconds sends no event and restarts the pull clock. The samples are
        // still cleared below.
        if (duration > 30 * 60) {
            //大于30分钟，视为异常数据
            pullStartTime = SystemClock.elapsedRealtime()
            logger.info("距离上次上报时间${duration}秒，超过了30分钟，视为异常数据，丢弃，并重置计时")
        } else {
            logger.info("5分钟内拉流质量数据:" + JSON.toJSONString(fields))
            TraceManager.getInstance().trace(TraceEvent.LivePullQuality, fields)
        }
        clearSamples()
    }

    /**
     * Most fields are copied from the SDK bundle; streamCount and scene come from the caller.
     */
    fun addSample(bundle: StreamQualityData, streamCount: Int, scence: String) {
        if (!enabled) return

        val sample = StreamPullTraceBean()
        sample.ip = bundle.ip
        sample.netSpeed = bundle.netSpeed
        sample.videoBitrate = bundle.videoBitrate
        sample.audioBitrate = bundle.audioBitrate
        sample.videoFps = bundle.videoFps
        sample.videoCacheSize = bundle.videoCacheSize
        sample.codecCacheSize = bundle.codecCacheSize
        sample.rtt = bundle.rtt
        sample.packetLostRate = bundle.packetLostRate
        sample.streamFromSdk = bundle.streamFromSdk
        sample.streamType = bundle.streamType
        sample.streamCount = streamCount
        sample.streamVideoCodec = bundle.streamVideoCodec
        sample.playTranscodedStream = bundle.playTranscodedStream
        sample.video_width = bundle.videoWidth
        sample.video_height = bundle.videoHeight
        sample.scene = scence

        // The first sample after a reset starts the report clock.
        if (lastSampleTime <= 0) {
            lastSampleTime = SystemClock.elapsedRealtime()
        }

        // The report runs before the new sample is added, so the new sample begins the next batch.
        // For example, a sample that arrives 301 seconds after lastSampleTime flushes the older
        // samples and is then kept alone.
        if (SystemClock.elapsedRealtime() - lastSampleTime > reportIntervalMs) {
            // 距离上次上报大于5分钟，需要上报
            reportNow()
        }
        samples.add(sample)
    }

    /**
     * lastSampleTime is reset here even when reportAverages sent nothing or dropped the batch.
     */
    fun reportNow() {
        logger.info("上报前5分钟拉流质量数据到神策")
        reportAverages()
        lastSampleTime = SystemClock.elapsedRealtime()
    }

    /**
     * 开始拉流
     */
    fun startPull(currentSDK: String, currentSDKVersion: String, liveCode: String?) {
        // TextUtils.equals treats two nulls as equal. Any change in SDK, version or live code ends
        // the old session through stopPull, which may report it. A null liveCode never equals the
        // stored non-null liveCode, so it always triggers stopPull.
        if (!TextUtils.equals(currentSDK, this.currentSDK) ||
            !TextUtils.equals(currentSDKVersion, this.currentSDKVersion) ||
            !TextUtils.equals(liveCode, this.liveCode)) {
            // 当拉流参数有变化，先停止旧的上报，重置计时
            stopPull()
        }
        // After a null liveCode the stored parameters keep their old values and pulling is not
        // started.
        if (liveCode == null) return
        this.currentSDK = currentSDK
        this.currentSDKVersion = currentSDKVersion
        this.liveCode = liveCode
        // A repeated call with the same parameters while pulling keeps the running clocks
        // unchanged.
        if (pulling) {
            return
        }
        logger.info("拉流开始")
        pullStartTime = SystemClock.elapsedRealtime()
        lastSampleTime = SystemClock.elapsedRealtime()
        pulling = true
    }

    /**
     * 停止拉流
     */
    fun stopPull() {
        // A zero start means no pull was recorded, so any buffered samples are discarded without a
        // report.
        if (pullStartTime > 0) {
            logger.info("拉流结束，时长${SystemClock.elapsedRealtime() - pullStartTime}ms")
            // Pulls shorter than 60000 ms are discarded. For example, stopping 45 seconds after
            // startPull clears the buffer and sends nothing.
            if (SystemClock.elapsedRealtime() - pullStartTime < minPullDurationMs) {
                //拉流时长太短，数据丢弃不上报
                logger.info("时长太短，数据丢弃不上报")
                pullStartTime = 0
                pulling = false
                clearSamples()
                return
            }
            reportNow()
        } else {
            clearSamples()
        }
        pullStartTime = 0
        pulling = false
    }
}
