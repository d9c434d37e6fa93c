/*
 * Card view that inflates its layout into itself and shows items in a single sideways-scrolling
 * row inside binding.list. The init block sets the card background, creates an adapter bound to
 * the list with one registered item type, and then attaches the adapter and a horizontal linear
 * layout manager. The adapter is public, so items can be supplied from outside.
 */
package com.sysavik.user.person.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.user.R
import com.sysavik.user.databinding.UserSyvinexWallCardViewBinding
import useritem.SyvinexItemAdapter

class SyviNexWallCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this card as its children.
     */
    val binding = UserSyvinexWallCardViewBinding
        .inflate(LayoutInflater.from(context), this)

    val adapter: BaseRecycleViewAdapter

    init {
        // Uses the same selector background as the gift wall card.
        setBackgroundResource(R.drawable.user_selector_card_bk3)

        // Only SyvinexItemData items are rendered; registerItemType maps that data class to
        // SyvinexItemAdapter.
        adapter = BaseRecycleViewAdapter(binding.list).apply {
            registerItemType(
                SyvinexItemAdapter::class.java,
                SyvinexItemAdapter.Data::class.java,
                Any::class.java
            )
        }

        binding.list.adapter = adapter
        // Horizontal and not reversed, so items line up in one row that scrolls sideways instead
        // of stacking.
        binding.list.layoutManager = LinearLayoutManagerWrapper(context,
            RecyclerView.HORIZONTAL, false)
    }

}
