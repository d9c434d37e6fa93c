/*
 * Callback contract that NetworkMonitor broadcasts through BusRegistry with the network type int.
 */
package com.sysavik.lib_common.service

interface NetworkTypeListener {
    fun onNetworkTypeChanged(type: Int)
}
