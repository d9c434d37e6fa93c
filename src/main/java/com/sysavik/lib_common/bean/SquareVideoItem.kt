/*
 * Describes one video by cover URL, duration, byte size and video URL, and implements Serializable
 * so Java serialization can carry it.
 */
package com.sysavik.lib_common.bean

import java.io.Serializable

data class SquareVideoItem(
    /** 视频的封面url */
    var firstFrame: String? = null,
    /** 视频的时长 */
    var videoDuration:   Long? = null,
    /** 视频文件的字节大小 */
    var videoFileSize: Long? = 0,
    /** 视频的url */
    var videoUrl: String? = null,

    ) : Serializable
