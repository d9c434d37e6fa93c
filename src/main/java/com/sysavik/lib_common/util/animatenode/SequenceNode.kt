/*
 * Plays children one at a time: each update drives the child at index, and when it finishes the
 * next one is started; after the last child the node ends. frameCallback is invoked on start and
 * at the end to request a frame.
 */
package com.sysavik.lib_common.util.animatenode

import com.sysavik.lib_common.util.animatenode.AnimateNode.State2
import log.Logger

 class SequenceNode : ContainerNode() {

    override val isFinished: Boolean
        get() = run {
            (index..children.lastIndex).any { !children[it].isFinished }.not()
        }

    override fun update(param: Any?) {
        if (state == State2.Start) state = State2.Runing
        if (state == State2.Runing) children.getOrNull(index)?.run {
            update(param)
            // With three children, finishing child 0 sets index to 1 and starts child 1 in this
            // same update.
            if (isFinished) {
                index++
                children.getOrNull(index)?.apply {
                    Logger.d("AnimateChainNode", "next play pos=$index node=${this.javaClass.simpleName}")
                    start()
                } ?: run {
                    this@SequenceNode.frameCallback?.invoke(AnimateNode.frameDuration)
                    state = State2.End
                }
            }
        } ?: run {
            state = State2.End
        }
    }

    override fun start() {
        if (state != State2.Start && state != State2.Runing) {
            index = 0
            state = State2.Start
            children.firstOrNull()?.start()
            frameCallback?.invoke(AnimateNode.frameDuration)
        }
    }

    override fun stop() {
        state = State2.End
    }

    private var index = 0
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
