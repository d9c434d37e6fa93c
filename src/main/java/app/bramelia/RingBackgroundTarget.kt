package app.bramelia

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_common.bean.BrameLiaItem
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemViewHolder

/**
 * Holds the holder rather than the view; only the target most recently created for the holder's
 * iv_ring applies its drawable when ready.
 */
class RingBackgroundTarget(private val holder: ItemViewHolder<BrameLiaItem>) :
    DrawableTarget() {
    init {
        holder.getView<ImageView>(R.id.iv_ring).setTag(R.id.iv_ring, this)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        val ring = holder.getView<ImageView>(R.id.iv_ring)
        if (ring.getTag(R.id.iv_ring) !== this) return
        // Set as background so any image content of iv_ring is kept.
        ring.background = resource
    }
}
