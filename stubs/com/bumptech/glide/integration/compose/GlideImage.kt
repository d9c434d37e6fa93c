// Stand-in for Glide's compose integration (com.github.bumptech.glide:compose; only a beta that pulls Glide 5
// is served): a small working replacement with only the members the code calls. It loads the model with
// Glide 4 into a target and draws the result (animated drawables keep playing) through Image.
package com.bumptech.glide.integration.compose

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.roundToInt

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGlideComposeApi

typealias RequestBuilderTransform<T> = (RequestBuilder<T>) -> RequestBuilder<T>

@ExperimentalGlideComposeApi
@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    requestBuilderTransform: RequestBuilderTransform<Drawable> = { it },
) {
    val context = LocalContext.current
    val painter = remember(model) { DrawablePainter() }
    DisposableEffect(model) {
        // The target is built without a size, so Glide loads the image at its original size, while
        // the library's GlideImage sizes the request from the composable's layout constraints.
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = painter.show(resource)
            override fun onLoadStarted(placeholder: Drawable?) = painter.show(placeholder)
            override fun onLoadFailed(errorDrawable: Drawable?) = painter.show(errorDrawable)
            override fun onLoadCleared(placeholder: Drawable?) = painter.show(placeholder)
        }
        requestBuilderTransform(Glide.with(context).load(model)).into(target)
        onDispose {
            painter.show(null)
            Glide.with(context).clear(target)
        }
    }
    Image(painter, contentDescription, modifier, alignment, contentScale, alpha)
}

/** Draws the current drawable; a frame of an animated drawable bumps [frame] so the image redraws. */
private class DrawablePainter : Painter(), Drawable.Callback {
    private var drawable by mutableStateOf<Drawable?>(null)
    private var frame by mutableIntStateOf(0)
    private val handler = Handler(Looper.getMainLooper())

    fun show(next: Drawable?) {
        val old = drawable
        if (old === next) return
        (old as? Animatable)?.stop()
        old?.callback = null
        drawable = next
        next?.callback = this
        (next as? Animatable)?.start()
    }

    override val intrinsicSize: Size
        get() = drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
            ?.let { Size(it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()) } ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val d = drawable ?: return
        frame // read so that a new animation frame redraws
        drawIntoCanvas { canvas ->
            d.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            d.draw(canvas.nativeCanvas)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        drawable?.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun invalidateDrawable(who: Drawable) {
        frame++
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}
