/*
 * Holds one union's ranking-round standing (gaps, glory, rank, oust state, end times, promotion
 * counts, prize details), Serializable for Java serialization.
 */
package com.sysavik.lib_common.bean.response.game

import java.io.Serializable

/**
 * The four prize fields without defaults must always be passed; bonusEndTime and prizeKey stay
 * mutable.
 */
data class UnionType(
    // 差值
    val onGapValue: Long = 0,
    // 0:没有被挤出去  1:被挤出但还在排位赛期    2:被挤出已不在排位赛期
    val oustState: Int =0,
    val gloryValue: Long =0,
    val rank: Int? =0,
    val unionName:String? ="",
    // 排位赛结束时间 相对于该字段表示查看上周排名
    var bonusEndTime:Long=0,
    // 排位赛结束时间 相对于该字段表示查看全部排名或者是小组排名
    val endTime:Long =0,
    val underGapValue:Long=0,
    val prePromotionNum:Int=0,
    val promotionNum:Int=0,
    val successfulDefending:Int=0,
    val prizeHeadImage:String?,
    val prizeNum:Int =1,
    val activeStatus:Int=0,
    var prizeKey:String?,
    val prizeNames:List<PrizeName>?,
    val prizeType:String?,
    val roundId:Int =0,
):Serializable
