/*
 * Binds followed-user rows in a list, each drawn by Compose inside the holder's item view.
 * bindViewHolder writes the row's data into two Compose states held by the holder, so the existing
 * content recomposes instead of being rebuilt, and sets a click callback. A click either collects
 * live users from the view model's two follow flows and opens a live room list at the clicked
 * user, or routes to that user's personal page.
 */
package com.sysavik.module_main.follow.viewbinder

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.ActivityHelper
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.compose.androidview.RecycleViewItemViewUseComposeView
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.http.data.FollowsResultDTO
import com.sysavik.module_main.follow.viewmodel.FollowsPageViewModel
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import router.RouterHolder

class LiveItemBinder(private val viewMode: FollowsPageViewModel) : ItemBinder<LiveItemBinder.Data, LiveItemBinder.ViewHolder>() {

    // Users on a live or party show open the live room list at their position; others open their personal page.
    private fun handleItemClick(dto: FollowsResultDTO) {
        // A null flag counts as off, since only an explicit true passes.
        val isOnLive = dto.onLiveShow == true || dto.onPartyShow == true
        if (isOnLive) {
            val allLiveItems = mutableListOf<LiveShowEntity>()
            // Entries from noLiveFollowsFlow are filtered by their flags, while every entry of
            // liveFollowsFlow is added unfiltered; the filtered ones come first in the list.
            viewMode.noLiveFollowsFlow.value.forEach { item ->
                if (item.onLiveShow == true || item.onPartyShow == true) {
                    allLiveItems.add(LiveShowEntity.createTemp(item.userId, item.avatar))
                }
            }
            viewMode.liveFollowsFlow.value.forEach { item ->
                allLiveItems.add(LiveShowEntity.createTemp(item.userId, item.avatar))
            }
            // With no live entries collected, nothing opens and the click has no effect.
            if (allLiveItems.isNotEmpty()) {
                // If the clicked user is not in the list, indexOfFirst gives -1 and the index
                // falls back to 0; for example, list [a, b] and clicked c opens at a.
                val index = allLiveItems.indexOfFirst { it.id == dto.userId }.takeIf { it >= 0 } ?: 0
                ShowMeNavigator.getInstance().openLiveRoomListWithTracking(ArrayList(allLiveItems), index, "点击头像", "关注")
            }
        } else {
            // A null user id ends the click with no navigation.
            val targetId = dto.userId ?: return
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", targetId).navigation()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out Data> {
        return ViewHolder(parent.context)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is Data
    }

    /**
     * Rows match by user id alone, so two rows with null ids also count as the same item.
     */
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
        return oldItem.dto.userId == newItem.dto.userId
    }

    override fun bindViewHolder(holder: ViewHolder, data: Data, position: Int) {
        holder.bind(data.dto, data.isLiving)
        // The callback is replaced on every bind, so a recycled holder's click acts on the current
        // row.
        holder.onClick = { handleItemClick(data.dto) }
    }

    data class Data(val dto: FollowsResultDTO, val isLiving: Boolean)

    class ViewHolder(context: Context) : ItemViewHolder<Data>(RecycleViewItemViewUseComposeView(context)) {
        var onClick: (() -> Unit)? = null
        /**
         * Both values are Compose state, so writes from bind() recompose the content already set
         * in init.
         */
        private val dtoState = mutableStateOf<FollowsResultDTO?>(null)
        private val livingState = mutableStateOf(false)

        init {
            // The current language is applied each time a holder is created, before its Compose
            // content is set.
            ActivityHelper.updateLanguage(LanguageUtil.currentLanguage())
            val recycleView = itemView as RecycleViewItemViewUseComposeView
            ComposeView(context).apply {
                setContent {
                    LivingItem()
                }
            }.also {
                recycleView.addView(it)
            }
        }

        @Composable
        private fun LivingItem() {
            // Until bind() supplies a dto, the row draws nothing.
            val dto = dtoState.value ?: return
            val modifier = Modifier
                .fillMaxWidth()
                .height(76.dp)
                .clickable { onClick?.invoke() }
            ConstraintLayout(modifier = modifier) {
                val isLiving = livingState.value
                val userRef = createRef()
                // The name takes the theme's main text colour, as the list's other rows do.
                val color = TypedValue().run {
                    LocalContext.current.theme.resolveAttribute(R.attr.color_text_main, this, true)
                    // Color(Int) reads the resolved data field as an ARGB value.
                    Color(data)
                }
                // The user id is the shown text (empty when null), drawn at full opacity for
                // living rows and half opacity otherwise.
                BasicText(
                    text = dto.userId.orEmpty(),
                    style = TextStyle(color = color),
                    modifier = Modifier
                        .constrainAs(userRef) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        }
                        .alpha(if (isLiving) 1f else 0.5f)
                )
            }
        }

        /**
         * Must run before the row can show anything, since LivingItem returns early while the dto
         * is null.
         */
        fun bind(dto: FollowsResultDTO, isLiving: Boolean) {
            dtoState.value = dto
            livingState.value = isLiving
        }
    }
}
