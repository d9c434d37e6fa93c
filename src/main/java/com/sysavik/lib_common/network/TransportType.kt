/*
 * Transport categories returned by NetworkMonitor.getTransportType, with UNKNOWN when none
 * matches.
 */
package com.sysavik.lib_common.network

enum class TransportType{
    BLUETOOTH,
    CELLULAR,
    ETHERNET,
    LOWPAN,
    USB,
    VPN,
    WIFI,
    WIFI_AWARE,
    UNKNOWN
}
