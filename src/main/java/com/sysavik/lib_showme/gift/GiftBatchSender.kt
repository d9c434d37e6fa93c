package com.sysavik.lib_showme.gift

import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a wish gift (wish gifts are sent in batch quantities) as the view model's coroutine block; a missing body or gift sends nothing.
 */
class GiftBatchSender(
    private val body: GiftContributeBody?,
    private val costType: Int,
    private val anchorId: String,
    private val singlePrice: Double,
    private val giftName: String?,
    private val infoEntity: GiftSendInfoEntity?,
    private val model: SendGiftViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendWishGiftCoroutine(body ?: return, costType, anchorId, singlePrice, giftName ?: "", infoEntity ?: return, model)
    }
}
