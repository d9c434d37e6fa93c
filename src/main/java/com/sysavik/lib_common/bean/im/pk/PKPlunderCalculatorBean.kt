/*
 * Groups the coin totals, ranks, winner and gift details of a PK plunder result.
 */
package com.sysavik.lib_common.bean.im.pk

/**
 * Every field is nullable with no default, so each value needs a null check before use.
 */
data class PKPlunderCalculatorBean(
    val awardAnchorGiftId: Long?,
    val awardAnchorGiftThumbnailUrl: String?,
    val awardRankNumber: Int?,
    val boxCoinTotal: Double?,
    val boxOfficialSubsidyCoinTotal: Double?,
    val otherCoinTotal:Double?,
    val weCoinTotal: Double?,
    val boxUserCoinTotal: Double?,
    val ownerRank: Int?,
    val winnerAnchorBoxTotal: Double?,
    val winnerAnchorId: String?,
    val winnerUserBoxTotal: Double?,
    val minCoinGiftId: Long?
)
