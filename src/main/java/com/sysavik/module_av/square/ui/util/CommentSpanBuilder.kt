/*
 * Builds the styled header and body text for post comments in a TextView and binds it there. Each
 * bind method appends spans in a fixed order: a clickable commenter name, an optional streamer
 * badge, an optional reply-to prefix with a clickable target name, a colon, and then the body.
 * Tapping either name opens the user-details route with that user's id. The badge comes from one
 * shared helper. It is added wherever the named user equals the content owner id the caller passes
 * in. The variants differ in which parts they include and in whether the body is the comment
 * itself or a fixed blocked-user notice.
 */
package com.sysavik.module_av.square.ui.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.span.ColorClickableSpan
import app.span.SpanBuilder
import app.span.TextTagSpan
import app.span.TextViewSpanHelper
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.getColor
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router

object CommentSpanBuilder {
    /**
     * Returns two spans: a padded tag span with the streamer label, and a single-space spacer
     * after it. The spacer keeps the tag's background from touching the text that follows. The
     * list is rebuilt on every call, so callers can append it freely without sharing span
     * instances between TextViews.
     */
    private fun buildStreamerBadge(context: Context): List<SpannableString> {
        val typedValue = TypedValue()
        // Passing true resolves references, so resourceId holds the color resource the theme
        // attribute points to. The spacer needs that resource id for setTextColorRes.
        context.theme.resolveAttribute(R.attr.color_text_routine, typedValue, true)
        //noinspection ResourceType
        return ArrayList<SpannableString>().apply {
            add(
                TextTagSpan(" ${ScreenUtils.getString(R.string.tv_post_streamer)} ")
                    .setTextColor(R.color.cBC27EC.getColor())
                    .setTextSize(R.dimen.d_8.getDimenPixelSize().toFloat())
                    .setBackgroundColor(R.color.c33BC27EC.getColor())
                    .setRadius(R.dimen.d_2.getDimenPixelSize().toFloat())
                    .setHeight(R.dimen.d_12.getDimenPixelSize().toFloat())
                    .toSpannable()
            )
            add(
                SpanBuilder(" ")
                    .setTextSizeRes(R.dimen.d_12)
                    .setTextColorRes(typedValue.resourceId)
                    .build()
            )
        }
    }

    /**
     * Renders only the commenter's name and, when it applies, the badge. There is no reply prefix
     * or body here, and the result goes through the list-based helper instead of a single builder.
     */
    fun bindSourceComment(
        textView: TextView,
        comment: PostComment,
        contentUserId: String?,
    ) {
        val context = textView.context
        val spannableList: MutableList<SpannableString> = ArrayList()
        spannableList.add(
            SpanBuilder("${comment.sourceName} ")
                .setTextColorRes(R.color.cB2B2B2)
                .setTextSizeRes(R.dimen.d_12)
                .setClickSpan(object : ColorClickableSpan() {
                    override fun onClick(widget: View) {
                        Router("showme://user_details", widget.context).withParams(
                            mapOf("userid" to comment.source)
                        ).open()
                    }
                }).build()
        )
        // TextUtils.equals treats two nulls as equal, so a comment with a null source still gets
        // the badge when contentUserId is also null.
        if (TextUtils.equals(comment.source, contentUserId)) {
            spannableList.addAll(buildStreamerBadge(context))
        }
        // Link movement is enabled before the text is set so the name's ColorClickableSpan
        // receives taps.
        TextViewSpanHelper.enableLinkMovement(textView)
        TextViewSpanHelper.setSpannableList(textView, spannableList)
    }

