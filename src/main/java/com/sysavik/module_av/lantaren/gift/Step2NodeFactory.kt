/*
 * Produces follow-on draw data for a target seat by handing each of lastNode's position and scale
 * keys to KeyData.copyWithKeys. The position keys get the seat's centre, taken from
 * getLocationDelta against flyGiftView plus half the seat's size, and both scale keys get 0.4.
 */
package com.sysavik.module_av.lantaren.gift

import android.view.View
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode.KeyData
import com.sysavik.lib_common.util.common.kt.getLocationDelta
import com.sysavik.module_av.lantaren.gift.view.FlyGiftView

internal class Step2NodeFactory(
    private val seats: List<View>,
    private val flyGiftView: FlyGiftView,
) : (AnimatedDrawNode.DrawNodeData, Int) -> AnimatedDrawNode.DrawNodeData {
    override fun invoke(
        lastNode: AnimatedDrawNode.DrawNodeData,
        toSeatIndex: Int,
    ): AnimatedDrawNode.DrawNodeData {
        val toPosition = seats[toSeatIndex].getLocationDelta(flyGiftView)
        return AnimatedDrawNode.DrawNodeData().apply {
            // lastNode must carry posX, posY, scaleX and scaleY; if any one is null, the !!
            // throws.
            posX = KeyData.copyWithKeys(lastNode.posX!!,
                toPosition.x + seats[toSeatIndex].width / 2f)
            posY = KeyData.copyWithKeys(lastNode.posY!!,
                toPosition.y + seats[toSeatIndex].height / 2f)
            scaleX = KeyData.copyWithKeys(lastNode.scaleX!!, 0.4f)
            scaleY = KeyData.copyWithKeys(lastNode.scaleY!!, 0.4f)
        }
    }
}
