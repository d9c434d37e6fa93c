package com.learn.native_richtextpraser.richtextnode

import android.text.SpannableStringBuilder
import android.view.View
import richtext.param.ParamContext
import richtext.RichTextCodec

/**
 * 富文本视图解析器
 */
suspend fun RichTextCodec.RichTextNode.toSpannableString(
        view: View?, param: ParamContext?): SpannableStringBuilder? = when (this) {
    is RichTextCodec.LabelNode -> toSpannableString(
            view, param)
    is RichTextCodec.ViewNode -> toSpannableString(
            view, param)
    is RichTextCodec.ContainerNode -> toSpannableString(
            view, param)
    else -> null
}