    /**
     * Renders a reply row for use under a main comment. The header appears only when sub-comments
     * are not shown and the reply targets someone other than the main commenter.
     */
    fun bindReplyComment(
        textView: TextView,
        comment: PostComment,
        showSubComment: Boolean,
        mainCommentUserId: String?,
        contentUserId: String?
    ) {
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(R.attr.color_text_main, typedValue, true)
        val resourceId = typedValue.resourceId
        val spannableString = SpannableStringBuilder()
        // Example: with mainCommentUserId "A" and showSubComment false, a reply whose target is
        // "B" gets the reply label followed by "@B" and a colon. A reply whose target is "A" shows
        // only its body. An empty target or targetName also skips the header.
        if (!showSubComment && !TextUtils.isEmpty(comment.target) && !TextUtils.isEmpty(comment.targetName) && !TextUtils.equals(comment.target, mainCommentUserId)) {
            spannableString.append(
                SpanBuilder("${ScreenUtils.getString(R.string.tv_post_reply)} ")
                    .setTextColorRes(resourceId)
                    .setTextSizeRes(R.dimen.d_12)
                    .build()
            )
            // The target!! in the click handler relies on the enclosing condition, which already
            // rejected a null or empty target.
            spannableString.append(
                SpanBuilder("@${comment.targetName} ")
                    .setTextSizeRes(R.dimen.d_12)
                    .setTextColorRes(R.color.cBC27EC)
                    .setClickSpan(object : ColorClickableSpan() {
                        override fun onClick(widget: View) {
                            Router(
                                "showme://user_details",
                                widget.context
                            ).withParams(
                                mapOf("userid" to comment.target!!)
                            ).open()
                        }
                    }).build()
            )
            if (TextUtils.equals(comment.target, contentUserId)) {
                for (spannableString1 in buildStreamerBadge(textView.context)) {
                    spannableString.append(spannableString1)
                }
            }
            // The full-width colon belongs to the header block. When the header is skipped, the
            // body starts the text with no separator.
            spannableString.append(
                SpanBuilder("：").setTextColorRes(resourceId).setTextSizeRes(R.dimen.d_12).build()
            )
        }
        // The body is taken from commentRichText only when the raw comment contains an XML
        // declaration and the rich version exists. That span is appended as it is, without the
        // size and color applied to plain text. Any other case falls back to styling the raw
        // comment.
        if (comment.comment.contains("<?xml") && comment.commentRichText != null) {
            spannableString.append(comment.commentRichText)
        } else {
            spannableString.append(
                SpanBuilder(comment.comment).setTextColorRes(resourceId).setTextSizeRes(R.dimen.d_12).build()
            )
        }
        TextViewSpanHelper.setSpannableText(textView, spannableString)
    }

    /**
     * Like bindReplyComment, but it always starts with the commenter's name and badge, and it
     * never checks a sub-comment flag. The colon is therefore always present.
     */
    fun bindFullComment(
        textView: TextView,
        comment: PostComment,
        contentUserId: String?,
        mainCommentUserId: String?
    ) {
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(R.attr.color_text_main, typedValue, true)
        val resourceId = typedValue.resourceId
        val spannableString = SpannableStringBuilder()
        spannableString.append(
            SpanBuilder("${comment.sourceName} ")
                .setTextSizeRes(R.dimen.d_12)
                .setTextColorRes(R.color.cBC27EC)
                .setClickSpan(object : ColorClickableSpan() {
                    override fun onClick(widget: View) {
                        Router(
                            "showme://user_details",
                            widget.context
                        ).withParams(
                            mapOf("userid" to comment.source)
                        ).open()
                    }
                }).build()
        )
        if (TextUtils.equals(comment.source, contentUserId)) {
            for (spannableString1 in buildStreamerBadge(textView.context)) {
                spannableString.append(spannableString1)
            }
        }
        // This is the same reply-target test as the reply view, without the showSubComment gate. A
        // reply to the main commenter shows just "name：body".
        if (!TextUtils.isEmpty(comment.target) && !TextUtils.isEmpty(comment.targetName) && !TextUtils.equals(comment.target, mainCommentUserId)) {
            spannableString.append(
                SpanBuilder("${ScreenUtils.getString(R.string.tv_post_reply)} ")
                    .setTextColorRes(resourceId)
                    .setTextSizeRes(R.dimen.d_12)
                    .build()
            )
            // Unlike the reply row, the target name here has no "@" prefix.
            spannableString.append(
                SpanBuilder("${comment.targetName} ")
                    .setTextSizeRes(R.dimen.d_12)
                    .setTextColorRes(R.color.cBC27EC)
                    .setClickSpan(object : ColorClickableSpan() {
                        override fun onClick(widget: View) {
                            Router(
                                "showme://user_details",
                                widget.context
                            ).withParams(
                                mapOf("userid" to comment.target!!)
                            ).open()
                        }
                    }).build()
            )
            if (TextUtils.equals(comment.target, contentUserId)) {
                for (spannableString1 in buildStreamerBadge(textView.context)) {
                    spannableString.append(spannableString1)
                }
            }
        }
        spannableString.append(
            SpanBuilder("：").setTextColorRes(resourceId).setTextSizeRes(R.dimen.d_12).build()
        )
        if (comment.comment.contains("<?xml") && comment.commentRichText != null) {
            spannableString.append(comment.commentRichText)
        } else {
            spannableString.append(
                SpanBuilder(comment.comment).setTextColorRes(resourceId).setTextSizeRes(R.dimen.d_12).build()
            )
        }
        TextViewSpanHelper.setSpannableText(textView, spannableString)
    }

