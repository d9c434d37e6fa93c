/*
 * Turns an image node from the rich-text codec into a Drawable. toImageConfig copies the node's
 * image attributes into an ImageConfig, and loadImage picks one of three paths by URL: a local
 * drawable resource, a nine-patch bitmap, or a plain provider load. Provider loads run inside
 * sureNoCallInUI, and direct resource lookups run inside sureCallInUI. loadImage then applies the
 * node's alpha and returns the drawable, or null when there is no URL or nothing loads.
 */
package com.learn.native_richtextpraser.richtextnode

import androidx.core.content.ContextCompat
import com.learn.native_richtextpraser.RichTextHooks
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper
import com.learn.native_richtextpraser.common.sureCallInUI
import com.learn.native_richtextpraser.common.sureNoCallInUI
import extensions.forDrawableId
import extensions.substringOrNull
import richtext.RichTextCodec
import richtext.param.ImageConfig
import richtext.param.ParamContext

private fun RichTextCodec.ImageNode.toImageConfig(): ImageConfig {
    return ImageConfig().also { conf ->
        conf.imgUrl = imgUrl
        conf.corner = imgCorner
        // A null node value keeps ImageConfig's own default for isCircle.
        conf.isCircle = imgIsCircle ?: conf.isCircle
        conf.width = imgWidth
        conf.height = imgHeight
        borderWidth?.let { conf.borderWidth = it }
        borderColor?.let { conf.borderColor = it.toInt() }
        borderColors?.let {
            // Only Int or Long entries are kept, and a Long such as 0xFF00FF00L is narrowed to its
            // low 32 bits. Any other type, such as a Double, is dropped silently.
            conf.borderColors = it.mapNotNull { color ->
                if ((color is Int).not() && (color is Long).not()) return@mapNotNull null
                (color as Number).toInt()
            }.toIntArray()
        }
        conf.borderGradientVer = borderGradientVer ?: false
    }
}


/**
 * Yields null for a null or empty imgUrl. Otherwise it yields whatever the chosen branch produces,
 * which may also be null.
 */
suspend fun RichTextCodec.ImageNode.loadImage(param: ParamContext?) = imgUrl?.takeIf { it.isNotEmpty() }?.let { url ->
    var drawable = when {
        url.startsWith("localresource://") -> {
            // The resource name follows the 16-character "localresource://" prefix
            if (loadFromImageBuilder == true) {
                // The name after the prefix is mapped to a resource id. If either step gives null,
                // this branch yields null.
                url.substringOrNull(16)?.let { name -> name.forDrawableId() }
                    ?.let { resId ->
                        val conf = toImageConfig().also {
                            // The provider gets the resource id in place of the localresource URL.
                            it.imgUrl = null
                            it.resId = resId
                        }
                        sureNoCallInUI {
                            param?.imageProvider?.loadDrawable(conf)
                        }
                    }
            } else {
                url.substringOrNull(16)?.let { name ->
                    name.forDrawableId()
                }?.let { resId ->
                    sureCallInUI {
                        ContextCompat.getDrawable(RichTextHooks.applicationContext, resId)
                    }
                }
            }
        }

        // Nine-patch images are flagged explicitly or recognised by ".9." near the end of the URL
        imgIsDot9 == true || url.indexOf(".9.") >= url.lastIndex - 9 -> {
            val conf = toImageConfig()
            sureNoCallInUI {
                param?.imageProvider?.loadBitmap(conf)?.let {
                    // The bitmap's density is fixed at 480 before the nine-patch drawable is built
                    // from it.
                    it.density = 480
                    NinePatchHelper.create9PatchDrawable(RichTextHooks.applicationContext, it, "")
                }
            }
        }

        else -> {
            val conf = toImageConfig()
            sureNoCallInUI {
                param?.imageProvider?.loadDrawable(conf)
            }
        }
    }
    drawable?.also { dr ->
        imgAlpha?.takeIf { it >= 0.0 && it < 1.0 }?.also {
            dr.alpha = (255 * it).toInt()
        }
    }
}
