/*
 * Builds composite nodes from chains, where sequence flattens into one SequenceNode and parallel
 * groups nodes into a ParallelNode placed after the receiver.
 */
package com.sysavik.lib_common.util.animatenode

fun <A : AnimateNode> AnimateNode.sequence(that: A): AnimateNode = run {
    // 已经是SequenceNode时直接追加，使链式调用保持扁平
    // 例： A.sequence(B).sequence(C) -> A -> B -> C
    if (this is SequenceNode) {
        this.children.add(that)
        this
    } else SequenceNode().sequence(this).sequence(that)
}

fun <A : AnimateNode> AnimateNode.parallel(that: A): AnimateNode = run {
    // 当前已是ParallelNode或容器最后一个子节点是ParallelNode时直接追加，
    // 否则在当前节点之后接一个新的ParallelNode
    // 例： A.parallel(B).parallel(C) -> A -> ((B, C))
    if (this is ParallelNode) {
        this.children.add(that)
        this
    } else if (this is ContainerNode && this.children.last() is ParallelNode) {
        (this.children.last() as ParallelNode).children.add(that)
        this
    } else ParallelNode().apply { children.add(that) }.run {
        this@parallel.sequence(this)
    }
}
