/*
 * Holds one gift category for the gift wall: its count, display type, title, "more" flag and the
 * list of gift records.
 */
package com.sysavik.lib_common.bean.response.gift

class GiftWallCardResponseList(
    //礼物数量
    var num: Int = 0,
    //礼物类型 1:图片，2:动画，3:顶部公告和动画
    var type: Int = 1,
    //礼物类型名
    var title: String = "",
    //标签当中是否显示更多，0-否，1-是
    var moreStatus: Int = 0,
    //礼物详细列表
    var records: MutableList<GiftWallCardResponseInfo> = mutableListOf()
)
