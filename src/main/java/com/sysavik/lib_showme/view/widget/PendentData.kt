package com.sysavik.lib_showme.view.widget

import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant

/**
 * 挂件数据
 */
data class PendentData(
    val anchorId: String,
    val liveCode: String,
    var message: ResponseContentUnionBattlePendant,
    val pendantNameToId: Int,
    val processPendantName: String,
    val pendantView: MarketingCampaignPendantViewChild,
)