    /**
     * Builds the same header as bindFullComment but never shows the comment's text. The body is
     * replaced with a fixed notice string, so comment and commentRichText are not read here.
     */
    fun bindCommentWithBlockText(
        textView: TextView,
        comment: PostComment,
        contentUserId: String?,
        mainCommentUserId: String?
    ) {
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(R.attr.color_text_main, typedValue, true)
        val resourceId = typedValue.resourceId
        // The notice uses the theme's routine text color, resolved separately from the main color
        // used for the header labels and colon.
        val routineTypedValue = TypedValue()
        textView.context.theme.resolveAttribute(R.attr.color_text_routine, routineTypedValue, true)
        val routineColorRes = routineTypedValue.resourceId
        val spannableString = SpannableStringBuilder()
        spannableString.append(
            SpanBuilder("${comment.sourceName} ")
                .setTextSizeRes(R.dimen.d_12)
                .setTextColorRes(R.color.cBC27EC)
                .setClickSpan(object : ColorClickableSpan() {
                    override fun onClick(widget: View) {
                        Router(
                            "showme://user_details",
                            widget.context
                        ).withParams(
                            mapOf("userid" to comment.source)
                        ).open()
                    }
                }).build()
        )
        if (TextUtils.equals(comment.source, contentUserId)) {
            for (spannableString1 in buildStreamerBadge(textView.context)) {
                spannableString.append(spannableString1)
            }
        }
        if (!TextUtils.isEmpty(comment.target) && !TextUtils.isEmpty(comment.targetName) && !TextUtils.equals(comment.target, mainCommentUserId)) {
            spannableString.append(
                SpanBuilder("${ScreenUtils.getString(R.string.tv_post_reply)} ")
                    .setTextColorRes(resourceId)
                    .setTextSizeRes(R.dimen.d_12)
                    .build()
            )
            spannableString.append(
                SpanBuilder("${comment.targetName} ")
                    .setTextSizeRes(R.dimen.d_12)
                    .setTextColorRes(R.color.cBC27EC)
                    .setClickSpan(object : ColorClickableSpan() {
                        override fun onClick(widget: View) {
                            Router(
                                "showme://user_details",
                                widget.context
                            ).withParams(
                                mapOf("userid" to comment.target!!)
                            ).open()
                        }
                    }).build()
            )
            if (TextUtils.equals(comment.target, contentUserId)) {
                for (spannableString1 in buildStreamerBadge(textView.context)) {
                    spannableString.append(spannableString1)
                }
            }
        }
        spannableString.append(
            SpanBuilder("：").setTextColorRes(resourceId).setTextSizeRes(R.dimen.d_12).build()
        )
        spannableString.append(
            SpanBuilder(ScreenUtils.getString(R.string.tv_square_block_user_comments_default_text))
                .setTextColorRes(routineColorRes)
                .setTextSizeRes(R.dimen.d_12)
                .build()
        )
        TextViewSpanHelper.setSpannableText(textView, spannableString)
    }
}
