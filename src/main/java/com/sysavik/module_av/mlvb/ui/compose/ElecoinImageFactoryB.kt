/*
 * Creates an ImageView and starts an asynchronous load of a drawable resource into it. invoke
 * returns immediately, so the view is empty until the resource arrives. The nested target then
 * sets the loaded drawable as that view's background.
 */
package com.sysavik.module_av.mlvb.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.showme.av.R
import com.bumptech.glide.request.transition.Transition

object ElecoinImageFactoryB : Function1<Context, ImageView> {
    override fun invoke(context: Context): ImageView {
        val img = ImageView(context)
        // The target holds a reference to the view, so it can write the result to this same
        // ImageView.
        ImageLoadUtils.loadResIntoTarget(img.context, R.drawable.av_plunder_pk_elecoin_div, ElecoinBackgroundTargetB(img))
        return img
    }

    class ElecoinBackgroundTargetB(private val view: ImageView): DrawableTarget() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            super.onResourceReady(resource, transition)
            // Used as the background, the drawable is scaled to fill the view's bounds.
            view.background = resource
        }
    }
}
