/*
 * Implements BaseBean and groups currentRank, a list of OfficialChannelUserInfo entries and
 * totalValue, whose default is 0.0.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import base.BaseBean

@Keep
data class OfficialChannelIncomeDetail(
    val currentRank: OfficialChannelUserInfo? = null,
    val list: List<OfficialChannelUserInfo>? = null,
    val totalValue: Double = 0.0,
):BaseBean
