/*
 * Renders a comment notification in the square message list, building on TopicMsgBinder. When the
 * comment replies to another comment, the quoted card shows that target comment's text in place of
 * the superclass's default card. The comment's own text always goes into tv_content.
 * bindViewHolder reuses the parent's bindMessage, then turns the action label into a reply button
 * that opens the post detail page for this content and comment.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import app.span.TextViewSpanHelper
import square.SquareCommentEntity

class CommentReplyBinder : TopicMsgBinder<SquareCommentEntity>() {

    override fun accepts(anyData: Any) = anyData is SquareCommentEntity

    override fun renderContent(
        holder: ItemViewHolder<SquareCommentEntity>,
        itemView: View,
        data: SquareCommentEntity
    ) {
        // Without a target comment there is nothing to quote, so the parent's default card
        // rendering is used.
        if (data.targetCommentText == null) {
            super.renderContent(holder, itemView, data)
        } else {
            // Show the message card, hide the single card and the cover image, so the card shows
            // only the quoted comment's text.
            itemView.findViewById<View>(R.id.layout_msg_card).setVisible()
            itemView.findViewById<View>(R.id.layout_single_card).setGone()
            itemView.findViewById<AppCompatImageView>(R.id.iv_card_msg_cover).setGone()
            TextViewSpanHelper.setSpannableText(itemView.findViewById<RichTextView>(R.id.tv_card_content),
                data.targetCommentText)
        }
        // Runs in both branches, so the comment's own text is always shown below the card.
        TextViewSpanHelper.setSpannableText(itemView.findViewById<RichTextView>(R.id.tv_content), data.commentText)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<SquareCommentEntity>,
        item: SquareCommentEntity,
        position: Int
    ) {
        super.bindMessage(holder, item, position)
        // Visibility is set on every bind because a recycled holder keeps whatever state its
        // previous item left.
        holder.getView<View>(R.id.tv_content).setVisible()
        val reply = holder.getView<TextView>(R.id.tv_action)
        reply.text = holder.itemView.context.getString(R.string.tv_post_reply)
        reply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_square_reply, 0, 0, 0)
        reply.setOnClickListener {
            // A null contentId or commentId is sent as an empty string, so the route always gets
            // both parameters.
            Router("showme://post_detail_page", holder.itemView.context)
                .withParams(
                    mapOf(
                        "id" to (item.contentId ?: ""),
                        "commentId" to (item.commentId ?: ""),
                    )
                )
                .open()
        }
    }
}
