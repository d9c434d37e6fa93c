/*
 * Turns a Glide-backed preload into a suspend call that returns a Drawable or null. The request
 * starts on the main dispatcher through ImageLoadUtils.preloadUrl, and the coroutine stays
 * suspended until one of the listener callbacks resumes it. On success the loaded Drawable becomes
 * a Bitmap and is then wrapped as a nine-patch drawable or a plain BitmapDrawable. A blank URL, a
 * failed load or a recycled bitmap all give null.
 */
package com.sysavik.module_av.mlvb.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper as NinePatchUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import log.Logger
import kotlin.coroutines.resume

object ImageCoroutinesUtils {

    /**
     * 加载图片并挂起等待结果，失败时返回 null
     */
    suspend fun awaitImageDrawable(context: Context, url: String?, isNinePatch: Boolean = false): Drawable? {
        Logger.log("ImageCoroutinesUtils", "awaitImageDrawable() called with: url = $url")
        // A null or blank URL is logged and then returns null without starting any request.
        if (url.isNullOrBlank()) return null
        return withContext(Dispatchers.Main) {
            // The value passed to cont.resume in either callback becomes the return value of
            // withContext and so of awaitImageDrawable.
            suspendCancellableCoroutine { cont ->
                ImageLoadUtils.preloadUrl(
                    context,
                    url,
                    "0x",
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Logger.log("ImageCoroutinesUtils", "onLoadFailed() called with: e = $e, model = $model, target = $target, isFirstResource = $isFirstResource")
                            // Each resume is guarded by isActive so that a continuation already
                            // resumed or cancelled is not resumed again.
                            if (cont.isActive) {
                                cont.resume(null)
                            }
                            // Returning false means the listener has not consumed the event, so
                            // Glide still runs its normal failure handling on the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Logger.log("ImageCoroutinesUtils", "onResourceReady() called with: resource = $resource, model = $model, target = $target, dataSource = $dataSource, isFirstResource = $isFirstResource")
                            // Both branches get and check the bitmap the same way. They differ
                            // only in how the final Drawable is built.
                            if (isNinePatch) {
                                if (resource != null) {
                                    val bitmap = resource.toBitmap()
                                    // A recycled bitmap cannot be drawn, so the caller gets null
                                    // instead of a broken drawable.
                                    if(bitmap.isRecycled) {
                                        if (cont.isActive) {
                                            cont.resume(null)
                                        }
                                        return false
                                    }
                                    // Bitmap.createBitmap(source) returns an immutable bitmap
                                    // built from the source, and the returned drawable wraps that
                                    // bitmap.
                                    val recycleBitmap = Bitmap.createBitmap(bitmap)
                                    // The nine-patch wrapper is created with the caller's context.
                                    val drawable = NinePatchUtils.create9PatchDrawable(context, recycleBitmap, "")
                                    if (cont.isActive) {
                                        cont.resume(drawable)
                                    }
                                } else {
                                    if (cont.isActive) {
                                        cont.resume(null)
                                    }
                                }
                            } else {
                                if (resource != null) {
                                    val bitmap = resource.toBitmap()
                                    if(bitmap.isRecycled) {
                                        if (cont.isActive) {
                                            cont.resume(null)
                                        }
                                        return false
                                    }
                                    val recycleBitmap = Bitmap.createBitmap(bitmap)
                                    // The drawable uses the context's resources, so its density
                                    // follows that context.
                                    val drawable = BitmapDrawable(context.resources, recycleBitmap)
                                    if (cont.isActive) {
                                        cont.resume(drawable)
                                    }
                                } else {
                                    if (cont.isActive) {
                                        cont.resume(null)
                                    }
                                }
                            }
                            // False again lets Glide deliver the resource to its target as usual.
                            return false
                        }
                    },
                    3000
                )
            }
        }
    }
}
