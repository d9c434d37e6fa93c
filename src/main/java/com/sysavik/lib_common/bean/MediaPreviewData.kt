/*
 * Holds the arguments for a media preview: plain media strings with a start position, a
 * delete-button flag, author details, and an optional richer MediaItem list. Every field has a
 * default, so callers set only what they need.
 */
package com.sysavik.lib_common.bean

data class MediaPreviewData(
    val type: Int = 1,
    val mediaList: List<String>? = null,
    val pos: Int = 0,
    // 可否显示删除按钮
    val isDisplayDelete: Boolean = false,
    // 动态相关信息
    val clipId: String = "",
    val authorId: String = "",
    val authorNickname: String = "",
    val entryPoint: String = "",
    // 根据发布动态的所有数据生成的列表
    val newMediaList: List<MediaItem>? = null
) {

    /**
     * Cover, url, play type and duration are fixed at construction, while the playback
     * credentials, pay status, price and moment id are var and can be filled in later.
     */
    data class MediaItem(
        val coverUrl: String? = null,
        val playType: Int? = null,
        val url: String? = null,
        val durationSecond: Int? = null,
        var appId: Long? = null,
        var fileId: String? = null,
        var playSign: String? = null,
        var payStatus: Int? = null,
        var eleCoin: Int? = null, // 视频/语音价格
        var momentId: String? = null,
    )
}
