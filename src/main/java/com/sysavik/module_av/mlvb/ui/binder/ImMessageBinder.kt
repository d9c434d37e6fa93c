/*
 * Binds chat message rows. Each row gets a text view sized by role, spans that the MessageItem
 * builds from this binder's settings, a badge you can tap, and a bubble background chosen once the
 * text has been laid out. Once the line count is known, the row gets either a one-line or a
 * multi-line default drawable with its padding. When the sender's skin lists a bubble image, the
 * default is shown first and a nine-patch built from the loaded bitmap replaces it. The view tag
 * under live_room_im_tv holds the pending image target, so only the latest bind's image is
 * applied, and listener hears onContentUpdated whenever the background changes.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.im.comment.MessageItem
import app.im.comment.SpanClickListener
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper.create9PatchDrawable
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.getDimenPixelSize as dimenToPx
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.av.R
import app.span.TextViewSpanHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * streamer is fixed for the life of the binder and picks d_16 text over d_14.
 */
class ImMessageBinder(private val streamer: Boolean) :
    ItemBinder<MessageItem, ItemViewHolder<MessageItem>>() {

    /**
     * This listener is handed to every message item for span clicks and also gets badge clicks and
     * content-update notices.
     */
    var listener: SpanClickListener? = null

    /**
     * compact is passed to setSelectable on each bind.
     */
    var compact = false
    var displayName: String? = null

    override fun accepts(anyData: Any): Boolean {
        return anyData is MessageItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out MessageItem> {
        return ItemViewHolder<MessageItem>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.av_item_imlist,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<MessageItem>,
        data: MessageItem,
        position: Int
    ) {
        val listTv = holder.getView(R.id.live_room_im_tv) as TextView
        listTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (streamer) {
                R.dimen.d_16.getDimenPixelSize().toFloat()
            } else {
                R.dimen.d_14.getDimenPixelSize().toFloat()
            }
        )
        TextViewSpanHelper.enableLinkMovement(listTv)

        val arrayList = ArrayList<SpannableString>()
        // The item is given this binder's current display name, compact flag and listener, plus
        // this row's text view, before parse() runs and its spans are collected.
        data.setText(displayName)
            .setSubText(UserProfileCache.getInstance().userId2)
            .setSelectable(compact)
            .setMaxWidth(position)
            .setListener(listener)
            .setTextView(listTv)

        data.parse()
        data.addSpans(arrayList)
        // An empty span list clears the text, so a recycled view does not keep showing the
        // previous message.
        if (arrayList.isNotEmpty()) {
            TextViewSpanHelper.setSpannableList(listTv, arrayList)
        } else {
            listTv.text = ""
        }
        // badge
        bindBadge(data, holder.getView(R.id.live_room_im_iv) as ImageView)
        // bubble background
        listTv.updateBackground(data)
    }

    private fun TextView.updateBackground(item: MessageItem) {
        // The first skin entry whose catalog is Profile, whose location is Bubble and whose image
        // is non-empty gives the URL. A missing event or skin list gives null, and the default
        // background is used.
        val bubbleUrl = item.event?.allSkinInfo?.find { info ->
            info.catalog == "Profile" && info.location == "Bubble" && !TextUtils.isEmpty(info.image)
        }?.image
        // lineCount is read inside post, after the new text has had a chance to lay out. Before
        // layout it is 0, and 0 takes the multi-line branch.
        post {
            // Drops the target of an earlier bind, so its late bubble is not set on this message.
            setTag(R.id.live_room_im_tv, null)
            val lines = this.lineCount
            if (TextUtils.isEmpty(bubbleUrl)) {
                // For example, a one-line message with backgroundRes 0 gets radius_16, and a
                // three-line message with a non-zero backgroundExpandRes gets that resource.
                val resId = if (lines == 1) {
                    if (item.backgroundRes != 0) item.backgroundRes else R.drawable.av_translucence_rectangle_radius_16
                } else {
                    if (item.backgroundExpandRes != 0) item.backgroundExpandRes else R.drawable.av_translucence_rectangle_radius_8
                }

                // Single-line rows get d_1 vertical padding and wrapped rows get d_3. Horizontal
                // padding is d_8 either way.
                if (lines == 1) {
                    setPadding(
                        R.dimen.d_8.dimenToPx(),
                        R.dimen.d_1.dimenToPx(),
                        R.dimen.d_8.dimenToPx(),
                        R.dimen.d_1.dimenToPx()
                    )
                } else {
                    setPadding(
                        R.dimen.d_8.dimenToPx(),
                        R.dimen.d_3.dimenToPx(),
                        R.dimen.d_8.dimenToPx(),
                        R.dimen.d_3.dimenToPx()
                    )
                }
                background = ContextCompat.getDrawable(context, resId)
                listener?.onContentUpdated()
            } else {
                // A context that is not an Activity skips this check and goes on to load.
                val activity = context as? Activity
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    return@post
                }
                // The default look stands until the bubble arrives, so an earlier message's
                // background does not stay on this one.
                val padding = (if (lines == 1) R.dimen.d_1 else R.dimen.d_3).dimenToPx()
                setPadding(R.dimen.d_8.dimenToPx(), padding, R.dimen.d_8.dimenToPx(), padding)
                background = ContextCompat.getDrawable(context, if (lines == 1) R.drawable.av_translucence_rectangle_radius_16 else R.drawable.av_translucence_rectangle_radius_8)

                val target = object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // If the view has been rebound since, or the tag was cleared, the tag
                            // no longer points at this target and the bitmap is dropped.
                            if (getTag(R.id.live_room_im_tv) !== this) return
                            resource.density = 480
                            val drawable = create9PatchDrawable(
                                context,
                                resource,
                                ""
                            )
                            // This zeroes the d_8 and d_1 or d_3 padding of the default look
                            // before the bubble becomes the background.
                            setPadding(0, 0, 0, 0)
                            background = drawable
                            listener?.onContentUpdated()
                        }
                    }
                // The target is stored as the tag before the load starts, so the identity check in
                // onResourceReady can match it.
                setTag(R.id.live_room_im_tv, target)
                ImageLoadUtils.loadBitmap(context, bubbleUrl, "0x", target)
            }
        }
    }

    /**
     * The badge shows only when userCommentSuffix is present; otherwise it is GONE, so a recycled
     * row loses an earlier badge. Tapping the badge reports the message sender's userId.
     */
    private fun bindBadge(item: MessageItem, badge: ImageView) {
        val info = item.userCommentSuffix
        if (info != null) {
            ImageLoadUtils.load(info.image, badge)
            badge.visibility = View.VISIBLE
            badge.setOnClickListener { listener?.onUserClick(item.userEntity.userId) }
        } else {
            badge.visibility = View.GONE
        }
    }
}
