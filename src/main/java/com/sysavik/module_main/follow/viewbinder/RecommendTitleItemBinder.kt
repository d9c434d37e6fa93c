/*
 * Supplies a fixed header row for a list adapter. The binder accepts any Data item and builds a
 * row whose Compose content draws the bold title once, when the holder is created. Binding does
 * nothing, because the title never depends on the item. Title reads its text from a string
 * resource and its color from a theme attribute each time it composes.
 */
package com.sysavik.module_main.follow.viewbinder

import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.compose.androidview.RecycleViewItemViewUseComposeView
import com.sysavik.module_main.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class RecommendTitleItemBinder : ItemBinder<RecommendTitleItemBinder.Data, ItemViewHolder<RecommendTitleItemBinder.Data>>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is Data
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<RecommendTitleItemBinder.Data> {
        return ItemViewHolder(
            RecycleViewItemViewUseComposeView.create(parent.context) {
                // Content is set only at creation, so recycled holders keep showing the same title
                // without any rebinding.
                it.setContent { Title() }
            }
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<RecommendTitleItemBinder.Data>,
        data: RecommendTitleItemBinder.Data,
        position: Int
    ) {

    }

    /**
     * Items match only when their Data is equal, so two Data with the default id 0 count as the
     * same item.
     */
    override fun areItemsTheSame(
        oldItem: RecommendTitleItemBinder.Data,
        newItem: RecommendTitleItemBinder.Data
    ) = oldItem == newItem

    /**
     * Contents always report equal, so a matched header is never redrawn.
     */
    override fun areContentsTheSame(
        oldItem: RecommendTitleItemBinder.Data,
        newItem: RecommendTitleItemBinder.Data
    ) = true

    data class Data(
        val id: Int = 0
    )

}

/**
 *
 * 推荐标题
 *
 */
@Composable
internal fun Title() {
    val text = LocalContext.current.getString(R.string.recommend_for_you)
    val color = TypedValue().run {
        // With resolveRefs true, this fills the TypedValue, and its data is then used as the
        // packed color int.
        LocalContext.current.theme.resolveAttribute(R.attr.color_text_main, this, true)
        Color(data)
    }
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 14.dp, bottom = 14.dp),
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
