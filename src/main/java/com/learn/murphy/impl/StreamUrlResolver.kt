/*
 * Infers from a URL which SDK a stream comes from and which protocol it uses, and returns both as
 * one pair. A null or empty URL yields UNKNOW and Unknow.
 */
package com.learn.murphy.impl

import app.push.SdkType
import app.push.StreamType
import utils.Pair2

class StreamUrlResolver {
    companion object {
        fun resolve(url: String?): Pair2<StreamType, SdkType> {
            var type = StreamType.UNKNOW
            var from = Pair2(type, SdkType.Unknow)

            if (url.isNullOrEmpty()) {
                return from
            }

            from.second = if (url.contains(".livepush.", true) ||
                url.contains(".liveplay.", true) ||
                url.contains("cloud.tencent.com", true)
            ) {
                SdkType.TencentLiteAvSdk
            } else {
                SdkType.Zego
            }

            type = when {
                url.startsWith("rtmp://") -> {
                    if (from.second == SdkType.Zego) StreamType.RTC else StreamType.RTMP
                }
                url.startsWith("trtc://") -> StreamType.RTC
                // The prefix check also matches https, and the ".flv" suffix check is
                // case-sensitive.
                url.startsWith("http") && url.endsWith(".flv") -> StreamType.HTTP_FLV
                else -> {
                    StreamType.UNKNOW
                }
            }

            from.first = type
            return from
        }
    }
}
