/*
 * Holds one user's row in a reward ranking: rank, amount, profile fields and level, which defaults
 * to 0.
 */
package com.sysavik.lib_common.bean

data class SquareRewardRankingItem(
    val headerImg: String?,
    val icons: List<String>?,
    val integralAmount: Double?,
    val nickname: String?,
    val rank: Int,
    val userId: String,
    val level: Int = 0
)
