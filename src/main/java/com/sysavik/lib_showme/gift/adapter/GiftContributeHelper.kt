/*
 * Builds the request body that reports gifts sent to an anchor in a live room. setAnchorInfo
 * stores the anchor id and live code, and updateGifts stores the current gift catalogue.
 * buildContributeBody then joins that catalogue with a count map keyed by gift id as a string, and
 * keeps only the gifts found in the map. The body also carries the sender uid, the area passed to
 * the constructor, the position JSON, and a timestamp from the AV service. Both setters should run
 * before building, or the anchor and live code stay empty.
 */
package com.sysavik.lib_showme.gift.adapter

import androidx.collection.ArrayMap
import com.sysavik.lib_common.bean.DoddleGiftContributeBody
import com.sysavik.lib_common.bean.GiftMsgEventList
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import router.RouterHolder

/**
 * gift贡献提交信息
 */
class GiftContributeHelper(private val giftArea: Int) {
    /**
     * Stays empty until setAnchorInfo runs, and is used as every event's target.
     */
    private var anchorId: String = ""
    private var liveCode: String = ""
    /**
     * updateGifts replaces this list as a whole.
     */
    private val gifts = mutableListOf<GiftSendInfoEntity>()

    fun buildContributeBody(count: ArrayMap<String, Int>, pointJson: String): DoddleGiftContributeBody {
        // Example: with catalogue ids 5 and 7 and count {"5"→3}, the result is one event for gift
        // 5 with quantity 3. Gift 7 is dropped, and ids in the map that are not in the catalogue
        // are ignored.
        val giftMsgEventList = gifts.mapNotNull { gift ->
            if (count.containsKey(gift.id.toString())) {
                GiftMsgEventList(
                    coinType = gift.coinType,
                    giftId = gift.id,
                    giftVersion = gift.version,
                    giveType = gift.giveType,
                    liveCode = liveCode,
                    quantity = count[gift.id.toString()]!!,
                    source = UserProfileCache.getInstance().uid,
                    target = anchorId
                )
            } else {
                null
            }
        }
        // Looked up through the router on every build, and the `as` cast throws if the route
        // yields another type.
        val avModule = RouterHolder.getInstance().build("/av/service").navigation() as IAVModuleService

        val list = DoddleGiftContributeBody(
            giftArea = giftArea,
            giftMsgEventList = giftMsgEventList,
            giftPosition = pointJson,
            source = UserProfileCache.getInstance().uid,
            target = anchorId,
            performanceId = avModule.getLatestTimestamp()
        )

        return list
    }

    fun setAnchorInfo(mAnchorId: String, liveCode: String) {
        anchorId = mAnchorId
        this@GiftContributeHelper.liveCode = liveCode
    }

    fun updateGifts(updateList: List<GiftSendInfoEntity>) {
        // Clearing first means gifts missing from the new list no longer count.
        gifts.clear()
        gifts.addAll(updateList)
    }
}
