/*
 * Converts the string fields of a live-stream pull quality event into a typed trace object.
 * getObject checks each known TraceEventField with containsKey, so only fields present in the
 * input appear in the output. Counters and averages are parsed to Int, while identifiers such as
 * the IP, SDK name and version, protocol and codec stay strings. Each Int parse sits in its own
 * try block, so a bad value is logged through Logger.logError and dropped without affecting the
 * other keys.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import log.Logger

class LivePullQualityCreator : TraceCreatorAbstract<Map<String, Any?>>() {

    /**
     * Output keys go into a LinkedHashMap, so their order follows the order of these checks, not
     * the order of the input map. The input map must be non-null.
     */
    override fun getObject(map: Map<TraceEventField, String?>): Map<String, Any?> {

        val data: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        // containsKey is true even for a key mapped to null. In that case the !! throws a
        // NullPointerException, the catch logs it, and avg_net_speed is left out.
        if (map.containsKey(TraceEventField.avgNetSpeed)) {
            try {
                // toInt accepts only whole decimal numbers in Int range: "512" gives 512, while
                // "512.5" or "3000000000" throw NumberFormatException and the key is skipped.
                data["avg_net_speed"] = map[TraceEventField.avgNetSpeed]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_net_speed' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.avgVideoBitrate)) {
            try {
                data["avg_video_bitrate"] = map[TraceEventField.avgVideoBitrate]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_video_bitrate' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.avgAudioBitrate)) {
            try {
                data["avg_audio_bitrate"] = map[TraceEventField.avgAudioBitrate]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_audio_bitrate' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.avgFps)) {
            try {
                data["avg_fps"] = map[TraceEventField.avgFps]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_fps' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.avgVideoCacheSize)) {
            try {
                data["avg_video_cache_size"] = map[TraceEventField.avgVideoCacheSize]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_video_cache_size' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.avgCodecCacheSize)) {
            try {
                data["avg_codec_cache_size"] = map[TraceEventField.avgCodecCacheSize]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avg_codec_cache_size' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.pullDuration)) {
            try {
                data["pull_duration"] = map[TraceEventField.pullDuration]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'pull_duration' error:", e)
            }
        }

        // The two max interval values and max_v_dec_cache_size follow the same present-then-parse
        // rule; a negative string such as "-1" parses fine and is kept.
        if (map.containsKey(TraceEventField.maxAVReceiveInterval)) {
            try {
                data["max_av_receive_interval"] = map[TraceEventField.maxAVReceiveInterval]!!.toInt()
            } catch (e: Exception) {
                Logger.logError(
                    "LivePullQualityCreator",
                    "parse 'max_av_receive_interval' error:",
                    e
                )
            }
        }

        if (map.containsKey(TraceEventField.maxAVPlayInterval)) {
            try {
                data["max_av_play_interval"] = map[TraceEventField.maxAVPlayInterval]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'max_av_play_interval' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.maxVDecCacheSize)) {
            try {
                data["max_v_dec_cache_size"] = map[TraceEventField.maxVDecCacheSize]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'max_v_dec_cache_size' error:", e)
            }
        }

        // String-valued fields are copied without conversion or a null check, so a key that is
        // present with a null value is written as null.
        if (map.containsKey(TraceEventField.liveIP)) {
            data["ip"] = map[TraceEventField.liveIP]
        }

        if (map.containsKey(TraceEventField.liveSDKVersion)) {
            data["live_sdk_version"] = map[TraceEventField.liveSDKVersion]
        }

        // live_code is kept as a string, so a numeric code such as "0" arrives as text.
        if (map.containsKey(TraceEventField.liveCode)) {
            data["live_code"] = map[TraceEventField.liveCode]
        }

        if (map.containsKey(TraceEventField.liveSDKName)) {
            data["live_sdk_name"] = map[TraceEventField.liveSDKName]
        }

        // The average round-trip time is stored under "rtt", a different name from its field.
        if (map.containsKey(TraceEventField.avgRtt)) {
            try {
                data["rtt"] = map[TraceEventField.avgRtt]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'avgRtt' error:", e)
            }
        }

        // The average packet loss rate is stored as "packetloss" and must be a whole number; a
        // fractional rate such as "0.5" fails toInt and is dropped.
        if (map.containsKey(TraceEventField.avgPacketLostRate)) {
            try {
                data["packetloss"] = map[TraceEventField.avgPacketLostRate]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'packetloss' error:", e)
            }
        }

        // duration and total also go through toInt, so a value sent with a decimal point, such as
        // "1500.0", is logged and lost.
        if (map.containsKey(TraceEventField.duration)) {
            try {
                data["duration"] = map[TraceEventField.duration]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'duration' error:", e)
            }
        }

        // source, protocol, video_codec, resource_type and scene are copied as strings, and the
        // assignment itself does no parsing.
        if (map.containsKey(TraceEventField.source)) {
            try {
                data["source"] = map[TraceEventField.source]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'source' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.total)) {
            try {
                data["total"] = map[TraceEventField.total]!!.toInt()
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'total' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.protocol)) {
            try {
                data["protocol"] = map[TraceEventField.protocol]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'protocol' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.video_codec)) {
            try {
                data["video_codec"] = map[TraceEventField.video_codec]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'video_codec' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.resource_type)) {
            try {
                data["resource_type"] = map[TraceEventField.resource_type]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'resource_type' error:", e)
            }
        }

        // video_width and video_height stay strings in the output, unlike the Int-parsed fields
        // above, so "1280" is sent as text.
        if (map.containsKey(TraceEventField.video_width)) {
            try {
                data["video_width"] = map[TraceEventField.video_width]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'video_width' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.video_height)) {
            try {
                data["video_height"] = map[TraceEventField.video_height]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'video_height' error:", e)
            }
        }

        if (map.containsKey(TraceEventField.scene)) {
            try {
                data["scene"] = map[TraceEventField.scene]
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'scene' error:", e)
            }
        }

        // Here ?.let skips a null value without throwing, so a null background is simply left out
        // with no log entry; only a non-integer string reaches the catch.
        if (map.containsKey(TraceEventField.background)) {
            try {
                map[TraceEventField.background]?.let {
                    data["background"] = it.toInt()
                }
            } catch (e: Exception) {
                Logger.logError("LivePullQualityCreator", "parse 'background' error:", e)
            }
        }

        // The result is an empty map when none of the checked fields are present.
        return data
    }
}
