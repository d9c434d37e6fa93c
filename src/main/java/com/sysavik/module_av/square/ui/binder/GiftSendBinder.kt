/*
 * Renders one gift cell in a gift picker and highlights the chosen gift by comparing ids against
 * selectedGift. The owner sets selectedGift; the binder never changes it. Clicks on any other gift
 * go to the registered listener with the position captured at bind time, so the caller must update
 * selectedGift and rebind for the highlight to move. playSendAnimation is a separate hook the
 * caller runs on an item view to lift and enlarge its thumbnail.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class GiftSendBinder : ItemBinder<GiftSendInfoEntity, ItemViewHolder<GiftSendInfoEntity>>() {

    /**
     * While this is null, clicks on unselected gifts do nothing.
     */
    private var onItemClickListener: ((item: GiftSendInfoEntity, position: Int) -> Unit)? = null

    /**
     * Matched by id, not by reference, so a fresh copy of the same gift still counts as selected.
     */
    var selectedGift: GiftSendInfoEntity? = null

    fun setOnItemClickListener(listener: ((item: GiftSendInfoEntity, position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun accepts(anyData: Any) = anyData is GiftSendInfoEntity

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out GiftSendInfoEntity> {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(R.layout.av_item_gift_send, parent, false))
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftSendInfoEntity>,
        item: GiftSendInfoEntity,
        position: Int
    ) {
        val containerView = holder.getView<View>(R.id.item_container)
        // The lambda captures this bind's item and position, so a click reports the position the
        // cell had when it was last bound.
        holder.itemView.setOnClickListener {
            // Clicking the gift that is already selected does nothing.
            if (selectedGift?.id == item.id) {
                return@setOnClickListener
            }
            onItemClickListener?.invoke(item, position)

        }
        // Set on every bind, so a recycled cell drops the highlight of its previous gift.
        containerView.isSelected = selectedGift?.id == item.id
        ImageLoadUtils.loadWithPlaceholder(
            item.thumbnailUrl,
            holder.getView<ImageView>(R.id.gift_thumbnail),
            com.sysavik.lib_showme.R.drawable.gift_place_hoder,
            "style/2x"
        )
        holder.getView<TextView>(R.id.gift_name).text = item.name
        holder.getView<TextView>(R.id.gift_count).text =
            NumberFormatUtils.formatNumber(item.contributions)
        holder.getView<View>(R.id.cost_type).apply {
            // Only coinType 0 gets the elecoin icon; every other value, including unexpected ones,
            // gets the elebean icon.
            if (item.coinType == 0) {
                setBackgroundResource(com.sysavik.lib_showme.R.drawable.elecoin_icon3)
            } else {
                setBackgroundResource(com.sysavik.lib_showme.R.drawable.elebean_icon4)
            }
        }
        // The tag may be null and is passed through as is, so a gift without a tag still makes the
        // load call for the gift_tag view.
        ImageLoadUtils.loadWithStyle(
            item.tag?.icon,
            holder.getView<ImageView>(R.id.gift_tag),
            "style/2x"
        )
    }

    /**
     * Lifts the gift thumbnail inside [view] and then bounces it to a larger scale.
     */
    fun playSendAnimation(view: View?) {
        // If the view is null or has no thumbnail, nothing is animated.
        val thumbnailView =
            view?.findViewById<View>(R.id.gift_thumbnail) ?: return
        // Moves the thumbnail up by 15% of its own height in 100 ms; for an 80 px thumbnail that
        // is 12 px.
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            -0.15f
        ).apply {
            duration = 100
        }
        // Grows the thumbnail from 1x to 1.33x around its centre. The 100 ms start offset makes
        // the bounce begin just as the lift ends.
        val scaleAnimation = ScaleAnimation(
            1f,
            1.33f,
            1f,
            1.33f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 600
            startOffset = 100
            interpolator = BounceInterpolator()
        }
        // With false, each child keeps its own interpolator, so only the scale bounces. fillAfter
        // keeps the lifted, enlarged state after the set ends.
        val animatorSet = AnimationSet(false).apply {
            addAnimation(translateAnimation)
            addAnimation(scaleAnimation)
            fillAfter = true
        }
        thumbnailView.startAnimation(animatorSet)
    }
}
