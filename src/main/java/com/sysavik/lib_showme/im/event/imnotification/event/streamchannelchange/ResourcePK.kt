/*
 * Describes a PK stream channel change: the role the message targets and a list of streams, each
 * with channel type, anchor, live code and pull and push addresses, plus log text for both.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange

import androidx.annotation.Keep
import com.sysavik.lib_common.util.kt.joinPiped

@Keep
class ResourcePK {
    @JvmField
    var msgTargetRole: String = ""
    @JvmField
    var streamList: List<Stream> = emptyList()

    @Keep
    class Stream {
        @JvmField
        var refreshed = false;
        @JvmField
        var channelType = 0
        @JvmField
        var anchorId = ""
        @JvmField
        var liveCode = ""
        @JvmField
        var rtmpPullUrl = ""
        @JvmField
        var flvPullUrl = ""
        @JvmField
        var rtmpPushUrl = ""

        // These are aliases: accPullUrl returns rtmpPullUrl and pushUrl returns rtmpPushUrl, and
        // neither getter reads flvPullUrl.
        val accPullUrl: String
            get() = rtmpPullUrl

        val pushUrl: String
            get() = rtmpPushUrl

        // Pull and push URLs are logged only as hash codes
        override fun toString(): String {
            return "refreshed=$refreshed" +
                    " channelType=$channelType anchorId=$anchorId liveCode=$liveCode" +
                    " rtmpPullUrl=${rtmpPullUrl.hashCode()} flvPullUrl=${flvPullUrl.hashCode()}" +
                    " rtmpPushUrl=${rtmpPushUrl.hashCode()} ";
        }
    }
    /**
     * The leading newline and the newline after each stream put the role and every stream on its
     * own line in logs.
     */
    override fun toString(): String {
        return "\nmsgTargetRole=$msgTargetRole list=\n${
            streamList.joinPiped(0) { _, it -> "$it\n" }
        }"
    }
}
