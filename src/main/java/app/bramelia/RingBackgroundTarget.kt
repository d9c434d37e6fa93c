package app.bramelia

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_common.bean.BrameLiaItem
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemViewHolder

/**
 * Holds the holder rather than the view and resolves iv_ring only when the drawable is ready.
 */
class RingBackgroundTarget(private val holder: ItemViewHolder<BrameLiaItem>) :
    DrawableTarget() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // Set as background so any image content of iv_ring is kept.
        holder.getView<ImageView>(R.id.iv_ring).background = resource
    }
}
