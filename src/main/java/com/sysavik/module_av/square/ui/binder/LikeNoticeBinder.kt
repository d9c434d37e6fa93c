/*
 * Binds a like notification: it reuses the parent's bindMessage, hides the content text and sets
 * the action label to the liked-your-moment string.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.View
import android.widget.TextView
import com.sysavik.lib_common.util.setGone
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemViewHolder
import square.SquarePraiseEntity

class LikeNoticeBinder : TopicMsgBinder<SquarePraiseEntity>() {

    override fun bindViewHolder(
        holder: ItemViewHolder<SquarePraiseEntity>,
        item: SquarePraiseEntity,
        position: Int
    ) {
        super.bindMessage(holder, item, position)
        val contentView = holder.getView<View>(R.id.tv_content)
        // Hidden explicitly on each bind so a recycled holder never keeps text shown by an earlier
        // item.
        contentView.setGone()
        val action = holder.getView<TextView>(R.id.tv_action)
        action.setText(R.string.tv_like_your_momment)
    }

    override fun accepts(anyData: Any) = anyData is SquarePraiseEntity
}
