/*
 * Base for square notification rows built on item_topic_msg. The shared bindMessage fills the
 * avatar, nickname, time and click handlers, then calls renderContent for the card area.
 * renderContent first applies the rich text content, then shows a single media card, no card or a
 * message card, depending on content, type and img. One WebpRichTextImageBuilder is kept per
 * binder and reused by every bind.
 */
package com.sysavik.module_av.square.ui.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.learn.native_richtextpraser.RichTextParser
import com.luck.picture.lib.utils.DateUtils
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.showme.av.R
import richtext.callback.LinkClickListener
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import com.alibaba.android.arouter.launcher.ARouter
import richtext.param.ParamContext
import square.SquareNotificationEntity
import app.view.setViewVisible

/**
 * 广场消息binder基类
 * 提供通用的UI渲染逻辑，子类根据不同类型的消息进行特定处理
 * @param T 消息实体类的子类型，必须继承自SquareNotificationEntity
 */
abstract class TopicMsgBinder<T : SquareNotificationEntity> :
    ItemBinder<T, ItemViewHolder<T>>() {

    /**
     * accepts和bindViewHolder由子类实现
     */

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<T> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_topic_msg, parent, false)
        return ItemViewHolder(view)
    }

    private var richTextParser: WebpRichTextImageBuilder? = null

    /**
     * Builds the parser on the first call and returns the same instance afterward, so the context
     * from that first call is the one it keeps.
     */
    fun getRichTextParser(context: Context): WebpRichTextImageBuilder {
        if (richTextParser == null) {
            richTextParser = WebpRichTextImageBuilder(context)
        }
        return richTextParser!!
    }

    /**
     * 打开个人中心
     */
    fun openPersonCenter(userId: String) {
        ARouter.getInstance().build("/person_center/activity")
            .withString("target_id", userId)
            .navigation()
    }

    /**
     * 渲染内容区域
     * 通用逻辑，处理卡片显示和消息内容
     */
    open fun renderContent(holder: ItemViewHolder<T>, itemView: View, data: T) {
        val tvMsgCardContent = holder.getView<TextView>(R.id.tv_card_content)
        val itemContent = data.content ?: ""
        // Applied before the card branching so the text view is reset on every bind. A null
        // content is rendered as an empty string.
        RichTextParser.apply2TextView(
            tvMsgCardContent, itemContent, ParamContext(
                LinkClickHandler(itemView), getRichTextParser(itemView.context)
            )
        )

        // Empty content, a type other than 3 and an image give the single card. Empty content with
        // type not 3 and no image hides both cards. Any content, or type 3, gives the message
        // card. For example, type 2 with no content and an img shows the single card with its play
        // icon.
        if (TextUtils.isEmpty(data.content) && data.type != 3 && !TextUtils.isEmpty(data.img)
        ) {
            // 单卡片
            holder.getView<View>(R.id.layout_msg_card).setGone()
            holder.getView<View>(R.id.layout_single_card).setVisible()
            ImageLoadUtils.loadRounded(data.img, holder.getView(R.id.iv_card_video_cover), R.dimen.d_8)
            holder.getView<View>(R.id.iv_card_play)
                .setViewVisible(data.type != null && data.type == 2)
            holder.getView<View>(R.id.view_shadow)
                .setViewVisible(data.type != null && data.type == 2)
            holder.getView<View>(R.id.tv_card_duration)
                .setViewVisible(data.type != null && data.type == 2)
            // duration is scaled by 1000 before formatting, so 65 becomes 65000. A null duration
            // counts as 0.
            holder.getView<TextView>(R.id.tv_card_duration).text =
                DateUtils.formatDurationTime((data.duration ?: 0L) * 1000L).toString()

        } else if (TextUtils.isEmpty(data.content) && data.type != 3) {
            holder.getView<View>(R.id.layout_msg_card).setGone()
            holder.getView<View>(R.id.layout_single_card).setGone()
        } else {
            holder.getView<View>(R.id.layout_msg_card).setVisible()
            holder.getView<View>(R.id.layout_single_card).setGone()
            // 这里不做区分，统一使用msg的
            holder.getView<View>(R.id.iv_card_msg_cover)
                .setViewVisible(!TextUtils.isEmpty(data.img))
            // Runs even when img is empty, in which case the cover view has just been hidden.
            ImageLoadUtils.loadRounded(
                data.img, holder.getView(R.id.iv_card_msg_cover), R.dimen.d_8
            )
        }
    }

    open fun bindMessage(holder: ItemViewHolder<T>, data: T, position: Int) {
        // 设置头像
        ImageLoadUtils.loadCircle(
            data.avatar, holder.getView(R.id.iv_avatar)
        )
        holder.getView<TextView>(R.id.tv_nickname).text = data.nickname
        // eventTime is scaled by 1000 and formatted against the server time rather than the device
        // clock.
        holder.getView<TextView>(R.id.tv_time).text =
            DateUtils3.formatTime(data.eventTime * 1000L, ServerTimeService.getInstance().getServerTime())
        // The duration text and play icon are reset before renderContent, so only the single-card
        // branch can show them again and a recycled row keeps neither.
        holder.getView<TextView>(R.id.tv_card_duration).text = ""
        holder.getView<View>(R.id.iv_card_play).setGone()

        // 渲染内容区域
        val itemView = holder.itemView
        renderContent(holder, itemView, data)

        // 设置点击事件
        holder.getView<View>(R.id.cl_root).setOnClickListener {
            // Opens the post detail page for contentId. A null contentId is sent as an empty id.
            Router("showme://post_detail_page", holder.itemView.context).withParams(
                mapOf(
                    "id" to (data.contentId ?: ""),
                )
            ).open()
        }

        holder.getView<View>(R.id.tv_delete).setOnClickListener {
            // Only the delete button reports the item outward. With no listener set, the tap does
            // nothing.
            itemClickListener?.invoke(data)
        }
        // 添加头像和昵称的点击事件
        holder.getView<View>(R.id.iv_avatar).setOnClickListener {
            // A null userId is passed on as an empty target_id.
            openPersonCenter(data.userId ?: "")
        }
        holder.getView<View>(R.id.tv_nickname).setOnClickListener {
            openPersonCenter(data.userId ?: "")
        }

    }


    var itemClickListener: ((T) -> Unit)? = null

    /**
     * 链接点击监听器
     * 统一处理富文本中的链接点击
     */
    class LinkClickHandler(private val view: View) : LinkClickListener {
        override fun onLinkClicked(url: String) {
            // Each link tap opens the link's url through Router with the row's context.
            val router = Router(url, view.context)
            router.open()
        }
    }
}
