/*
 * Flattens a container node into one builder by converting each child in order and appending the
 * result. Nested containers recurse through the same function.
 */
package com.learn.native_richtextpraser.richtextnode

import android.text.SpannableStringBuilder
import android.view.View
import richtext.param.ParamContext
import richtext.RichTextCodec

/**
 * 富文本容器解析器
 */
suspend fun RichTextCodec.ContainerNode.toSpannableString(
        view: View?, param: ParamContext?): SpannableStringBuilder {
    // 构造
    val spannableString = SpannableStringBuilder()

    // 解析子视图
    childNodes?.forEach {
        // Only text, icon, action and container children are rendered. Other node types and null
        // results are skipped, so an empty or null child list yields an empty, non-null builder.
        if (it is RichTextCodec.RichTextTextNode) {
            val child = it.toSpannableString(view, param)
            child?.apply { spannableString.append(this) }
        } else if (it is RichTextCodec.IconNode) {
            val child = it.toSpannableString(view, param)
            child?.apply { spannableString.append(this) }
        } else if (it is RichTextCodec.ActionNode) {
            val child = it.toSpannableString(view, param)
            child?.apply { spannableString.append(this) }
        } else if (it is RichTextCodec.ContainerNode) {
            val child = it.toSpannableString(view, param)
            child?.apply { spannableString.append(this) }
        }
    }
    return spannableString
}
