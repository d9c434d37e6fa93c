/*
 * When Glide delivers the bitmap, it is set on the SVGA dynamic entity as the image for key. This
 * lets the animation show a runtime-loaded picture in that slot.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.graphics.Bitmap

import com.opensource.svgaplayer.SVGADynamicEntity

import com.bumptech.glide.request.target.SimpleTarget as BitmapTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

class SvgaBitmapTarget(private val entity: SVGADynamicEntity, private val key: String) :
  BitmapTarget<Bitmap>() {

  override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
    entity.setDynamicImage(resource, key)
  }
}
