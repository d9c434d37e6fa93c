/*
 * Holds a reward notification's gift quantity, optional gift icon and optional amount, with empty
 * defaults.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep

@Keep
data class SquareRewardResource(
    val quantity: Int = 0,
    val giftIcon: String? = null,
    val amount: Double? = null
): BaseSquareResource()
