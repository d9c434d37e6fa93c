/*
 * Builds the chat-bubble preview line once MedalRenderer reports that the fans-medal span is
 * ready, whether that span is null or not. finish appends spans in a fixed order to the shared
 * list: level badge, skin images, fans medal, nickname, a colon and an example comment. It then
 * writes the spans into the fragment's preview TextView. Afterwards it asks the fragment to load
 * the suffix image, apply the bubble background and update the save button.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.span.SpanBuilder
import app.span.TextViewSpanHelper
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.getStringById
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.user.R
import com.sysavik.user.mine.metab.view.SkinTimeComparator

class ChatBubblePreviewCallback(
    private val spans: MutableList<SpannableString>,
    private val fragment: SyviNexChatBubbleFragment,
) : MedalRenderer.MedalCallback {
    override fun finish(spannableString: SpannableString?) {
        // The list is never cleared here, so each call appends its spans after whatever the list
        // already holds.
        spans.appendLevelBadge(UserProfileCache.getInstance().profileOrNull.level)
            .appendSkinImages(fragment.view?.findViewById(R.id.live_room_im_tv), mutableListOf<SkinInfo>().apply {
                // The skin images combine the fragment's skin list with the chat medal. The medal
                // is added only if no entry shares its skinId. For example, a list [A, B] and a
                // medal whose skinId matches B stays at two entries.
                fragment.syviNexData?.skinList?.let { addAll(it) }
                fragment.chatMedal?.let { chatMedal ->
                    if (none { it.skinId == chatMedal.skinId }) add(chatMedal)
                }
                // Sorting needs at least two entries, so an empty or single-item list keeps its
                // order.
                if (size > 1) sortWith(SkinTimeComparator())
            })
            .appendFansMedal(
                fragment.cyvaLiaDetail ?: fragment.syviNexData?.fansMemberDetail,
                spannableString
            )
            .appendNickName(UserProfileCache.getInstance().nickname, UserProfileCache.getInstance().uid)
            .appendColoredText("：", com.sysavik.commonlib.R.color.cCCF4F4F4)
            .add(
                SpanBuilder(R.string.dress_up_chat_example_comment.getStringById())
                    .setTextColorRes(com.sysavik.commonlib.R.color.cFFF4F4F4)
                    .build()
            )
        if (!spans.isEmpty()) {
            TextViewSpanHelper.setSpannableList(
                fragment.requireView().findViewById(R.id.live_room_im_tv),
                spans
            )
        } else {
            fragment.requireView().findViewById<TextView>(R.id.live_room_im_tv).text = ""
        }
        // The cover image is hidden so that the preview shows only the comment line.
        fragment.requireView().findViewById<ImageView>(R.id.img_live_cover).visibility = View.GONE
        // These run after the text is set, so each fragment step sees the finished preview line.
        fragment.loadSuffixImage()
        fragment.applyBubbleBackground()
        fragment.updateSaveButton()
    }
}
