/*
 * Provides a list binder whose only row type hosts a Compose screen, plus a composable for an
 * empty follow list. The binder accepts only Data instances. createViewHolder builds the row once
 * through RecycleViewItemViewUseComposeView and sets noLoginUi as its content, so no per-position
 * binding is needed. emptyFollowUi centres an illustration and a themed message inside a fixed
 * 193dp column.
 */
package com.sysavik.module_main.follow.viewbinder

import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.compose.androidview.RecycleViewItemViewUseComposeView
import com.sysavik.module_main.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class FollowComposeItemBinder :
    ItemBinder<FollowComposeItemBinder.Data, ItemViewHolder<FollowComposeItemBinder.Data>>() {
    override fun accepts(anyData: Any) = anyData is Data

    /**
     * Returns true for any pair, so item identity never tells two Data values apart; whether they
     * differ is left to areContentsTheSame, which compares the id through data-class equality.
     */
    override fun areItemsTheSame(
        oldItem: Data,
        newItem: Data
    ) = true

    override fun areContentsTheSame(
        oldItem: Data,
        newItem: Data
    ) = oldItem == newItem

    /**
     * Left empty because the row's content is fixed when the holder is created, and that content
     * reads neither data nor position.
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<Data>,
        data: Data,
        position: Int
    ) {
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder<out Data> = ItemViewHolder(
        RecycleViewItemViewUseComposeView.create(parent.context) {
            it.setContent {
                noLoginUi()
            }
        }
    )

    /**
     * The id is the only field equality compares and defaults to 0, so Data() equals Data(0) while
     * Data(1) and Data(2) differ in content.
     */
    data class Data(
        val id: Int = 0
    )
}

@Composable
internal fun emptyFollowUi() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(193.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ph_empty_peole),
            contentDescription = null,
            modifier = Modifier
                .width(140.dp)
                .height(140.dp)
        )
        Text(
            text = LocalContext.current.getString(R.string.myfollowpage_no_follow),
            // text colour resolved from the theme attribute
            color = Color(
                LocalContext.current.theme.let {
                    val ta: TypedValue = TypedValue()
                    // Passing true follows references, so ta.data ends up as the packed ARGB
                    // colour integer that Color(Int) takes.
                    it.resolveAttribute(R.attr.color_text_routine, ta, true)
                    ta.data
                }
            ),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
