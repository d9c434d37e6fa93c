package com.sysavik.lib_common.bean

/**
 * equals and hashCode both use only giftId, so icons of the same gift match in
 * sets and maps.
 */
data class GiftIcons(
   val giftId: String,
   val iconUrl: String
) {
    // two icons are considered equal when they belong to the same gift
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is GiftIcons) {
            return giftId == other.giftId
        }
        return false
    }

    override fun hashCode(): Int {
        return giftId.hashCode()
    }
}
