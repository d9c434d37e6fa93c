/*
 * Builds, for a target seat index, a short node that moves the gift icon and optional light around
 * a 10 px circle centred on that seat at 0.4 scale, while alpha fades from 1 to 0. Unlike the full
 * arc, the turning sample has a floor of 15 and the second half divides by middleIndex, so at low
 * speed the path can stop before the circle closes.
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
 *@file（短的圆弧飞礼物）
 */
internal class ShortArcFlyNodeFactory(
    private val seats: List<View>,
    private val flyGiftView: FlyGiftView,
    private val giftIconDrawable: DrawableDrawNode,
    private val lightDrawable: DrawableDrawNode?,
    private val speed: Float
) : (Int) -> AnimatedDrawNode {

    override fun invoke(toSeatIndex: Int): AnimatedDrawNode {
        val toPosition = seats[toSeatIndex].getLocationDelta(flyGiftView)
        return AnimatedDrawNode().apply {
            val finalXPosition = toPosition.x + seats[toSeatIndex].width / 2f
            val finalYPosition = toPosition.y + seats[toSeatIndex].height / 2f
            nodeData = DrawNodeData().apply {
                val xPosition = mutableListOf<Float>()
                val yPosition = mutableListOf<Float>()
                // Samples scale with speed; the turning point is at sample 15, or at the middle sample
                // once there are more than 30.
                val duration = (200 * speed).toInt()
                // With xEl 10, x moves 20/15 ≈ 1.33 px per sample: from -10 at i=0 to +10 at i=15,
                // then decreasing, never past -10.
                val middleIndex = maxOf(15, (duration + 1) / 2)
                // When duration is below 15, the turning point is never reached: speed 0.05 gives
                // duration 10, and the last sample sits at x = 20*10/15 - 10 ≈ 3.3 on the upper
                // arc.
                for (i in 0..duration) {
                    val introtype = if (i <= middleIndex) -1 else 1
                    val xEl = 10f
                    // At speed 1, duration is 200 and middleIndex is 100. x climbs from -10 to +10
                    // over samples 0..100 with the negative root, above the centre, and returns to
                    // -10 at sample 200 with the positive root.
                    val xVal = if (i <= middleIndex) (2 * xEl * i / middleIndex) - xEl
                    else -(xEl * 2 * (i - middleIndex) / middleIndex) + xEl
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
                alpha = KeyData.ofArray(1f, 0f)
            }
            children.addAll(listOfNotNull(giftIconDrawable, lightDrawable))
            duration = 200
            interpolator = LinearInterpolator()
        }
    }
}
