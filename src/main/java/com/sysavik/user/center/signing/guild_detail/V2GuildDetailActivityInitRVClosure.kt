/*
 * Item decoration for a two-column grid that gives every item the same bottom gap and chooses its
 * left and right insets by the column its adapter position falls in.
 */
package com.sysavik.user.center.signing.guild_detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.user.R

/**
 * RecyclerView 分割线
 */
class V2GuildDetailActivityInitRVClosure internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = 2
        // Sizes are read from application-context resources on every call, not from the parent's
        // context.
        val bottomMargin = AppContext.instance.getContext().resources.run {
            getDimensionPixelSize(R.dimen.d_12)
        }
        val outMar = AppContext.instance.getContext().resources.run {
            getDimensionPixelSize(R.dimen.d_16)
        }
        val innerMar = AppContext.instance.getContext().resources.run {
            getDimensionPixelSize(R.dimen.d_6)
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.bottom = bottomMargin
        //左列
        if (itemPosition % spanCount == 0) {
            outRect.left = outMar
            outRect.right = innerMar
        } else { //右列
            outRect.right = outMar
            outRect.left = innerMar
        }
    }
}
