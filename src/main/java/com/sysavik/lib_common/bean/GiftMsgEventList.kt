package com.sysavik.lib_common.bean

import com.sysavik.lib_common.util.IdGenerator

/**
 * 送礼物打点
 */
data class GiftMsgEventList(
    val coinType:Int,//币种类型
    val eventId:String = IdGenerator.uniqueRandom(),//事件id
    val giftId:Long,
    val giftVersion:Int,//礼物版本号
    val giveType:Int,//赠送类型
    val liveCode:String,//直播间号
    val quantity:Int,//礼物数量
    val source:String,//事件埋点source
    val target:String,//接收方Uid
    val terminal:String = "ANDROID",//事件所在终点
)
