/*
 * Groups a list of UserInfoBean entries, a currentRank entry and a totalValue; both references may
 * be null.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep

@Keep
data class UserContributeBean(
        val currentRank: UserInfoBean? = null,
        val list: MutableList<UserInfoBean>? = null,
        val totalValue: Double = 0.0
)
