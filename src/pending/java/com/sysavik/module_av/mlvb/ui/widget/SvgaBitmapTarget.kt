package com.sysavik.module_av.mlvb.ui.widget

import android.graphics.Bitmap

import com.opensource.svgaplayer.SVGADynamicEntity

import target.BitmapTarget
import transition.ResourceTransition

/**
 * Places a loaded bitmap into the SVGA entity under the given key once the image is ready.
 */
class SvgaBitmapTarget(private val entity: SVGADynamicEntity, private val key: String) :
  BitmapTarget<Bitmap>() {

  override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
    entity.setDynamicImage(resource, key)
  }
}
