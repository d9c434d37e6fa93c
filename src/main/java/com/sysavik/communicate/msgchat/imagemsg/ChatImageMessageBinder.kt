/*
 * Binds image chat messages into a list row. It aligns the row by message direction and shows the
 * send time, the avatar and the send-status views, then loads the image through Glide. The image
 * goes into an ImageTarget that resizes the ImageView to the bitmap's aspect ratio, within the
 * bounds held in the companion object. Each view's current target is kept in its tag, so when a
 * recycled row is bound again the earlier request is cleared before a new one starts. Taps on the
 * image are passed to an optional listener, and taps on the avatar open a profile route.
 */
package com.sysavik.communicate.msgchat.imagemsg

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.SendStatus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateItemChatImageBinding
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoader
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_common.util.ImageLoadUtils
import timeutil.TimeFormatter
import com.bumptech.glide.Glide
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import router.RouterHolder

class ChatImageMessageBinder : ItemBinder<ImageMessage, ChatImageMessageBinder.ViewHolder>() {

    /**
     * These bounds are vals, so they are read once, from the screen width and a dimension
     * resource, when the companion first initialises. They do not change afterwards.
     */
    companion object {
        /**
         * Only URL, direction, send date and send status are compared, so changes to the avatar
         * alone do not count as a content change.
         */
        internal fun areContentsTheSame(oldItem: ImageMessage, newItem: ImageMessage): Boolean =
                oldItem.imageData?.imgurl == newItem.imageData?.imgurl
                        && oldItem.msgChat?.isSendByMe == newItem.msgChat?.isSendByMe
                        && oldItem.msgChat?.msgSendDate == newItem.msgChat?.msgSendDate
                        && oldItem.msgChat?.sendStatus == newItem.msgChat?.sendStatus
                        && oldItem.msgChat?.sendFailCode == newItem.msgChat?.sendFailCode

        /**
         * The maximum width and maximum height are both half the screen width, and the two
         * minimums come from the same dimension. On a 1080 px screen, both maximums are 540 and
         * the default size is 360.
         */
        private val maxWidth = ScreenUtil.getScreenWidth() / 2

        fun getMaxWidth() = maxWidth

        private val minWidth =
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_90)

        fun getMinWidth(): Int {
            return minWidth
        }

        private val maxHeight = ScreenUtil.getScreenWidth() / 2

        fun getMaxHeight(): Int {
            return maxHeight
        }

