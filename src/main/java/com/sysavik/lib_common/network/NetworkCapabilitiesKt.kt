/*
 * Adds boolean shortcuts on NetworkCapabilities for the transports and capabilities that
 * NetworkMonitor reads; each is a single hasTransport or hasCapability call on the receiver.
 */
package com.sysavik.lib_common.network

import android.net.NetworkCapabilities

/**
 * Checks the captive-portal capability constant.
 */
fun NetworkCapabilities.hasCapability17():Boolean{
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
}

/**
 * Passes a raw capability number rather than a named constant.
 */
fun NetworkCapabilities.hasCapability12():Boolean{
    return hasCapability(12);
}

/**
 * Checks the validated capability constant.
 */
fun NetworkCapabilities.hasCapability16():Boolean{
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
}

/**
 * NetworkMonitor.getTransportType consults the transport helpers below in a fixed priority order.
 */
fun NetworkCapabilities.hasBluetoothTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
}

fun NetworkCapabilities.hasCellularTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
}

fun NetworkCapabilities.hasEthernetTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
}

fun NetworkCapabilities.hasLowpanTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN);
}

fun NetworkCapabilities.hasUsbTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_USB);
}

fun NetworkCapabilities.hasVpnTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_VPN);
}

fun NetworkCapabilities.hasWifiTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
}

fun NetworkCapabilities.hasWifiAwareTransport():Boolean{
    return hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
}
