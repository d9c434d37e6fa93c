/*
 * Gift pack record. Every field is nullable but starts at zero or an empty string, so a later
 * assignment can still set any of them to null.
 */
package com.sysavik.lib_common.bean.response

class EleBeanGiftPackResponseInfo(
        /** 数量 */
        var amount: Int? = 0,
        /** 头像 */
        var avatar: String? = "",
        /** id */
        var id: String? = "",
        /** 礼物名称 */
        var name: String? = "",
        /** 时间 */
        var time: Long? = 0,
        /** 用户id */
        var userId: String? = "",
        /** 类型 */
        var type: Int? = 0,
)
