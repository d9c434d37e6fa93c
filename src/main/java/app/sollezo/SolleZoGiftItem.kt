/*
 * Holds one gift's display data in serializable form: icon, name, type, unit value, cost, count
 * and an optional validity period.
 */
package app.sollezo

import java.io.Serializable

data class SolleZoGiftItem(
    val gifticon: String,     //礼物图标
    val giftTypeName: String,
    val giftType: Int,
    val giftName: String,
    val giftValue: Long,       //礼物价值
    val valueType: Int,       //价值类型 0金币 1元豆
    val giftCost: Long,        //礼物价格
    val count: Int,
    val prizeId: Long? = null,
    val periodUnit: String? = null,
    val validPeriod: Long? = null,
    val date:Long = 0L
) : Serializable
