/*
 * On first access, registers a receiver for connectivity-change broadcasts on the app context,
 * then relays each reported network type to every NetworkTypeListener through BusRegistry.
 */
package com.sysavik.lib_common.service

import android.content.IntentFilter
import com.sysavik.lib_common.brocast.NetworkChangeReceiver
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext

object NetworkMonitor : NetworkChangeReceiver.NetworkChangeListener {
    init {
        val receiver = NetworkChangeReceiver(this)
        val filter = IntentFilter().apply {
            // The action is given as a raw string, and the receiver reports back through
            // onNetworkChanged.
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        AppContext.context.registerReceiver(receiver, filter)
    }

    override fun onNetworkChanged(type: Int) {
        BusRegistry.create(NetworkTypeListener::class.java).onNetworkTypeChanged(type)
    }
}
