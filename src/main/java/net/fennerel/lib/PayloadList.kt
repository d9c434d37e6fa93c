/*
 * Mutable list of change keys; run removes each key a then-block matches from this list itself and
 * reports whether all were handled.
 */
package net.fennerel.lib

class PayloadList : ArrayList<String>() {

    companion object {
        fun of(vararg keys: String): PayloadList {
            return PayloadList().also { it.addAll(keys) }
        }
    }

    fun run(block: PayloadCondition.() -> Unit): Boolean {
        val condition = PayloadCondition(this)
        condition.block()
        return condition.isSatisfied()
    }
}
