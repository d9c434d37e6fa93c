/*
 * When a loaded drawable is ready, runs the base DrawableTarget handling first, then sets the
 * drawable as the wrapped ImageView's background rather than its image.
 */
package app.bramelia

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_common.view.widget.DrawableTarget

class AvatarBackgroundTarget(private val view: ImageView) : DrawableTarget() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        view.background = resource
    }
}
