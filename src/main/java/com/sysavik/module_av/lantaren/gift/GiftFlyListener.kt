package com.sysavik.module_av.lantaren.gift

/** Bus listener: a gift (or prop) flies from one seat to the target seats. */
interface GiftFlyListener {
    fun onFlyGift(url: String, fromSeatIndex: Int, toSeatIndex: List<Int>)
}
