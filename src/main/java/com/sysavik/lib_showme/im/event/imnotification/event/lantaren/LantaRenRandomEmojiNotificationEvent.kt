/*
 * Renders a random-emote notification as a chat row and exposes its payload. addSpan appends the
 * sender's info, a transparent one-space spacer, then an image span for the emote result. The
 * getters return the resource's skins and cms lists and the event's user.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import android.text.SpannableString
import android.widget.TextView

import app.span.ImageTagBuilder
import app.span.SpanBuilder

import app.im.comment.LoadCallback
import app.im.comment.SpanClickListener
import app.im.comment.SpanProvider

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

class LantaRenRandomEmojiNotificationEvent(
    user: IMUserEntity?,
    resource: RandomEmojiResource?,
    subResource: Any
) : BaseLantaRenNotificationEvent<RandomEmojiResource, Any>(
    LantaRenSubType.AudioRoomRandomEmote,
    user,
    resource,
    subResource
), SpanProvider {
    override fun addSpan(
        anchorId: String?,
        userId: String?,
        position: Int,
        textView: TextView?,
        spannableStrings: MutableList<SpannableString>?,
        clickListener: SpanClickListener?,
        hasSubscript: Boolean
    ) {
        // Sender info goes in first, so it comes before the spacer and the emote image.
        addUserInfo(anchorId, position, textView, spannableStrings, clickListener)

        if (spannableStrings != null) {
            // A transparent space gives a gap of one character between the sender and the image.
            // Nothing is added when the list is null.
            val blankSpannableString =
                SpanBuilder(" ").setTextColorRes(R.color.transparent).build()
            spannableStrings.add(blankSpannableString)
        }

        if (spannableStrings != null) {
            // A null resultUrl becomes an empty string before appendOssProcess adds the "style/2x"
            // process. A default drawable and a dimension resource are passed along with the URL.
            val text = ImageTagBuilder(
                textView,
                ImageLoadUtils.appendOssProcess(resource.resultUrl ?: "", "style/2x"),
                R.drawable.av_room_gift_text_default,
                R.dimen.d_23,
                object : LoadCallback() {
                    // Fires the click listener with this row's position once the image loads, so
                    // the row can be redrawn; nothing is notified when the listener is null.
                    override fun onLoadSuccess() {
                        clickListener?.onImageLoaded(position)
                    }
                }
            )
            spannableStrings.add(text.build())
        }
    }

    /**
     * Returns the resource's skins unchanged, which may be null.
     */
    override fun getAllSkinInfo(): List<SkinInfo>? {
        return resource.skins
    }

    override fun getCms(): List<CyvaLiaMemberDetail>? {
        return resource.cms
    }

    override fun getUserEntity(): IMUserEntity? {
        return user
    }
}
