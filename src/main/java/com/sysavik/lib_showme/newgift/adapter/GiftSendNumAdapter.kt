/*
 * Binds the gift quantity choices into cells, each showing its number over a two-colour background
 * with gradient-filled text, where the colours depend on the position and not on the number.
 * Positions 0, 1 and 7 share one colour set and positions 2 to 6 each have their own, while
 * position 7 also switches between a custom-entry prompt and the chosen number. A single IntArray
 * is refilled on every bind and handed to applyGradient, which puts a vertical shader on the
 * number's paint. Taps go to itemClickListener with the position and the entry.
 */
package com.sysavik.lib_showme.newgift.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sysavik.lib_common.bean.GiftSendNumInfoEntity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R

import kotlin.jvm.functions.Function3

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class GiftSendNumAdapter :
    ItemBinder<GiftSendNumInfoEntity, ItemViewHolder<GiftSendNumInfoEntity>>() {
    /**
     * The third argument is always true here, because only taps invoke it.
     */
    var itemClickListener: Function3<Int, GiftSendNumInfoEntity, Boolean, Unit>? = null
    /**
     * A scratch pair of start and end colours shared by every bind; each case overwrites both
     * slots before use.
     */
    private val gradientColors = IntArray(2)
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<GiftSendNumInfoEntity> {
        return ItemViewHolder<GiftSendNumInfoEntity>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_gift_num, parent, false)
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftSendNumInfoEntity>,
        data: GiftSendNumInfoEntity,
        position: Int
    ) {
        // Visibility is reset to the plain-number layout on every bind, since a holder reused from
        // position 7 may still show the custom views.
        holder.getView<View>(R.id.rl_num).isSelected = data.selected
        holder.getView<TextView>(R.id.tv_num).text = data.num
        holder.getView<TextView>(R.id.tv_num).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tv_num_custom).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_gift_custom).visibility = View.GONE
        // Style depends only on position, and positions above 7 match no branch, so they keep
        // whatever background and text shader the reused views already had.
        when (position) {
            0 -> {
                // The background takes two colours drawn toward the right; here both are the same
                // resource, so it is flat.
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        BackgroundView.GradientDirection.RIGHT
                    )
                // Both ends of the text gradient use the same colour too, so the number is drawn
                // in a single colour.
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            1 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            2 -> {
                // From position 2 onward, the background and the text each get two different
                // colour resources, so both show a real gradient.
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AFFAFC5),
                        holder.itemView.resources.getColor(R.color.c1AFF4D74),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFAFC5)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFF4D74)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            3 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AFFF44F),
                        holder.itemView.resources.getColor(R.color.c1AFF8D00),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFF44F)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFF8D00)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            4 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c33FFB049),
                        holder.itemView.resources.getColor(R.color.c33FF1D00),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFB049)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFF1D00)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            5 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AF888FF),
                        holder.itemView.resources.getColor(R.color.c1AFF215C),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cF888FF)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFF215C)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            6 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1A5DCDFF),
                        holder.itemView.resources.getColor(R.color.c1AFF00D5),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.c5DCDFF)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFF00D5)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
            }

            7 -> {
                holder.getView<BackgroundView>(R.id.bg_container)
                    .setGradientColors(
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        holder.itemView.resources.getColor(R.color.c1AB2B2B2),
                        BackgroundView.GradientDirection.RIGHT
                    )
                gradientColors[0] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                gradientColors[1] = holder.itemView.resources.getColor(R.color.cFFF4F4F4)
                applyGradient(holder.getView<TextView>(R.id.tv_num), gradientColors)
                // When customNum is true, the number stays visible next to the custom gift label;
                // when false, the custom-entry prompt replaces the number.
                if (data.customNum) {
                    holder.getView<TextView>(R.id.tv_num).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_num_custom).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_gift_custom).visibility = View.VISIBLE
                } else {
                    holder.getView<TextView>(R.id.tv_num).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_num_custom).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_gift_custom).visibility = View.GONE
                }
            }
        }
        // As in the gift adapter, position and data are captured at bind time and reported as they
        // were when the tap happens.
        holder.itemView.setOnClickListener { v ->
            handleItemClick(position,data,v)
        }

    }

    private fun handleItemClick(
        position: Int,
        data: GiftSendNumInfoEntity,
        view: View?
    ) {
        itemClickListener?.invoke(position, data, true)
    }

    /**
     * Builds a top-to-bottom gradient one text size tall, from 0 to 42 px for 42 px text; CLAMP
     * keeps the end colour below that, and null positions spread the colours evenly.
     */
    fun applyGradient(textView: TextView, mGradientColor: IntArray) {
        val gradient = LinearGradient(
            0f, 0f, 0f, textView.paint.textSize,
            mGradientColor, null, Shader.TileMode.CLAMP
        )
        // The shader stays on this TextView's paint, so it colours the text until another bind
        // replaces it.
        textView.paint.shader = gradient
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is GiftSendNumInfoEntity
    }
}
