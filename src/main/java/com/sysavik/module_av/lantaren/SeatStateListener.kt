/*
 * Single-method callback that receives a SeatState, usable as a lambda.
 */
package com.sysavik.module_av.lantaren

fun interface SeatStateListener {
    fun onSeatState(info: SeatState)
}
