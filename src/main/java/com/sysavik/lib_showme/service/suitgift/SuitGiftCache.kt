/*
 * Main-thread cache of suit (bundle) gift state. `loadSuitGifts` fills the suit items from a
 * server gift list, while `suitInfos` pairs each suit id with an expiry time and its recorded gift
 * ids; this class reads and prunes that map but does not fill it. `currentSuitId` picks the suit
 * whose remaining seconds and combo count are shown. Reads of those values first call
 * `removeExpiredSuits`, which also drops the combo counts of expired suits. One shared instance is
 * created lazily through `getInstance`.
 */
package com.sysavik.lib_showme.service.suitgift

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.response.ResponseGiftListInfo
import com.sysavik.lib_common.bean.suit.SuitGift
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_showme.service.ServerTimeService
import threadcheck.ThreadChecker
import log.Logger

@StabilityInferred(parameters = 0)
class SuitGiftCache {
    /**
     * Key is the suit id. `field1` is the expiry on the `serverTime` clock, and `field2` holds the
     * gift ids recorded for that suit.
     */
    val suitInfos = mutableMapOf<Long, DataObject2<Long, List<Long>>>()
    /**
     * Replaced as a whole on each non-null `loadSuitGifts` call.
     */
    private var suitGiftItems = mutableListOf<SuitGiftItem>()
    /**
     * Keyed by suit id; an entry is removed together with its suit once the suit expires.
     */
    val comboClickCounts = mutableMapOf<Long, Int>()
    var currentSuitId: Long? = null

    companion object {
        val lazyInstance = lazy { SuitGiftCache() }
        fun getInstance() = lazyInstance.value
    }

    @StabilityInferred(parameters = 0)
    data class SuitGiftItem(val suit: SuitGift? = null, val giftList: List<GiftSendInfoEntity>? = null)

    val remainingSeconds: Long?
        get() {
            /**
             * Example: an expiry 10_500 ahead of server time gives 10. Expired entries are pruned
             * first, so the result is never negative, though it can be 0.
             */
            val suitId = currentSuitId ?: return null
            removeExpiredSuits()
            return suitInfos?.get(suitId)?.let { pair ->
                val expired = pair.field1
                return (expired - ServerTimeService.getInstance().serverTime) / 1000
            }
        }
    val comboClickCount: Int?
        get() {
            // Gated on a live current suit, so an unknown or expired suit gives null even if a
            // count is stored.
            remainingSeconds ?: return null
            return currentSuitId?.let { comboClickCounts[it] }
        }

    fun setComboClickCount(value: Int) {
        // Writes are ignored when there is no unexpired current suit.
        if (remainingSeconds == null) {
            Logger.d("JRUI__", "setComboClickCount_NULL")
            return
        }

        currentSuitId?.let {
            Logger.d("JRUI__", "setComboClickCount${value}")
            comboClickCounts[it] = value
        }
    }

    fun updateCurrentSuitId(suitId: Long?) {
        currentSuitId = suitId
    }

    fun findItemByGiftId(giftId: Long?): SuitGiftItem? {
        // If a gift belongs to several suits, the first loaded suit wins.
        return suitGiftItems.firstOrNull { it.suit?.giftIdList?.contains(giftId) == true }
    }

    /**
     * 礼物是否在有效的套装里
     */
    @MainThread
    fun isGiftInActiveSuit(id: Long?): Boolean {
        // Checks every unexpired suit, not just the current one.
        id ?: return false
        removeExpiredSuits()
        suitInfos?.forEach {
            if (it.value.field2.contains(id)) {
                return true
            }
        }
        return false
    }

    /**
     * 套装礼物是否都请求完成
     */
    fun isSuitFinished(giftID: Long?): Boolean {
        // True only if every gift id of the suit appears in its `field2`. For example, ids [1,2]
        // with `field2` [1] gives false. A missing item, a missing `suitInfos` entry or an empty
        // id list all give false, and expired suits are not pruned first.
        val item = findItemByGiftId(giftID)
        val ids: List<Long>? = item?.suit?.giftIdList
        var isAllSend = false
        if (ids != null) {
            for (id in ids) {
                val field2 = suitInfos[item?.suit?.suitId]?.field2
                if (field2 != null) {
                    if (field2.contains(id)) {
                        isAllSend = true
                        continue
                    }
                    Logger.d("JRUI__loadCurrentSuitIsFinish_1", false.toString())
                    return false
                }
                Logger.d("JRUI__loadCurrentSuitIsFinish_2", false.toString())
                return false
            }
        }
        Logger.d("JRUI__loadCurrentSuitIsFinish_3", isAllSend.toString())
        return isAllSend
    }

    /**
     * 服务端已经加载好了套装信息，这里要缓存一下
     */
    fun loadSuitGifts(it: ResponseGiftListInfo?) {
        it ?: return
        // Old items are cleared even when `suitList` is null; only a null response leaves them as
        // they were.
        suitGiftItems.clear()
        it.suitList?.forEach { suit ->
            val ids = suit.giftIdList ?: return@forEach
            val giftList = mutableListOf<GiftSendInfoEntity>()
            // Each id is looked up across all groups and the first match is taken. Ids with no
            // match are skipped, so `giftList` can be shorter than `ids`.
            ids.forEach { id ->
                it.list?.firstNotNullOfOrNull { g ->
                    g.gifts?.firstOrNull { it?.id == id }
                }?.let { giftSendInfoEntity -> giftList += giftSendInfoEntity }
            }
            // Suits whose gifts all fail to resolve are not cached.
            if (giftList.isNotEmpty()) {
                suitGiftItems += SuitGiftItem(suit, giftList)
            }
        }
    }

    fun removeExpiredSuits() {
        // Both maps are plain mutable maps and are changed here while being iterated.
        ThreadChecker.checkMainThread("must in mainThread")
        val now = ServerTimeService.getInstance().serverTime
        val iter = suitInfos.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            val suitId = entry.key
            val value = entry.value
            // Expiry is inclusive: an entry whose time equals now is removed along with its combo
            // count.
            if (now >= value.field1) {
                comboClickCounts?.remove(suitId)
            }
            if (now >= value.field1) {
                iter.remove()
            }
        }
    }
}
