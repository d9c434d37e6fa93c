/*
 * Holds one leaderboard load: current user's rank, last best entry and rank list, all nullable,
 * plus date stamps defaulting to 0.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationLoadLeaderboard(
    val currentUserRank: MagicDivinationUserRankInfo?,
    val startDateStamp: Long = 0,
    val endDateStamp: Long = 0,
    val lastBest: MagicDivinationUserRankInfo?,
    val ranks: List<MagicDivinationUserRankInfo>?,
)
