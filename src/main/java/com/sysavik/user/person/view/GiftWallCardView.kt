/*
 * Card view that inflates its gift wall layout into itself and shows gift items in a five-column
 * vertical grid inside binding.list. The init block sets the card background, builds an adapter
 * bound to the list, registers a single item type, and then attaches the adapter and the grid
 * layout manager. The adapter is public, so items can be supplied from outside.
 */
package com.sysavik.user.person.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.GridLayoutManagerWrapper
import com.sysavik.user.R
import com.sysavik.user.databinding.UserGiftWallCardViewBinding
import useritem.GiftwallItemAdapter

class GiftWallCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this card as its children.
     */
    val binding = UserGiftWallCardViewBinding
        .inflate(LayoutInflater.from(context), this)

    val adapter: BaseRecycleViewAdapter

    init {
        setBackgroundResource(R.drawable.user_selector_card_bk3)

        // Registers GiftwallItemAdapter against GiftwallItemAdapter.Data, the only item type this
        // list is set up for.
        adapter = BaseRecycleViewAdapter(binding.list).apply {
            registerItemType(
                GiftwallItemAdapter::class.java,
                GiftwallItemAdapter.Data::class.java,
                Any::class.java
            )
        }

        binding.list.adapter = adapter
        // Five spans, vertical and not reversed; for example, ten items fill two full rows.
        binding.list.layoutManager = GridLayoutManagerWrapper(context, 5, RecyclerView.VERTICAL, false)
    }

}
