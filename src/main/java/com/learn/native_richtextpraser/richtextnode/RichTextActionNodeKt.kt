/*
 * Builds the spanned text for an action node. A container node's own content is appended first.
 * When a uri exists, that whole range is wrapped in a ClickableUrlSpan and a zero-width space
 * follows it, outside the span.
 */
package com.learn.native_richtextpraser.richtextnode

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import richtext.RichTextCodec
import richtext.param.ParamContext
import richtext.span.ClickableUrlSpan

suspend fun RichTextCodec.ActionNode.toSpannableString(view: View?, param: ParamContext?) = SpannableStringBuilder()
    .also {
        // A node that is not a container adds no text, so the span below would cover the empty
        // range 0..0.
        if (this is RichTextCodec.ContainerNode) {
            (this as RichTextCodec.ContainerNode).toSpannableString(view, param).also(it::append)
        }
        uri?.also { url ->
            val span = ClickableUrlSpan(url, param?.linkClickListener, underline)
            // The span's end is taken before the zero-width space is appended, so that character
            // stays unclickable.
            it.setSpan(span, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Zero-width space placed after the clickable range
            it.append("\u200B")
        }
    }