        private val minHeight =
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_90)

        fun getMinHeight(): Int {
            return minHeight
        }

        private val defaultSize = ScreenUtil.getScreenWidth() / 3

        fun getDefaultSize(): Int {
            return defaultSize
        }
    }

    /**
     * The listener is read when the tap happens, so setting it after rows are bound still takes
     * effect.
     */
    private var onItemClickListener: ((position: Int, data: ImageMessage) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((position: Int, data: ImageMessage) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The position passed to the click listener is the one captured when this row was bound.
     */
    override fun bindViewHolder(holder: ViewHolder, data: ImageMessage, position: Int) {
        val itemData = data.msgChat

        // This passes true only when msgChat is present and was not sent by me. A null msgChat
        // passes false.
        holder.binding.root.applyGravity(itemData?.isSendByMe == false)

        bindTime(holder, data)
        bindAvatar(holder, data)
        bindSendStatus(holder, data)
        // A null image URL becomes an empty string and is still sent to the loader.
        loadImage(holder.binding.image, data.imageData?.imgurl ?: "")

        holder.binding.image.setOnClickListener { view ->
            onItemClickListener?.invoke(position, data)
        }
    }

    /**
     * Without msgChat, the date label is left empty.
     */
    private fun bindTime(holder: ViewHolder, itemData: ImageMessage) {
        holder.binding.tvDate.text = itemData.msgChat?.let {
            TimeFormatter.format(it.msgSendDate)
        } ?: ""
    }

    private fun loadImage(imageView: ImageView, url: String) {
        // The URL is passed through ImageLoadUtils.appendOssProcess with "style/2x" before it is
        // loaded.
        val imageUrl = ImageLoadUtils.appendOssProcess(url, "style/2x")

        (imageView.tag as? ImageTarget)?.let { Glide.with(imageView.context).clear(it) }
        // The earlier tagged target was cleared on the line above, so a late bitmap cannot land in
        // a recycled row. The new target is stored in the tag so the next bind can clear it in
        // turn.
        val target = ImageTarget(imageView)
        imageView.tag = target
        Glide.with(imageView.context).asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.preview_placeholder)
                .error(R.drawable.preview_placeholder)
                .into(target)
    }

    /**
     * A missing relationship loads an empty URL, and ic_avatar is used as both the placeholder and
     * the error image.
     */
    private fun bindAvatar(holder: ViewHolder, itemData: ImageMessage) {
        ImageLoadUtils.loadCircleWithPlaceholderAndError(
                itemData.relationship?.image ?: "",
                holder.binding.avatar,
                R.drawable.ic_avatar,
                R.drawable.ic_avatar
        )

        // Tapping my own avatar opens the profile of the cached userId2. Tapping a peer's avatar
        // opens peerUid, and nothing happens if peerUid is null or empty or if msgChat is null.
        holder.binding.avatar.setOnClickListener { view ->
            val item = itemData.msgChat ?: return@setOnClickListener
            if (item.isSendByMe) {
                RouterHolder.getInstance().build("/person_center/activity").withString("target_id", UserProfileCache.getInstance().userId2).navigation()
            } else if (!item.peerUid.isNullOrEmpty()) {
                RouterHolder.getInstance().build("/person_center/activity").withString("target_id", item.peerUid).navigation()
            }
        }
    }

    /**
     * Received messages, and any status other than failed or sending, hide all three status views.
     */
    private fun bindSendStatus(holder: ViewHolder, data: ImageMessage) {
        val msgChat = data.msgChat
        // Status views are only shown for messages sent by me.
        if (true == msgChat?.isSendByMe) {
            val sendStatus = data.msgChat?.sendStatus
            when (sendStatus) {
                // alertView is hidden here and then shown again by bindError.
                SendStatus.SEND_FAIL.v -> {
                    setGone(holder.binding.loadingView)
                    setGone(holder.binding.alertView)
                    bindError(holder, data)
                }
                SendStatus.SEND_ING.v -> {
                    setVisible(holder.binding.loadingView)
                    setGone(holder.binding.alertView)
                    setGone(holder.binding.tvError)
                }
                else -> {
                    setGone(holder.binding.alertView)
                    setGone(holder.binding.loadingView)
                    setGone(holder.binding.tvError)
                }
            }
        } else {
            setGone(holder.binding.alertView)
            setGone(holder.binding.loadingView)
            setGone(holder.binding.tvError)
        }
    }

    private fun bindError(holder: ViewHolder, data: ImageMessage) {
        setVisible(holder.binding.alertView)
        // Only fail code 998 maps to a message (the blocked text). Every other code leaves the
        // text empty, so tvError is hidden.
        val errorMsg = when (data.msgChat?.sendFailCode) {
            998 -> {
                AppContext.applicationContext.resources.getString(R.string.im_blocked_so_cannot_send_msg)
            }
            else -> ""
        }
        if (errorMsg.isNotEmpty()) {
            setVisible(holder.binding.tvError)
            holder.binding.tvError.text = errorMsg
        } else {
            setGone(holder.binding.tvError)
        }
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is ImageMessage
    }

    override fun areContentsTheSame(oldItem: ImageMessage, newItem: ImageMessage): Boolean {
        return Companion.areContentsTheSame(oldItem, newItem)
    }

    /**
     * Identity here rests on ImageMessage equality, so an item counts as the same only when equals
     * says so.
     */
    override fun areItemsTheSame(oldItem: ImageMessage, newItem: ImageMessage): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out ImageMessage> {
        return ViewHolder(
                inflateView(parent, R.layout.communicate_item_chat_image)
        )
    }

    class ViewHolder(itemView: View) : ItemViewHolder<ImageMessage>(itemView) {
        val binding = CommunicateItemChatImageBinding.bind(itemView)

    }

    /**
     * Only onResourceReady changes the view's size. The placeholder, clear and fail callbacks just
     * set a drawable, so the view keeps whatever size it had before.
     */
    class ImageTarget(private val imageView: ImageView) : CustomTarget<Bitmap>() {

        // 按图片宽高比计算显示尺寸，限制在最大/最小范围内
        private fun targetSize(resource: Bitmap): Pair<Int, Int> {

            // A zero-height bitmap is treated as square. A zero width gives a ratio of 0, so the
            // height becomes min/0 and is capped at the maximum height.
            val ratio = if (resource.height == 0) {
                1.0f
            } else {
                resource.width.toFloat() / resource.height.toFloat()
            }

            // Because the maximums are equal and the minimums are equal, the branch taken depends
            // on the ratio. A ratio above 1 hits the first branch, a ratio below 1 hits the
            // second, and exactly 1 falls to the else branch. On a 1080 px screen, an 800x400
            // bitmap (ratio 2) becomes 540x270, raised to the minimum height if needed. A 300x900
            // bitmap (ratio 1/3) gets the minimum width and three times that as its height, capped
            // at 540. A square bitmap becomes 360x360.
            val widthWhenHeightMax = (getMaxHeight() * ratio)

            val widthWhenHeightMin = (getMinHeight() * ratio)
            return when {
                widthWhenHeightMax > getMaxWidth() -> {
                    val w = getMaxWidth()
                    var h = (w / ratio).toInt()
                    h = h.coerceAtLeast(getMinHeight())
                    Pair(w, h)
                }
                widthWhenHeightMin < getMinWidth() -> {
                    val w = getMinWidth()
                    var h = (w / ratio).toInt()
                    h = h.coerceAtMost(getMaxHeight())
                    Pair(w, h)
                }
                else -> {
                    if (ratio > 1) {
                        val w = getDefaultSize()
                        val h = (w / ratio).toInt()
                        Pair(w, h)
                    } else {
                        val h = getDefaultSize()
                        val w = (h * ratio).toInt()
                        Pair(w, h)
                    }
                }
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)
        }

        override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
        ) {
            // If the view has no layout params yet, only the bitmap is set. Otherwise, assigning
            // the params back makes the view request a new layout at the computed size.
            val (w, h) = targetSize(resource)
            imageView.layoutParams?.let {
                it.width = w
                it.height = h
                imageView.layoutParams = it
            }
            imageView.setImageBitmap(resource)
        }
    }
}
