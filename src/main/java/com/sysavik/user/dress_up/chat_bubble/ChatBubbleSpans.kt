/*
 * Provides chainable extension functions that each append one piece of the preview line to a list
 * of SpannableString and return that same list. A single-space span separates the badge, each skin
 * image and the fans medal from the next piece. appendNickName relies on the list size to decide
 * whether the name starts on a new line.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.span.LoadCallback
import app.im.comment.SpanClickHandler
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.user.R
import com.sysavik.lib_common.util.ListUtils

/**
 * Adds one span in the given color resource and returns the receiver so the call can be chained.
 */
fun MutableList<SpannableString>.appendColoredText(text: String, @ColorRes color: Int): MutableList<SpannableString> {
    add(SpanBuilder(text).setTextColorRes(color).build())
    return this
}

/**
 * 拼接等级标签
 */
fun MutableList<SpannableString>.appendLevelBadge(level: Int): MutableList<SpannableString> {
    // 等级徽章
    add(MedalRenderer.buildUserLevelWithCallback(level, null))
    // appendLevelBadge always adds exactly two spans, the badge and this space, which the size
    // check in appendNickName relies on.
    add(SpanBuilder(" ").build())
    return this
}

/**
 * 拼接粉丝团勋章
 * 未传入现成的勋章 span 时，按粉丝团等级和名称生成。
 */
fun MutableList<SpannableString>.appendFansMedal(
    detail: CyvaLiaMemberDetail?,
    spannableString: SpannableString?
): MutableList<SpannableString> {
    // A null detail adds nothing, not even the trailing space.
    if (detail != null) {
        // With no ready-made span, a medal is built from the fans level and name at the d_16
        // dimension.
        if (spannableString == null) {
            add(
                MedalRenderer.buildFansMedal(
                    detail.level,
                    detail.name,
                    ScreenUtils.getDimension(R.dimen.d_16).toFloat(),
                    object : SpanClickHandler() {
                        // The click handler only defers to the base implementation.
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                        }
                    }
                )
            )
        } else {
            add(spannableString)
        }
        add(SpanBuilder(" ").build())
    }
    return this
}

/**
 * 追加用户昵称，匿名用户显示其 userId
 */
fun MutableList<SpannableString>.appendNickName(nickName: String?, userId: String): MutableList<SpannableString> {
    // The level badge and its space account for two spans. A count above two means skins or a
    // medal were appended, so the name moves to a new line. For example, badge, space, skin and
    // space gives four spans and a line break, while badge and space alone gives none.
    if (size > 2) {
        add(SpannableString("\n"))
    }
    // When the userId contains "Anony", the userId is shown in place of the nickname.
    val name = if (userId.contains("Anony")) userId else nickName
    add(SpanBuilder(name).setTextColorRes(com.sysavik.commonlib.R.color.cCCF4F4F4).build())
    return this
}

/**
 * 追加皮肤图片，每张图片后跟一个空格
 */
fun MutableList<SpannableString>.appendSkinImages(textView: TextView?, skinInfos: List<SkinInfo>): MutableList<SpannableString> {
    // An empty skin list returns the list unchanged.
    if (ListUtils.isEmpty(skinInfos)) return this
    skinInfos.forEach {
        add(
            ImageTagBuilder(
                textView,
                it.image,
                0,
                R.dimen.d_18,
                object : LoadCallback {
                    override fun onLoadSuccess() {
                    }

                    override fun onLoadStart() {
                    }

                    override fun onLoadFail() {
                    }
                }
            ).build()
        )
        add(SpanBuilder(" ").build())
    }
    return this
}
