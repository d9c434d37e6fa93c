/*
 * Seat index and visibility flag, with optional label, code, message, count and payload.
 */
package com.sysavik.module_av.lantaren

class SeatState(val show: Boolean, val seatIndex: Int) {
    var label: String? = null
    var code: Int? = null
    var message: String? = null
    var count: Int? = null
    var payload: Any? = null
}
