/*
 * Declares the refresh callback that seat counter plugins receive through BusRegistry.
 */
package com.sysavik.module_av.lantaren.seatcounter

interface SeatCounterRefreshable {
    fun refreshSeatCounter()
}
