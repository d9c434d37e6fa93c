/*
 * Plain data holder for a PK plunder outcome: coin totals, the winning anchor and users, both
 * sides' users and scores.
 */
package com.sysavik.lib_common.bean.im.pk

import com.sysavik.lib_common.bean.SimpleUserEntity

/**
 * Every field is nullable except terminatedFlag, which defaults to false when left out at
 * construction.
 */
data class PKPlunderResultBean(

    val boxCoinTotal: Double?,
    val boxOfficialSubsidyCoinTotal: Double?,
    val otherCoinTotal: Double?,
    val weCoinTotal: Double?,
    val boxUserCoinTotal: Double?,
    val winnerAnchorBoxTotal: Double?,
    val winnerAnchorId: String?,
    val winnerUserBoxTotal: Double?,
    val winnerUserList: List<PKPlunderResultUser>?,
    val inviteeUser: SimpleUserEntity?,
    val inviteePKScore: Int?,
    val inviterUser: SimpleUserEntity?,
    val inviterPKScore: Int?,
    val terminatedFlag:Boolean=false
)
