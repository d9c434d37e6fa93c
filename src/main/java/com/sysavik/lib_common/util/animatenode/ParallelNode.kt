/*
 * Runs all children at once: start starts every child, each update drives every child, and the
 * node ends when all children report finished; start and end listeners fire when the state
 * changes.
 */
package com.sysavik.lib_common.util.animatenode

import com.sysavik.lib_common.util.animatenode.AnimateNode.State2

class ParallelNode : ContainerNode() {

    override val isFinished: Boolean
        get() = run {
            // With no children, all() is true, so the first running update ends the node.
            children.all { it.isFinished }
        }

    override fun update(param: Any?) {
        if (state == State2.Start) state = State2.Runing
        if (state == State2.Runing) {
            children.forEach { it.update(param) }
            if (isFinished) state = State2.End
        }
    }

    override fun start() {
        // Calling start while in Start or Runing keeps the state, but the children are still
        // started again.
        if (state != State2.Start && state != State2.Runing) {
            state = State2.Start
        }
        // always start current all node
        children.forEach { it.start() }
    }


    override fun stop() {
        state = State2.End
    }

    private var state = AnimateNode.State2.Init
        set(value) {
            if (value != field) {
                field = value
                when (field) {
                    State2.Start -> dispatchStart()
                    State2.End -> dispatchEnd()
                    else -> {}
                }
            }
        }

}
