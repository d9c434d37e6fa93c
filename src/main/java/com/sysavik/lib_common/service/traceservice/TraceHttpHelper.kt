/*
 * Samples HTTP responses and reports a small share of them as a HttpQuality trace event.
 * traceResponse drops about fifteen of every sixteen calls. For the rest it builds a field map
 * from the status codes, the trimmed message, the timing and the URL. It adds the protocol and
 * content encoding, reduced to a fixed set of values by fromHttpProtocol and fromContentEncoding.
 * It also adds the transport type and three capability flags read from the NetworkMonitor
 * singleton. The finished map goes to TraceManager.
 */
package com.sysavik.lib_common.service.traceservice

import com.sysavik.lib_common.network.NetworkMonitor
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import log.Logger
import activity.AppContext

/**
 * Http接口请求监控，主要是监控网络质量和HttpCode.
 */
object TraceHttpHelper {

    const val TAG = "TraceHttpHelper"

    @JvmStatic
    fun traceResponse(
        httpCode: Int,
        resStatus: Int?,
        resCode: Int?,
        msg: String?,
        url: String?,
        tookMs: Long,
        protocol: String?,
        contentEncoding: String?
    ) {
        // 抽样上报
        val shouldTrace = (1..160).random() <= 10
        // random() draws evenly from 1 to 160 inclusive, so only draws 1 to 10 pass: 10/160, or
        // 6.25% of responses are reported.
        if (!shouldTrace) {
            return
        }
        Logger.log(TAG, "抽样上报")
        val map = mutableMapOf<TraceEventField, String>()
        resStatus?.let {
            map[TraceEventField.resStatus] = it.toString()
        }
        resCode?.let {
            map[TraceEventField.resCode] = it.toString()
        }

        if (!msg.isNullOrBlank()) {
            // The message keeps only the text from this phrase onward. For example, "foo returned
            // no addresses for bar" is stored as "returned no addresses for bar".
            if (msg.contains("returned no addresses")) {
                map[TraceEventField.httpMsg] =
                    msg.substringFrom("returned no addresses")
            } else {
                map[TraceEventField.httpMsg] = msg
            }
        }

        map[TraceEventField.httpCode] = "$httpCode"
        map[TraceEventField.httpTookMs] = tookMs.toString()
        // A null url is still recorded, as the text "null", because Kotlin's nullable toString()
        // gives that string.
        map[TraceEventField.httpUrl] = url.toString()
        protocol?.let {
            // Inside let, the protocol is non-null, so it can only map to "http/1.1", "h2" or
            // "unknown".
            map[TraceEventField.protocol] = fromHttpProtocol(protocol)
        }
        contentEncoding?.let {
            map[TraceEventField.content_encoding] = fromContentEncoding(contentEncoding)
        }
        map[TraceEventField.network_type] =
            NetworkMonitor.getInstance(AppContext.getInstance().baseContext).getTransportType().toString()
        // Each capability boolean is stored as "1" or "0" through toTraceString.
        map[TraceEventField.has_internet] =
            NetworkMonitor
                .getInstance(AppContext.getInstance().baseContext)
                .hasCapability12
                .toTraceString()
        map[TraceEventField.has_validated] =
            NetworkMonitor
                .getInstance(AppContext.getInstance().baseContext)
                .hasCapability16
                .toTraceString()
        map[TraceEventField.has_captivePortal] =
            NetworkMonitor
                .getInstance(AppContext.getInstance().baseContext)
                .hasCapability17
                .toTraceString()

        // Every field is added before the single trace call, so each sampled response produces
        // exactly one event.
        TraceManager.getInstance()
            .trace(
                TraceEvent.HttpQuality,
                map
            )
    }

    /**
     * 上报协议定义
     */
    fun fromHttpProtocol(protocol: String?): String {
        // Only "http/1.1" and "h2" pass through unchanged; null and any other value, such as "h3",
        // become "unknown".
        return when (protocol) {
            "http/1.1", "h2" -> protocol
            else -> "unknown"
        }
    }

    /**
     * 上报压缩方式定义
     */
    fun fromContentEncoding(contentEncoding: String?): String {
        // "gzip" and "br" pass through, an empty or null encoding becomes "none", and anything
        // else, such as "deflate", becomes "unknown".
        return when (contentEncoding) {
            "gzip", "br" -> contentEncoding
            "", null -> "none"
            else -> "unknown"
        }
    }
}
