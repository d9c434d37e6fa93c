/*
 * Shows the footer row of a follows list as a Compose view inside a list item holder. The binder
 * creates a ViewHolder whose item view holds a ComposeView. Binding writes Data.more into a
 * Compose state, and that makes the row redraw with either a "see more" label plus an icon or a
 * "no more" label. Tapping the row while more is true calls queryMoreMyFollow on the view model in
 * a coroutine on the main dispatcher.
 */
package com.sysavik.module_main.follow.viewbinder

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysavik.lib_common.util.compose.androidview.RecycleViewItemViewUseComposeView
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.viewmodel.FollowsPageViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class MoreItemBinder(private val viewMode: FollowsPageViewModel) :
    ItemBinder<MoreItemBinder.Data, MoreItemBinder.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.context, viewMode)
    }

    /**
     * Data is a data class with one field, so this equality treats two items with the same more
     * flag as the same item.
     */
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity already compares the whole value, so contents are reported equal whenever identity
     * matched.
     */
    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
        return true
    }

    override fun bindViewHolder(holder: ViewHolder, data: Data, position: Int) {
        holder.setMore(data.more)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is Data
    }

    class ViewHolder(context: Context, private val viewMode: FollowsPageViewModel) : ItemViewHolder<Data>(
        RecycleViewItemViewUseComposeView(context)
    ) {
        /**
         * MoreItem reads this state, so each write in setMore triggers recomposition; until the
         * first bind it is false and the row shows the "no more" text.
         */
        private val moreState = mutableStateOf(false)

        /**
         * The ComposeView is created once per holder, and rebinding only changes moreState instead
         * of rebuilding views.
         */
        init {
            val view = ComposeView(context).apply {
                setContent {
                    MoreItem()
                }
            }
            (itemView as RecycleViewItemViewUseComposeView).addView(view)
        }

        @Composable
        private fun MoreItem(){
            val coroutineScope = rememberCoroutineScope()
            val model = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clickable {
                    // When moreState is false the row still takes clicks but does nothing.
                    if (moreState.value)
                        coroutineScope.launch(Dispatchers.Main) { viewMode.queryMoreMyFollow() }
                }

            Row(
                modifier = model,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val moreText = LocalContext.current.getString(
                    if (moreState.value)
                        R.string.myfollowpage_see_more
                    else
                        R.string.myfollowpage_no_more
                )
                // Text color comes from the current theme attribute
                val colorValue = TypedValue()
                // With resolveRefs true, colorValue.data holds the resolved color, which is passed
                // to Color as an ARGB int.
                LocalContext.current.theme.resolveAttribute(R.attr.color_text_routine, colorValue, true)
                Text(
                    text = moreText,
                    color = Color(colorValue.data), fontSize = 12.sp
                )
                if (moreState.value) {
                    val iconValue = TypedValue()
                    // The attribute resolves to a drawable reference, and its resourceId is what
                    // painterResource loads.
                    LocalContext.current.theme.resolveAttribute(R.attr.myfollow_page_more_icon, iconValue, true)
                    Image(
                        painter = painterResource(id = iconValue.resourceId),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
        /**
         * Called from bindViewHolder on each bind with the item's more flag.
         */
        fun setMore(more:Boolean){
            moreState.value = more
        }
    }

    data class Data(
        val more: Boolean,
    )
}
