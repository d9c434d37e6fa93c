/*
 * Ignores the given width and height and has the plugin build a fly animation from the stored
 * icon, light and seat indices.
 */
package com.sysavik.module_av.lantaren.gift

import android.graphics.drawable.Drawable

internal class FlyGiftNodeCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
    private val giftIcon: Drawable,
    private val fromSeatIndex: Int,
    private val toSeatIndex: List<Int>,
    private val giftLight: Drawable,
) : (Int, Int) -> Boolean {
    override fun invoke(width: Int, height: Int): Boolean {
        val node = plugin.buildFlyAnimation(this@FlyGiftNodeCallback.giftIcon,
            this@FlyGiftNodeCallback.fromSeatIndex,
            this@FlyGiftNodeCallback.toSeatIndex,
            this@FlyGiftNodeCallback.giftLight)

        // No node is added if none was built or roomGiftBinding is null; true is returned either
        // way.
        node?.let { plugin.roomGiftBinding?.flygift?.addFlyNode(it) }
        return true
    }
}
