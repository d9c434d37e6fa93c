/*
 * Holds a user's package contents as usable and unusable gift and prop lists, plus a version.
 * giftData and propsData build a fresh display list on every read: usable entries come first, then
 * a tile, then the unusable entries, which get flagged. hasData reports whether any of the four
 * lists has entries.
 */
package com.sysavik.lib_common.bean.response.pack

import com.squareup.moshi.Json
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.util.ListUtils

data class PackageItemsResV2Info(
    @Json(name = "userId") var userId: String? = "",
    @Json(name = "version") var version: Long? = 0L,
    //礼物
    @Json(name = "giftList") var giftList: List<PackageInfoEntity> = mutableListOf(),
    //道具
    @Json(name = "propList") var propList: List<PackageInfoEntity> = mutableListOf(),
    //不可用礼物
    @Json(name = "unableGiftList") var unableGiftList: List<PackageInfoEntity> = mutableListOf(),
    //不可用道具
    @Json(name = "unablePropList") var unablePropList: List<PackageInfoEntity> = mutableListOf()
) {

    /**
     * Example: giftList [A, B] and unableGiftList [C] yield [A, B, tile, C], with C marked
     * unapplicable; with no unusable gifts, no tile is added.
     */
    val giftData: MutableList<PackageInfoEntity>
        get() {
            val data: MutableList<PackageInfoEntity> = mutableListOf()
            if (!ListUtils.isEmpty(giftList)) {
                data.addAll(giftList)
            }
            if (!ListUtils.isEmpty(unableGiftList)) {
                // The tile is added only when unusable entries follow, so it always sits between
                // the two groups.
                val tip = PackageInfoEntity.emptyTile()
                data.add(tip)
                unableGiftList.forEach {
                    it.setUnapplicable(true)
                }
                data.addAll(unableGiftList)
            }
            return data
        }

    /**
     * Mirrors giftData, using propList and unablePropList.
     */
    val propsData: MutableList<PackageInfoEntity>
        get() {
            val data: MutableList<PackageInfoEntity> = mutableListOf()
            if (!ListUtils.isEmpty(propList)) {
                data.addAll(propList)
            }
            if (!ListUtils.isEmpty(unablePropList)) {
                val tip = PackageInfoEntity.emptyTile()
                data.add(tip)
                unablePropList.forEach {
                    it.setUnapplicable(true)
                }
                data.addAll(unablePropList)
            }
            return data
        }

    fun hasData(): Boolean {
        return !ListUtils.isEmpty(giftList) || !ListUtils.isEmpty(propList)
                || !ListUtils.isEmpty(unableGiftList) || !ListUtils.isEmpty(unablePropList)
    }

}
