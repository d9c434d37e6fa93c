/*
 * Serializable model of one list post, holding its text, location, link, media, payment and view
 * counts. Latitude and longitude default to 0.0 and type defaults to 1. A helper picks which image
 * to show for the post.
 */
package com.sysavik.lib_common.bean

import java.io.Serializable

/**
 * 列表数据
 * */
data class SquareItem(

    /**
     * 动态id
     */
    val id: String? = null,
    /**
     * 动态文本内容
     */
    var content: String? = null,
    /**
     * 浏览热度
     */
    val heat: Long? = null,
    /**
     * 纬度
     */
    var latitude: Double? = 0.0,
    /**
     * 经度
     */
    var longitude: Double? = 0.0,

    var locationId: Long? = 0L,

    /**
     * 跳转信息的
     */
    var link:  SquareLinkInfo? =null,


    /**
     * 图片地址列表
     */
    var pictureList: List<SquareImgItem>? = null,
    /**
     * 视频
     */
    var video: SquareVideoItem? = null,
    /**
     * 支付金额
     */
    var payPrice: Long? = null,
    /**
     * 支付类型
     */
    var payType: Int? = null,
    /**
     * 浏览人数
     */
    val pv: Long? = null,

    val regionType: Int? = null,
    /**
     * 发送时间
     */
    val releaseTimeStamp: Long? = null,
    /**
     * 动态类型
     */
    var type: Int? = 1,
    /**
     * 动态所属人id
     */
    val userId: String? = null,

    val property: Int?=null,

) : Serializable {

    /**
     * Returns the thumbnail of the first picture that has a non-empty one, else the video's first
     * frame. The result can be null. For example, thumbnails "" and "b" give "b".
     */
    fun getDisplayThumbnail(): String? {
        var firstFrame = pictureList?.firstOrNull { !it.thumbnail.isNullOrEmpty() }?.thumbnail
        if (firstFrame.isNullOrEmpty()) {
            firstFrame = video?.firstFrame
        }
        return firstFrame
    }
}
