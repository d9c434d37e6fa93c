/*
 * Uses ServiceLoader to find a pay SDK implementation, and keeps it in a lazily created shared
 * instance.
 */
package net.zalvevia.combine.pay.core

import java.util.ServiceLoader
import net.zalvevia.combine.pay.core.spi.ICombinePaySDK

class PaySdkManager {
    var sdk: ICombinePaySDK? = null
        private set

    fun loadSdk() {
        ServiceLoader.load(ICombinePaySDK::class.java).forEach {
            if (it != null) {
                // Each provider overwrites the one before, so the last one found is kept. If none
                // is found, sdk keeps its previous value.
                sdk = it
            }
        }
    }

    companion object {
        val instance: PaySdkManager by lazy { PaySdkManager() }
    }
}
