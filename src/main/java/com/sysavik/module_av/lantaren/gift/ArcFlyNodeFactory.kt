/*
 * Builds, for a target seat index, a node that moves the gift icon and optional light once around
 * a 10 px circle centred on that seat, at 0.4 scale. The centre is the getLocationDelta result
 * against flyGiftView plus half the seat's size, and the sample lists become position keys over a
 * fixed 750 duration.
 */
package com.sysavik.module_av.lantaren.gift

import android.view.View
import android.view.animation.LinearInterpolator
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode.DrawNodeData
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode.KeyData
import com.sysavik.lib_common.util.animatenode.drawable.DrawableDrawNode
import com.sysavik.lib_common.util.common.kt.getLocationDelta
import com.sysavik.module_av.lantaren.gift.view.FlyGiftView
import kotlin.math.sqrt

/**
 *@file（圆弧形状飞礼物节点工厂）
 */
internal class ArcFlyNodeFactory(
    private val seats: List<View>,
    private val flyGiftView: FlyGiftView,
    private val giftIconDrawable: DrawableDrawNode,
    private val lightDrawable: DrawableDrawNode?,
    private val speed: Float,
) : (Int) -> AnimatedDrawNode {

    override fun invoke(toSeatIndex: Int): AnimatedDrawNode {
        val toPosition = seats[toSeatIndex].getLocationDelta(flyGiftView)
        return AnimatedDrawNode().apply {
            val finalXPosition = toPosition.x + seats[toSeatIndex].width / 2f
            val finalYPosition = toPosition.y + seats[toSeatIndex].height / 2f
            nodeData = DrawNodeData().apply {
                val xPosition = mutableListOf<Float>()
                val yPosition = mutableListOf<Float>()
                // speed changes only how many samples there are, not the time: speed 1 gives 751
                // samples and speed 2 gives 1501.
                val duration = (750 * speed).toInt()
                val middleIndex = duration / 2
                for (i in 0..duration) {
                    val introtype = if (i <= middleIndex) -1 else 1
                    val xEl = 10f
                    // Up to middleIndex, x climbs from -10 to +10 with the negative root, which is
                    // above the centre on screen, and then falls back to -10 with the positive
                    // root; at speed 1 each half is about 375 samples.
                    val xVal = if (i <= middleIndex) (2 * xEl / middleIndex) * i - xEl
                    else xEl - xEl * 2 * (i - middleIndex) / (duration - middleIndex)
                    xPosition.add(xVal + finalXPosition)
                    yPosition.add(
                        sqrt(
                            (xEl * xEl - xVal * xVal)
                        ) * introtype + finalYPosition)
                }
                posX = KeyData.of(xPosition)
                posY = KeyData.of(yPosition)
                scaleX = KeyData.ofArray(0.4f)
                scaleY = KeyData.ofArray(0.4f)
            }
            children.addAll(listOfNotNull(giftIconDrawable, lightDrawable))
            duration = 750
            interpolator = LinearInterpolator()
        }
    }
}
