/*
 * Turns a seat screen tip notification into chat-message spans. addSpan picks a localized template
 * by resource.operation and builds a clickable, colored span for each name. It passes the
 * template, a highlight color and those spans to BracketSpanParser.parseToSpans, then appends the
 * result to the caller's list. Clicking a name reports that user's id through the caller's
 * SpanClickListener.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import app.im.comment.SpanClickHandler
import app.im.comment.SpanClickListener
import app.im.comment.SpanProvider

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

import app.span.BracketSpanParser
import app.span.SpanBuilder

private const val TAG = "LantaRenSeatScreenTipNotificationEvent"

@Keep
class LantaRenSeatScreenTipNotificationEvent(user: IMUserEntity?, resource: LantaRenSeatScreenTipNotificationEventResource?, subResource: Any)
    : BaseLantaRenNotificationEvent<LantaRenSeatScreenTipNotificationEventResource, Any>(
    LantaRenSubType.SeatScreenTip, user, resource, subResource
),
    SpanProvider {

    /**
     * Only spannableStrings and clickListener are read here. When spannableStrings is null nothing
     * is appended. When clickListener is null the name spans still render, but a click reports
     * nothing.
     */
    override fun addSpan(
        anchorId: String?,
        userId: String?,
        position: Int,
        textView: TextView?,
        spannableStrings: MutableList<SpannableString>?,
        clickListener: SpanClickListener?,
        hasSubscript: Boolean
    ) {
        // The Down case puts two clickable names into the template, the admin and the user taken
        // off the mic. Mute, Unmute and Lock put in only the admin's name, along with
        // resource.seq.
        when {
            // Taken off the mic: both the admin and the affected user are clickable
            resource.operation == LantaRenSeatScreenTipNotificationEventResource.DOWN_MIC -> {
                // A null admin name or nickname becomes an empty span text, not a failure.
                spannableStrings?.addAll(BracketSpanParser.parseToSpans(
                    AppContext.applicationContext.resources.getString(
                        R.string.lantaren_hug_downmic_screen_message),
                    R.color.cFFF7AA,
                    SpanBuilder(resource.adminName ?: "").setTextColorRes(R.color.c70ffffff).setClickSpan(object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            // A missing adminId is reported as an empty string, so listeners must
                            // handle an empty id.
                            clickListener?.onUserClick(resource.adminId ?: "")
                        }
                    }).build(),
                    SpanBuilder(resource.nickname ?: "").setTextColorRes(R.color.c70ffffff).setClickSpan(object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            clickListener?.onUserClick(resource.userId ?: "")
                        }
                    }).build()
                ))
            }
            else -> {
                // For example, "Lock" selects lantaren_seat_lock_message. Any other operation,
                // including null, returns from addSpan without appending anything.
                val message = when (resource.operation) {
                    LantaRenSeatScreenTipNotificationEventResource.UNMUTE -> R.string.lantaren_seat_unforbid_message
                    LantaRenSeatScreenTipNotificationEventResource.LOCK -> R.string.lantaren_seat_lock_message
                    LantaRenSeatScreenTipNotificationEventResource.MUTE -> R.string.lantaren_seat_forbid_message
                    else -> return
                }
                // The template is formatted with resource.seq, and a null seq is formatted as 0.
                spannableStrings?.addAll(BracketSpanParser.parseToSpans(
                    AppContext.applicationContext.resources.getString(
                        message, resource.seq ?: 0),
                    R.color.cFFF7AA,
                    SpanBuilder(resource.adminName ?: "").setTextColorRes(R.color.c70ffffff).setClickSpan(object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            clickListener?.onUserClick(resource.adminId ?: "")
                        }
                    }).build()
                ))
            }
        }
    }

    /**
     * This notification supplies no skin info.
     */
    override fun getAllSkinInfo(): List<SkinInfo>? = null

    /**
     * This notification supplies no member details.
     */
    override fun getCms(): List<CyvaLiaMemberDetail>? = null
}
