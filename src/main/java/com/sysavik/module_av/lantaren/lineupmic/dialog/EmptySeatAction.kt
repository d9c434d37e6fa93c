/*
 * A function object that does nothing when invoked.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

internal object EmptySeatAction : () -> Unit {
    override fun invoke() {
    }
}
