/*
 * Extends CommonRoomResource with nullable fields describing a random emoji draw: its image,
 * duration, weight, resulting URL and count; each field declared here defaults to null, so readers
 * must handle absent values.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class RandomEmojiResource : CommonRoomResource() {
    var userId: String? = null

    /**
     * 图片ID
     */
    var id: Int? = null

    var icon: String? = null

    /**
     * 抽取时长
     */
    var duration: Int? = null

    /**
     * 权重
     */
    var weight: Int? = null

    /**
     * 抽取结果
     */
    var resultUrl: String? = null

    /**
     * 扭数
     */
    var resultTime: Int? = null

    /**
     * 主持人id
     */
    var anchorId: String? = null
}
