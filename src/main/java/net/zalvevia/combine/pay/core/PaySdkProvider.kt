/*
 * Returns the shared PaySdkManager's pay SDK, which is null until loadSdk sets it.
 */
package net.zalvevia.combine.pay.core

import net.zalvevia.combine.pay.core.spi.ICombinePaySDK

object PaySdkProvider {
    fun currentSdk(): ICombinePaySDK? = PaySdkManager.instance.sdk
}
