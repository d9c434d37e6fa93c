/*
 * Immutable campaign record with a nullable id, redirect type code and redirect url.
 */
package com.sysavik.lib_common.bean

data class GoogleAdsCampaignBean(
    val campaignId: String?,
    val redirectType: Int?,
    val redirectUrl: String?
)
