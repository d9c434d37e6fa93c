/*
 * Base class that holds the frame callback and the start and end listener sets, with dispatch
 * methods that notify them.
 */
package com.sysavik.lib_common.util.animatenode

import androidx.annotation.CallSuper

abstract class BaseAnimateNode : AnimateNode {

    override var frameCallback: ((Long) -> Unit)? = null

    val startListeners = mutableSetOf<(AnimateNode) -> Unit>()

    override val endListeners = mutableSetOf<(AnimateNode) -> Unit>()

    @CallSuper
    open fun dispatchEnd() {
        // Iterating a snapshot lets a listener add or remove listeners while it is being notified.
        endListeners.toList().forEach { it(this) }
    }

    @CallSuper
    open fun dispatchStart() {
        startListeners.toList().forEach { it(this) }
    }

}
