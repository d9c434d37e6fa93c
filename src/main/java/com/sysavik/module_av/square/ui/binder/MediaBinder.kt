/*
 * Binds each LocalMedia in a media picker grid in one of three states: video, picked image, or an
 * empty add slot. An item is an add slot when its path is null or empty. The state decides the
 * cover's aspect ratio, which overlays are shown and which public callback a tap on the whole item
 * fires. The owner assigns the callbacks; one left null makes its click do nothing. Positions
 * passed to callbacks are read when the click happens, from absoluteAdapterPosition, so they stay
 * current after items move.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class MediaBinder : ItemBinder<LocalMedia, ItemViewHolder<LocalMedia>>() {

    var onItemClickListener: ((Int, LocalMedia) -> Unit)? = null

    var onAddClickListener: (() -> Unit)? = null

    var onDeleteClickListener: ((Int, LocalMedia) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is LocalMedia

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out LocalMedia> {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_topic_medal, parent, false)
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<LocalMedia>,
        item: LocalMedia,
        position: Int
    ) {
        val iv_delete = holder.getView<View>(R.id.iv_delete)
        iv_delete.setOnClickListener {
            onItemClickListener?.invoke(holder.absoluteAdapterPosition, item)
        }
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // The cast assumes the cover sits in a ConstraintLayout. The params are changed in place
        // and reassigned below so the new ratio takes effect.
        val params = ivCover.layoutParams as ConstraintLayout.LayoutParams
        val iv_center_action = holder.getView<ImageView>(R.id.iv_center_action)
        val tvDuration = holder.getView<TextView>(R.id.tv_video_duration)
        val view_shadow = holder.getView<View>(R.id.view_shadow)
        if (PictureMimeType.isHasVideo(item.mimeType)) {
            // Videos get a portrait cell of 166 wide to 200 high, while images and the add slot
            // are square.
            params.dimensionRatio = "166:200"
            holder.itemView.setOnClickListener {
                onDeleteClickListener?.invoke(holder.absoluteAdapterPosition, item)
            }
            iv_center_action.setImageResource(R.drawable.ic_topic_video_play)
            // The media duration is turned into display text by the picker library's DateUtils.
            tvDuration.text = DateUtils.formatDurationTime(item.duration).toString()
            iv_center_action.setVisible()
            iv_delete.setVisible()
            tvDuration.setVisible()
            view_shadow.setVisible()
        } else {
            tvDuration.setGone()
            params.dimensionRatio = "1:1"
            // A non-empty path means a picked image; anything else is the add slot.
            if (item.path?.isNotEmpty() == true) {
                holder.itemView.setOnClickListener {
                    onDeleteClickListener?.invoke(holder.absoluteAdapterPosition, item)
                }
                view_shadow.setGone()
                iv_center_action.setGone()
                iv_delete.setVisible()
            } else {
                holder.itemView.setOnClickListener { onAddClickListener?.invoke() }
                // The add slot shows a placeholder background in the cover with an add icon on
                // top.
                ImageLoadUtils.loadRes(R.drawable.av_saqure_rectangle_radius_8_f7, ivCover)
                iv_center_action.setImageResource(R.drawable.icon_add_image)
                iv_center_action.setVisible()
                iv_delete.setGone()
                view_shadow.setGone()
            }
        }
        // Reassigning the params makes the view pick up the changed dimensionRatio.
        ivCover.layoutParams = params
        // Posting defers the load until after the pending layout pass, so the new ratio applies
        // before loading. An empty path loads nothing and leaves the placeholder in place.
        ivCover.post {
            if (item.path?.isNotEmpty() == true) {
                ImageLoadUtils.loadRounded(item.path, ivCover, R.dimen.d_8)
            }
        }
    }
}
