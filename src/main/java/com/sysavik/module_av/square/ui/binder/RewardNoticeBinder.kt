/*
 * Binds a reward notification. After the parent's bindMessage, it fills tv_content with one line
 * of spans: gift icon, ×quantity, a wide gap, a coin icon and ×amount. It then sets the action
 * label to the rewarded-your-moment string. For quantity 3 the line reads "[gift] ×3   [coin] ×"
 * followed by the amount as formatted by NumberFormatUtils.
 */
package com.sysavik.module_av.square.ui.binder

import android.text.SpannableString
import android.widget.TextView
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setVisible
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemViewHolder
import app.span.SpanBuilder
import app.span.ClickableImageSpan
import app.span.ImageTagBuilder
import app.span.TextViewSpanHelper
import square.SquareRewardEntity

class RewardNoticeBinder : TopicMsgBinder<SquareRewardEntity>() {

    override fun accepts(anyData: Any) = anyData is SquareRewardEntity

    override fun bindViewHolder(
        holder: ItemViewHolder<SquareRewardEntity>,
        item: SquareRewardEntity,
        position: Int
    ) {
        super.bindMessage(holder, item, position)
        val contentView = holder.getView<RichTextView>(R.id.tv_content)
        contentView.setVisible()
        val span: MutableList<SpannableString> = ArrayList()
        // A null giftIcon is passed as an empty string, so the image span is still built and the
        // order of the spans stays fixed.
        span.add(
            ImageTagBuilder(
                contentView,
                item.giftIcon ?: "",
                0,
                R.dimen.d_14,
                null
            ).build()
        )
        span.add(SpanBuilder(" ").build())
        span.add(SpanBuilder("×${item.quantity}").build())

        // Three spaces separate the gift part from the coin part.
        span.add(SpanBuilder("   ").build())
        span.add(
            ClickableImageSpan(
                when (item.coinType) {
                    1 -> R.drawable.elebean_icon4
                    else -> R.drawable.icon_elecoin
                }, R.dimen.d_14
            ).toSpannable()

        )
        span.add(SpanBuilder(" ").build())
        // A null amount is shown as the formatted value of 0.0.
        span.add(SpanBuilder("×${NumberFormatUtils.formatNumber(item.amount ?: 0.0)}").build())
        // The spans are shown in the order they were added.
        TextViewSpanHelper.setSpannableList(contentView, span)

        val action = holder.getView<TextView>(R.id.tv_action)
        action.setText(R.string.tv_rewarded_your_moment)

    }
}
