/*
 * Removes payload keys as then-blocks match them. Satisfied means every key was removed and at
 * least one block ran.
 */
package net.fennerel.lib

class PayloadCondition(private val payloadKey: PayloadList,
                       private var result: Boolean? = null) {

    fun isSatisfied(): Boolean {
        return payloadKey.size == 0 && result ?: false
    }

    fun String.then(block: PayloadCondition.() -> Unit) {
        if (payloadKey.remove(this)) {
            if (result == null || result == true) {
                block()
                result = true
            }
        }
    }
}
