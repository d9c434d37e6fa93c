package com.sysavik.module_av.lantaren.gift

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Once the gift image is loaded, builds its fly animation from the sender seat to the target seats
 * and queues it on the fly-gift view (on the view's thread). A failed load shows nothing.
 */
internal class GiftImageLoadListener(
    private val plugin: AudienceLantaRenGiftPlugin,
    private val start: Int,
    private val all: List<Int>,
    private val giftLight: Drawable?,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = true

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val view = plugin.roomGiftBinding?.flygift ?: return true
        view.post { plugin.buildFlyAnimation(resource, start, all, giftLight)?.let(view::addFlyNode) }
        return true
    }
}
