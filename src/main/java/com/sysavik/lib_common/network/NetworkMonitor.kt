/*
 * Tracks the device's default network in a process-wide singleton. On Android N and later, the
 * constructor registers a default-network callback that records the current Network, its
 * NetworkCapabilities and its LinkProperties as the system reports changes. The boolean properties
 * and getTransportType read only the stored capabilities. Before N nothing is registered, so the
 * capabilities stay null, every flag is false and the transport type is UNKNOWN.
 */
package com.sysavik.lib_common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import logging.Logger2
import logging.LoggerFactory

class NetworkMonitor(context:Context) {
    private val logger: Logger2 = LoggerFactory.getLogger("NetworkManager")
    /**
     * Resolved on first use. Any failure, including a null service failing the cast, is logged and
     * yields null, so callers must handle a missing ConnectivityManager.
     */
    private val connectivityManagerLazy = lazy {
        var cm: ConnectivityManager?
        try{
            cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        } catch (e:Exception){
            logger.error("connectivityManager init error", e)
            cm = null
        }
        return@lazy cm
    }
    /**
     * Written from the callback and read by the getters; all three are null until the first
     * callback arrives and after the tracked network is lost.
     */
    private var network: Network? = null
    private var networkCapabilities: NetworkCapabilities? = null
    private var linkProperties: LinkProperties? = null
    companion object{
        @Volatile
        private var cachedInstance: NetworkMonitor? = null
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NetworkMonitor {
            // Only the context of the first call is kept; later calls return the cached monitor
            // whatever context they pass.
            return cachedInstance ?: synchronized(this)  {
                return cachedInstance ?: NetworkMonitor(context).also {
                    cachedInstance = it
                }
            }
        }
    }

    init {
        // registerDefaultNetworkCallback needs API 24, hence this guard, which matches its
        // RequiresApi annotation.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            registerDefaultNetworkCallback()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerDefaultNetworkCallback() {
        // If the ConnectivityManager is null, no callback is registered and the state stays empty.
        getConnectivityManager()?.registerDefaultNetworkCallback(object: ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                logger.debug("The default network is now: " + network);
                this@NetworkMonitor.network = network
            }
            override fun onLost(lastNetwork: Network) {
                logger.debug("The application no longer has a default network. The last default network was " + lastNetwork);
                // network is cleared only if the lost network is still the one stored.
                // networkCapabilities and linkProperties are cleared along with it.
                if (this@NetworkMonitor.network == lastNetwork) {
                    this@NetworkMonitor.network = null
                    this@NetworkMonitor.networkCapabilities = null
                    this@NetworkMonitor.linkProperties = null
                }
            }
            // Capabilities are stored without comparing this network to the stored one.
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                logger.debug("The default network changed capabilities: " + networkCapabilities);
                this@NetworkMonitor.networkCapabilities = networkCapabilities
            }
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                logger.debug("The default network changed link properties: " + linkProperties);
                this@NetworkMonitor.linkProperties = linkProperties
            }
        })
    }

    fun getConnectivityManager():ConnectivityManager?{
        return connectivityManagerLazy.value
    }
    /**
     * Each flag falls back to false while no capabilities are stored.
     */
    val hasCapability17: Boolean
        get() = networkCapabilities?.hasCapability17()?:false

    val hasCapability12: Boolean
        get() = networkCapabilities?.hasCapability12()?:false

    val hasCapability16: Boolean
        get() = networkCapabilities?.hasCapability16()?:false

    val isBluetooth: Boolean
        get() = networkCapabilities?.hasBluetoothTransport()?:false

    val isCellular: Boolean
        get() = networkCapabilities?.hasCellularTransport()?:false


    val isEthernet: Boolean
        get() = networkCapabilities?.hasEthernetTransport()?:false


    val isLowpan: Boolean
        get() = networkCapabilities?.hasLowpanTransport()?:false


    val isUsb: Boolean
        get() = networkCapabilities?.hasUsbTransport()?:false


    val isVpn: Boolean
        get() = networkCapabilities?.hasVpnTransport()?:false

    val isWifi: Boolean
        get() = networkCapabilities?.hasWifiTransport()?:false

    val isWifiAware:Boolean
        get() = networkCapabilities?.hasWifiAwareTransport()?:false

    /**
     * Checks transports in a fixed priority order and returns the first one present. For example,
     * capabilities reporting both cellular and VPN give CELLULAR because cellular is tested first.
     */
    fun getTransportType(): TransportType {
        return if (isBluetooth) {
            TransportType.BLUETOOTH
        } else if (isCellular) {
            TransportType.CELLULAR
        } else if (isEthernet) {
            TransportType.ETHERNET
        } else if (isLowpan) {
            TransportType.LOWPAN
        } else if (isUsb) {
            TransportType.USB
        } else if (isVpn) {
            TransportType.VPN
        } else if (isWifi) {
            TransportType.WIFI
        } else if (isWifiAware) {
            TransportType.WIFI_AWARE
        } else {
            TransportType.UNKNOWN
        }
    }

    /**
     * Shows the raw stored state, including nulls, for logging.
     */
    override fun toString(): String {
        return "Network: $network NetworkCap: $networkCapabilities NetworkLink: $linkProperties"
    }


}
