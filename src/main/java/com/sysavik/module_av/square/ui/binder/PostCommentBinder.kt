/*
 * Binds a PostComment to one comment row of a list built on the ItemBinder library, filling time,
 * avatar, name, content, up to three inline replies, the delete and reply buttons, a long-press
 * menu and the divider lines. Taps are reported through the public nullable callback fields;
 * bindViewHolder also reads currentUserId, postId and showSubComments, so these should be set
 * before rows are bound. getDiffScope names two changing properties, "isBlock" and "subList", and
 * bindPayload maps the same keys to action objects, so a partial update can rebind only the
 * affected part. Two items count as the same row when their commentId matches.
 */
package com.sysavik.module_av.square.ui.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.getColor
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogIMLongClick
import com.sysavik.module_av.square.ui.util.CommentSpanBuilder
import com.sysavik.showme.av.R
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList
import net.weltevo.runtime.Router
import router.RouterHolder

class PostCommentBinder :
    ItemBinder<PostComment, ItemViewHolder<PostComment>>() {

    /**
     * Each callback is optional; while it is null, the matching tap does nothing.
     */
    var onItemClick: ((PostComment) -> Unit)? = null
    var onMainReplyClick: ((PostComment, position: Int) -> Unit)? = null
    var onMainDeleteClick: ((PostComment, position: Int) -> Unit)? = null
    var onSubListClick: ((PostComment) -> Unit)? = null
    var onSubReplyClick: ((main: PostComment, sub: PostComment, position: Int) -> Unit)? = null
    var onSubDeleteClick: ((main: PostComment, sub: PostComment, position: Int) -> Unit)? = null

    //屏蔽评论
    var onBlockClick: ((String) -> Unit)? = null //用户id
    var onUnblockClick: ((String) -> Unit)? = null //用户id
    /**
     * Used in the isCurrentUser checks together with the comment's source, which decide delete,
     * block and long-press behaviour; it is also passed to CommentSpanBuilder.
     */
    var currentUserId: String? = null
    var postId: String? = null
    /**
     * When false, the inline reply container is hidden, and the flag is also passed to
     * bindReplyComment.
     */
    var showSubComments = true

    override fun bindViewHolder(holder: ItemViewHolder<PostComment>, data: PostComment, position: Int) {
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data)
        }
        holder.getView<TextView>(R.id.tvTime).text = DateUtils3.formatTime(data.timeStamp)

        val avatar = holder.getView<AvatarWithLiving>(R.id.avatar)
        avatar.loadAvatar(data.sourceAvatar, "style/2x")
        ViewUtils.setThrottledClickListener(avatar) {
            Router("showme://user_details", avatar.context)
                .withParams(mapOf("userid" to data.source))
                .navigate()
        }
        CommentSpanBuilder.bindSourceComment(
            holder.getView<TextView>(R.id.tvName),
            data,
            currentUserId
        ) //昵称
        //内容
        bindContent(holder, data)
        //查看所有评论
        bindSubComments(holder, data)

        ViewUtils.setThrottledClickListener(holder.getView<View>(R.id.btnCommentMain)) {
            // The position is read when the tap happens, not captured at bind time, because the
            // row can move after binding; a negative value means the holder is no longer attached,
            // so the callback is skipped.
            val currentPosition = holder.adapterPosition
            if (currentPosition >= 0) onMainReplyClick?.invoke(data, currentPosition)
        }
        val deleteButton = holder.getView<ImageView>(R.id.btnDeleteMain).apply {
            // Delete shows only when the viewer matches currentUserId or the comment's author and
            // canRemove is also true; for example, an author viewing a comment with canRemove
            // false gets GONE.
            this.visibility =
                if (UserProfileCache.instance.isCurrentUser(currentUserId) || UserProfileCache.instance.isCurrentUser(data.source)) {
                   if(data.canRemove){
                       View.VISIBLE
                   }else{
                       View.GONE
                   }
                } else View.GONE
        }
        ViewUtils.setThrottledClickListener(deleteButton) {
            val currentPosition = holder.adapterPosition
            if (currentPosition >= 0) onMainDeleteClick?.invoke(data, currentPosition)
        }
        // The long-press menu uses the inverse of the delete condition, so a row offers either
        // delete or the block/report menu.
        bindLongClick(holder, data)

        hideBlockButton(holder, data) //隐藏主评论的屏蔽按钮
        // These two assignments always show exactly one of the two divider lines, chosen by
        // showBigCuttingLine.
        holder.getView<View>(R.id.smallCuttingLine).visibility =
            if (data.showBigCuttingLine) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.bigCuttingLine).visibility =
            if (data.showBigCuttingLine) View.VISIBLE else View.GONE
    }

    override fun bindPayload(
        holder: ItemViewHolder<PostComment>,
        data: PostComment,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // Each key present in the payload is handed to its action object along with this binder,
        // holder and data; the keys match getDiffScope, and run returns the value of the last then
        // call.
        return payload.run {
            "isBlock".then(CommentMenuFirstAction(this@PostCommentBinder, holder, data))
            "subList".then(CommentMenuSecondAction(this@PostCommentBinder, holder, data))
        }
    }

    //隐藏屏蔽按钮
    internal fun hideBlockButton(holder: ItemViewHolder<PostComment>, data: PostComment) {
        holder.getView<ImageView>(R.id.btnBlockMain).visibility = View.GONE
    }

    /**
     * Both branches set the text colour and the reply button's visibility, so a recycled row never
     * keeps the state of a previous comment.
     */
    internal fun bindContent(holder: ItemViewHolder<PostComment>, data: PostComment) {
        val commentButton = holder.getView<ImageView>(R.id.btnCommentMain)
        
        if (data.isBlock) { //被屏蔽
            holder.getView<RichTextView>(R.id.tvContent).apply {
                setTextColor(resolveThemeColor(R.attr.color_text_routine))
                setText(R.string.tv_square_block_user_comments_default_text)
            }
            commentButton.visibility = View.GONE
        } else {
            holder.getView<RichTextView>(R.id.tvContent).apply {
                setTextColor(resolveThemeColor(R.attr.color_text_main))
                CommentSpanBuilder.bindReplyComment(
                    this,
                    data,
                    showSubComments,
                    postId,
                    currentUserId
                )
            }
            // 显示评论按钮
            commentButton.visibility = View.VISIBLE
          
        }
    }

    //屏蔽、举报
    internal fun bindLongClick(holder: ItemViewHolder<PostComment>, data: PostComment) {
        // Returning false leaves the long press unhandled when the viewer may delete the comment;
        // otherwise the dialog is shown and true consumes the event.
        holder.itemView.setOnLongClickListener {
            //有删除权限时不弹出长按菜单
            if ((UserProfileCache.instance.isCurrentUser(currentUserId) || UserProfileCache.instance.isCurrentUser(
                    data.source
                )) && data.canRemove
            ) {
                return@setOnLongClickListener false
            } else {
                val dialog = LiveRoomDialogIMLongClick(holder.itemView.context)
                // The dialog's copy entry is reused as a block/unblock toggle; its label follows
                // isBlock and onCopy calls the matching callback with the author id.
                dialog.setReplyHidden(true)
                val string = if (data.isBlock) {
                    R.string.block_cancel
                } else {
                    R.string.block
                }
                dialog.setCopyText(AppContext.applicationContext.resources.getString(string))
                dialog.setOnCommentLongClickListener(object :
                    LiveRoomDialogIMLongClick.CommentLongClickListener {
                    override fun onCopy() {
                        if (data.isBlock) {
                            onUnblockClick?.invoke(data.source)
                        } else {
                            onBlockClick?.invoke(data.source)
                        }
                    }

                    override fun onReply() {
                    }

                    // Report fetches IUserRouteService from the router and opens the author's user
                    // detail with a fixed label.
                    override fun onReport() {
                        (RouterHolder.getInstance().build("/user_route/service")
                            .navigation() as IUserRouteService)
                            .openUserDetail(data.source, "举报动态")
                    }
                })
                dialog.show()
                return@setOnLongClickListener true
            }
        }
    }

    //查看所有评论
    internal fun bindSubComments(holder: ItemViewHolder<PostComment>, data: PostComment) {
        val container = holder.getView<LinearLayout>(R.id.llSubComment)
        if (!showSubComments) {
            container.visibility = View.GONE
            return
        }
        // Old reply views are cleared on every bind because the holder may be recycled from
        // another comment; this happens only after the showSubComments check.
        container.removeAllViews()
        val openCommentsCount = data.num
        // The section is hidden if either the total count num is zero or no reply objects came
        // with the comment.
        if (openCommentsCount == 0 || data.comments.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE

        val comment = data.comments!!

        // 展示前3条回复（按顺序）
        val showCount = comment.size.coerceAtMost(3)

        // The index i passed to the sub callbacks is the position within this inline list, not an
        // adapter position; with five replies, showCount is 3 and i runs from 0 to 2.
        for (i in 0 until showCount) {
            val sub = comment[i]
            val subView = LayoutInflater.from(container.context)
                .inflate(R.layout.av_item_post_sub_comment, container, false)

            val tvContent = subView.findViewById<RichTextView>(R.id.tvContent)
            val timeSub = subView.findViewById<TextView>(R.id.tvTimeSub)
            // The view with id btnDeleteSub is the reply's delete button, and tapping it reports
            // onSubDeleteClick with the parent, the reply and i.
            val tvloadmore = subView.findViewById<ImageView>(R.id.btnDeleteSub)
            val btnReply = subView.findViewById<ImageView>(R.id.btnCommentSub)
            val btnBlock = subView.findViewById<ImageView>(R.id.btnBlockSub)
            timeSub.text = DateUtils3.formatTime(sub.timeStamp)
            if (sub.isBlock) {
             CommentSpanBuilder.bindCommentWithBlockText(tvContent,sub,currentUserId,data.source)
            } else {
                CommentSpanBuilder.bindFullComment(tvContent,sub,currentUserId,data.source)
            }
            ViewUtils.setThrottledClickListener(tvloadmore) {
                onSubDeleteClick?.invoke(data, sub, i)
            }
            if(sub.isBlock){
                btnReply.visibility = View.GONE
            }else{
                btnReply.visibility = View.VISIBLE
            }
            ViewUtils.setThrottledClickListener(btnReply) {
                onSubReplyClick?.invoke(data, sub, i)
            }
            // The block button is hidden exactly when the viewer could delete this reply, using
            // the same rule as the main row's long press, applied to the reply's own source and
            // canRemove.
            btnBlock.visibility =
                if ((UserProfileCache.instance.isCurrentUser(currentUserId) || UserProfileCache.instance.isCurrentUser(
                        sub.source
                    )) && sub.canRemove
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The icon follows the blocked state; the click action receives the reply and decides
            // whether to block or unblock.
            if (sub.isBlock) {
                btnBlock.setImageResource(btnBlock.resolveThemeResource(R.attr.icon_square_un_block_comment))
            } else {
                btnBlock.setImageResource(btnBlock.resolveThemeResource(R.attr.icon_square_block_comment))
            }
            //屏蔽评论、取消屏蔽评论
            ViewUtils.setThrottledClickListener(
                btnBlock,
                SubCommentSourceClickAction(sub, this@PostCommentBinder)
            )
            container.addView(subView)
        }

        // 总回复数 > 3 时才显示回复总数
        if (openCommentsCount > 3) {
            // The count line uses num, not the list size; for example, num 10 with three replies
            // shown adds a line carrying 10, while num 3 or less adds nothing.
            val moreView = TextView(container.context).apply {
                text = container.context.getString(R.string.tv_post_sub_comments_count, openCommentsCount)
                setTextColor(R.color.cBC27EC.getColor())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.d_12.getDimenPixelSize().toFloat())
                setMarginTop(R.dimen.d_8.getDimenPixelSize())
            }
            container.addView(moreView)
        }

        // A tap anywhere in the reply area that no child button handles opens the full reply list.
        container.setOnClickListener { onSubListClick?.invoke(data) }
    }

    // 从主题属性解析颜色，属性指向资源时按资源取色
    private fun View.resolveThemeColor(attr: Int): Int {
        // With references resolved, a non-zero resourceId means the attribute points to a colour
        // resource, which is loaded through the application context; otherwise value.data is used
        // directly as the colour int.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            ContextCompat.getColor(AppContext.applicationContext, value.resourceId)
        } else {
            value.data
        }
    }

    // 从主题属性解析资源 id
    private fun View.resolveThemeResource(attr: Int): Int {
        // The result is 0 when the attribute does not resolve to a resource.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }

    /**
     * Only PostComment items are routed to this binder.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is PostComment
    }

    override fun getDiffScope(): DiffScope<PostComment>? {
        // Only these two properties are compared, so other field changes on the same comment
        // produce no payload.
        return DiffScope<PostComment> {
            "isBlock".compareProperty { isBlock }
            "subList".compareProperty { comments }
        }
    }

    /**
     * Every row inflates the same layout without attaching it; the parent is passed only for
     * layout parameters.
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out PostComment> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.av_item_post_comment, parent, false)
        return ItemViewHolder<PostComment>(view)
    }

    override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
        // Identity relies on commentId alone, and content changes on the same comment are then
        // detected by the diff scope.
        return oldItem.commentId == newItem.commentId
    }

}
