/*
 * Makes a 250-duration linear node for one target seat. Its draw data comes from createStep2Node,
 * which is fed step1's draw data, and it draws the gift icon only when one is supplied.
 */
package com.sysavik.module_av.lantaren.gift

import android.view.animation.LinearInterpolator
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode
import com.sysavik.lib_common.util.animatenode.drawable.DrawableDrawNode

internal class GiftStepNodeFactory(
    private val createStep2Node: (lastNode: AnimatedDrawNode.DrawNodeData, toSeatIndex: Int) -> AnimatedDrawNode.DrawNodeData,
    private val step1: AnimatedDrawNode,
    private val giftIconDrawable: DrawableDrawNode?,
) : (Int) -> AnimatedDrawNode {
    override fun invoke(toSeatIndex: Int): AnimatedDrawNode {
        return AnimatedDrawNode().apply {
            // step1 must already hold nodeData, or the !! throws.
            nodeData = createStep2Node(this@GiftStepNodeFactory.step1.nodeData!!, toSeatIndex)
            giftIconDrawable?.let { children.addAll(listOf(it)) }
            duration = 250
            interpolator = LinearInterpolator()
        }
    }
}
