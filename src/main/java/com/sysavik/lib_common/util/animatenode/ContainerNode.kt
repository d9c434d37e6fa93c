/*
 * Base for nodes with children that keeps each child's frameCallback equal to the container's,
 * both when the callback is set and when the list reports added children.
 */
package com.sysavik.lib_common.util.animatenode

import com.sysavik.lib_common.util.ObservableCopyOnWriteList

abstract class ContainerNode : BaseAnimateNode() {

    val children = ObservableCopyOnWriteList<AnimateNode>().apply {
        listenerAdd.add { f, c ->
            f?.frameCallback = frameCallback
            c?.forEach { it.frameCallback = frameCallback }
        }
    }

    override var frameCallback: ((Long) -> Unit)?
        get() = frameCallback2
        set(value) {
            children.forEach { it.frameCallback = value }
            frameCallback2 = value
        }

    /**
     * Storage behind the overridden frameCallback, which its getter reads and its setter writes
     * after pushing the value to the children.
     */
    private var frameCallback2: ((Long) -> Unit)? = null

}
