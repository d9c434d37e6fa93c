/*
 * Converts exchange-history and mall records into the shared gift item, and builds localized
 * labels from it for the validity period and the total value. Both label functions read strings
 * through the application context. They return null for missing fields, a non-positive value, or a
 * unit or value type they do not handle.
 */
package app.sollezo

import com.sysavik.lib_common.util.AppContext
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeHistoryItem
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoQueryMallItem
import com.sysavik.showme.av.R

/**
 * Keeps the exchange time stamp as date, and a null type name becomes an empty string.
 */
fun SolleZoExchangeHistoryItem.toGiftItem() = SolleZoGiftItem(
    gifticon = this.img,
    giftTypeName = this.typeName ?: "",
    giftType = this.type,
    giftName = this.name,
    giftValue = this.beanCount,
    valueType = this.coinType,
    giftCost = this.crystal,
    count = this.count,
    prizeId = this.prizeId,
    periodUnit = this.periodUnit,
    validPeriod = this.validPeriod,
    date = this.exchangeDateStamp
)


/**
 * Mall items carry no exchange time, so date stays 0.
 */
fun SolleZoQueryMallItem.toGiftItem() = SolleZoGiftItem(
    gifticon = this.img,
    giftTypeName = this.typeName ?: "",
    giftType = this.type,
    giftName = this.name,
    giftValue = this.beanCount,
    valueType = this.coinType,
    giftCost = this.crystal,
    count = this.count,
    prizeId = this.prizeId,
    periodUnit = this.periodUnit,
    validPeriod = this.validPeriod,
    date = 0
)

fun SolleZoGiftItem.getPeriodText() = if (periodUnit == null || validPeriod == null) {
    null
} else {
    // Case is ignored, so "H" also picks the hour text.
    when (periodUnit.lowercase()) {
        "h" -> AppContext.applicationContext.resources.getString(R.string.magic_divination_hour, validPeriod)
        "d" -> AppContext.applicationContext.resources.getString(R.string.magic_divination_day, validPeriod)
        else -> null
    }
}

fun SolleZoGiftItem.getGiftValueText() = if (giftValue <= 0) {
    null
} else {
    when (valueType) {
        // A value of 5 with count 3 shows as 15 followed by the coin label.
        0 -> "${giftValue * count}${AppContext.applicationContext.resources.getString(R.string.elecoin2)}"
        1 -> "${giftValue * count}${AppContext.applicationContext.resources.getString(R.string.my_elebean_title)}"
        else -> null
    }
}
