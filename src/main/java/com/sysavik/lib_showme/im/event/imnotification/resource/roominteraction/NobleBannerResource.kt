/*
 * Holds one noble banner message for a room: per-key text colours, sizes and line limits, image
 * and jump links, alignment and a danmaku type. Every field is mutable and has a default, so a
 * partly filled instance can still be read.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction

class NobleBannerResource : CommonRoomResource() {
    companion object {
        const val DANMAKU_TYPE_NORMAL = "DANMAKU_TYPE_NORMAL"
        const val DANMAKU_TYPE_SPECIAL = "DANMAKU_TYPE_SPECIAL"
    }
    var pointType: String? = ""

    //弹幕数据：
    var textMap: Map<String, String>? = null //所需数据：{nickName:#FFC04E,content:#FFE8D1};

    //特别弹幕定制数据
    var nobleType: String? = null //贵族等级
    var avatarBorder: String? = null //头像挂件
    var badgeUrl: String? = null
    var content: String? = null //消息内容
    var bubbleUrl: String? = null
    var fullscreenAnimationUrl: String? = ""

    //配置项
    var configure: Map<String, String>? = null
    var textMapSize: Map<String, Int>? = null //{nickName:16,content:14},
    var align: String = "center" //{center,left}
    var imgMap: Map<String, String>? = null //{musicURL：""} 音乐url
    var jumpUrl: String? = ""
    /**
     * Starts as DANMAKU_TYPE_NORMAL; the companion declares DANMAKU_TYPE_SPECIAL as the only other
     * value.
     */
    var danmakuType: String? = DANMAKU_TYPE_NORMAL
    var textMapLine: Map<String, Int>? = null //{content:1} 弹幕内容的换行控制
    var picType: Int? = 1


    /**
     * Leaves out align and danmakuType, so log lines built from it do not show them.
     */
    override fun toString(): String {
        return "NobleBannerResource(content=$content, avatarBorder=$avatarBorder, nobleType=$nobleType, bubbleUrl=$bubbleUrl, badgeUrl=$badgeUrl, fullscreenAnimationUrl=$fullscreenAnimationUrl, configure=$configure, imgMap=$imgMap, jumpUrl=$jumpUrl, pointType=$pointType, textMap=$textMap, textMapSize=$textMapSize，picType=$picType，textMapLine=$textMapLine)"
    }
}
