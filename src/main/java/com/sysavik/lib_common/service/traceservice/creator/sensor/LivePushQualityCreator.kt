/*
 * Turns a map of push-stream quality fields, whose values all arrive as strings, into a report map
 * keyed by snake_case names. Each field is handled on its own: it is checked with containsKey,
 * then either parsed to Int or copied as the raw string. A field that is missing produces no key
 * at all. A parse failure is logged and that one key is dropped, while the rest of the fields are
 * still processed. The result carries only the fields the caller supplied, so its size varies from
 * event to event.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import log.Logger

/**
 * 推流质量数据
 */
class LivePushQualityCreator : TraceCreatorAbstract<MutableMap<String, Any?>>() {

    /**
     * Unlike the other creators, this one takes a non-null map, and it omits absent fields instead
     * of storing null under them.
     */
    override fun getObject(map: MutableMap<TraceEventField, String>): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The containsKey guard means `!!` fails only if a null value was stored under a present
        // key; that failure lands in the catch block and the key is skipped.
        if (map.containsKey(TraceEventField.avgNetSpeed)) {//平均网速
            try {
                // toInt accepts only whole-number text. For example, "850" gives 850, while
                // "850.5" throws NumberFormatException, so avg_net_speed is left out and an error
                // is logged.
                result["avg_net_speed"] = map[TraceEventField.avgNetSpeed]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_net_speed' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.avgVideoBitrate)) {//视频平均码率
            try {
                result["avg_video_bitrate"] = map[TraceEventField.avgVideoBitrate]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_video_bitrate' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.avgAudioBitrate)) {//音频平均码率
            try {
                result["avg_audio_bitrate"] = map[TraceEventField.avgAudioBitrate]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_audio_bitrate' error:", e)
            }
        }
        // The fps value must also be an integer string; "29.97" fails toInt and avg_fps is
        // omitted.
        if (map.containsKey(TraceEventField.avgFps)) {//平均帧率
            try {
                result["avg_fps"] = map[TraceEventField.avgFps]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_fps' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.avgVideoCacheSize)) {//平均缓存大小
            try {
                result["avg_video_cache_size"] = map[TraceEventField.avgVideoCacheSize]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_video_cache_size' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.avgCodecCacheSize)) {//平均队列缓存大小
            try {
                result["avg_codec_cache_size"] = map[TraceEventField.avgCodecCacheSize]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avg_codec_cache_size' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.maxDropSize)) {//最大丢帧量
            try {
                result["max_drop_size"] = map[TraceEventField.maxDropSize]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'max_drop_size' error:", e)
            }
        }
        // push_duration and duration come from two separate fields and are reported under separate
        // keys; neither is derived from the other.
        if (map.containsKey(TraceEventField.pushDuration)) {//推流时长
            try {
                result["push_duration"] = map[TraceEventField.pushDuration]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'push_duration' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.duration)) {
            try {
                result["duration"] = map[TraceEventField.duration]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'duration' error:", e)
            }
        }
        // ip is copied as the raw string without parsing, so it needs no error handling and is
        // stored even when its text is not a valid address.
        if (map.containsKey(TraceEventField.liveIP)) {
            result["ip"] = map[TraceEventField.liveIP]
        }
        if (map.containsKey(TraceEventField.liveSDKVersion)) {
            // The version text is forwarded unchanged.
            result["live_sdk_version"] = map[TraceEventField.liveSDKVersion] // 直播sdk版本
        }
        if (map.containsKey(TraceEventField.liveCode)) {
            result["live_code"] = map[TraceEventField.liveCode] // 错误码
        }
        if (map.containsKey(TraceEventField.liveSDKName)) {
            result["live_sdk_name"] = map[TraceEventField.liveSDKName] // 直播sdk名称
        }
        // The output key here is "rtt", not the field name, and the value must be whole-number
        // text like the other averages.
        if (map.containsKey(TraceEventField.avgRtt)) {
            try {
                result["rtt"] = map[TraceEventField.avgRtt]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'avgRtt' error:", e)
            }
        }
        // The loss rate is stored under "packetloss" as an Int, so fractional text such as "0.5"
        // fails to parse and the key is dropped.
        if (map.containsKey(TraceEventField.avgPacketLostRate)) {
            try {
                result["packetloss"] = map[TraceEventField.avgPacketLostRate]!!.toInt()
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'live_packet_loss_rate' error:", e)
            }
        }
        // From here on, most fields are stored as the original String, not converted, so receivers
        // get text such as "1280" rather than a number.
        if (map.containsKey(TraceEventField.protocol)) {
            try {
                result["protocol"] = map[TraceEventField.protocol]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'protocol' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.video_codec)) {
            try {
                result["video_codec"] = map[TraceEventField.video_codec]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'video_codec' error:", e)
            }
        }
        // background is the only field after the averages that is parsed to Int. Its ?.let skips a
        // null value quietly, whereas text such as "true" throws and is logged.
        if (map.containsKey(TraceEventField.background)) {
            try {
                map[TraceEventField.background]?.let { result["background"] = it.toInt() }
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'background' error:", e)
            }
        }
        // Width and height stay strings, unlike the numeric quality metrics above.
        if (map.containsKey(TraceEventField.video_width)) {
            try {
                result["video_width"] = map[TraceEventField.video_width]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'video_width' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.video_height)) {
            try {
                result["video_height"] = map[TraceEventField.video_height]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'video_height' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.scene)) {
            try {
                result["scene"] = map[TraceEventField.scene]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'scene' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.config)) {
            try {
                result["config"] = map[TraceEventField.config]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'config' error:", e)
            }
        }
        // The battery fields are passed through as strings in the same form the caller gave them.
        if (map.containsKey(TraceEventField.batteryLevel)) {
            try {
                result["batteryLevel"] = map[TraceEventField.batteryLevel]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'batteryLevel' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.batteryState)) {
            try {
                result["batteryState"] = map[TraceEventField.batteryState]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'batteryState' error:", e)
            }
        }
        if (map.containsKey(TraceEventField.batteryTemperature)) {
            try {
                result["batteryTemperature"] = map[TraceEventField.batteryTemperature]
            } catch (e: Exception) {
                Logger.e("LivePushQualityCreator", "parse 'batteryTemperature' error:", e)
            }
        }
        // The map returned is empty when none of the listed fields were supplied.
        return result
    }
}
