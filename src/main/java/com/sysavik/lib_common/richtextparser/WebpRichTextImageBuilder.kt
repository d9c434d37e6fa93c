/*
 * Loads rich-text images synchronously through Glide. loadBitmap and loadDrawable each set a
 * 20-second timeout, pass their request through applyOptions, block on the resulting future, and
 * return null after logging any failure. applyOptions picks the source, an optional size override,
 * a circle or border transform, and a transform for WebP frames.
 */
package com.sysavik.lib_common.richtextparser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import richtext.callback.ImageProvider
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.learn.native_richtextpraser.richtextnode.toPxOrNullHooked
import richtext.param.ImageConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import log.Logger
import transform.BorderTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.util.concurrent.TimeUnit

/**
 * desc:webp播放的图片构建器
 */
class WebpRichTextImageBuilder(private val context: Context) : ImageProvider {

    private fun <V> applyOptions(request: RequestBuilder<V>, param: ImageConfig): RequestBuilder<V> {
        var manager = request
        // A non-empty imgUrl takes priority over resId; when neither is set, no source is loaded.
        if (!param.imgUrl.isNullOrEmpty()) {
            manager = manager.load(param.imgUrl)
        } else if (param.resId != 0) {
            manager = manager.load(param.resId)
        }
        val width = param.width?.toPxOrNullHooked() ?: 0
        val height = param.height?.toPxOrNullHooked() ?: 0
        // The override applies only when both sides resolve to positive pixels. For example, a
        // width of 100 with a null height gives 0, so no override is set.
        if (width > 0 && height > 0) {
            manager = manager.override(width, height)
        }
        // Circle crop and border are exclusive: a border (with corners of radius corner) is
        // applied only when isCircle is false and borderWidth resolves.
        if (param.isCircle) {
            manager = manager.transform(CropCircleTransformation())
        } else {
            val borderWidth = param.borderWidth?.toPxOrNullHooked()
            if (borderWidth != null) {
                manager = manager.transform(
                    BorderTransformation(borderWidth).apply {
                    this.margin = param.margin?.toPxOrNullHooked() ?: 0
                    this.color = param.borderColor
                    this.colors = param.borderColors
                    this.vertical = param.borderGradientVer
                    this.radius = param.corner?.toPxOrNullHooked() ?: 0
                })
            }
        }
        // webp动图需要单独指定变换
        return manager.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
    }

    override fun loadBitmap(param: ImageConfig): Bitmap? {
        return try {
            // This overwrites any timeout the caller set. Glide's blocking get must run off the
            // main thread, and a timeout, interruption or load error falls into the catch.
            param.timeout = 20_000
            applyOptions(Glide.with(context).asBitmap(), param)
                .submit()
                .get(param.timeout, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Logger.e("MyRichTextImageBuilder", "catch error", e)
            null
        }
    }

    override fun loadDrawable(param: ImageConfig): Drawable? {
        return try {
            // The timeout and failure handling match loadBitmap; only the requested resource type
            // differs.
            param.timeout = 20_000
            applyOptions(Glide.with(context).asDrawable(), param)
                .submit()
                .get(param.timeout, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Logger.e("MyRichTextImageBuilder", "catch error", e)
            null
        }
    }
}
