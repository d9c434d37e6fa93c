/*
 * Callback fired with a seat index and the user's id.
 */
package com.sysavik.module_av.lantaren

interface SeatActionListener {
    fun onSeatAction(seatIndex: Int, userId: String)
}
